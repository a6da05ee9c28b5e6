package app.data.source.remote;

import app.remote.ApiService;

import id.co.fenbetec.absenku.data.source.remote.Api;
import id.co.fenbetec.insidal.network.ApiFile;

import javax.inject.Provider;

/**
 * Builds a new ApiService on each get() around the Api and ApiFile the providers hand out.
 */
public final class ApiServiceProvider implements Provider {
   public final Provider<Api> apiProvider;
   public final Provider<ApiFile> apiFileProvider;

   public ApiServiceProvider(Provider<Api> apiProvider, Provider<ApiFile> apiFileProvider) {
      this.apiProvider = apiProvider;
      this.apiFileProvider = apiFileProvider;
   }

   @Override
   public Object get() {
      // Raw Provider: callers receive Object and cast; both dependencies are fetched anew on each
      // call.
      return new ApiService(this.apiProvider.get(), this.apiFileProvider.get());
   }
}
