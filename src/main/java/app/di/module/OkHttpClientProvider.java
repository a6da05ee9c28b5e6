/*
 * Obtains the OkHttpClient by resolving the request interceptor and then the response interceptor
 * from their providers, and passing both to NetworkModule.provideOkHttpClient. Each get() calls
 * the module again, so a new client is built every time. A null result is rejected with
 * NullPointerException rather than returned.
 */
package app.di.module;

import javax.inject.Provider;

import app.network.auth.RequestInterceptor;
import app.network.auth.ResponseInterceptor;

import okhttp3.OkHttpClient;

public final class OkHttpClientProvider implements Provider {
   public final NetworkModule module;
   public final Provider<RequestInterceptor> requestInterceptorProvider;
   public final Provider<ResponseInterceptor> responseInterceptorProvider;

   public OkHttpClientProvider(NetworkModule module, Provider<RequestInterceptor> requestInterceptorProvider, Provider<ResponseInterceptor> responseInterceptorProvider) {
      this.module = module;
      this.requestInterceptorProvider = requestInterceptorProvider;
      this.responseInterceptorProvider = responseInterceptorProvider;
   }

   @Override
   public Object get() {
      OkHttpClient client = this.module.provideOkHttpClient(this.requestInterceptorProvider.get(), this.responseInterceptorProvider.get());
      if (client == null) {
         throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
      } else {
         return client;
      }
   }
}
