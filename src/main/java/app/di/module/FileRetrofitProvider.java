/*
 * Produces the Retrofit named retrofit_file by passing the OkHttpClient from its provider to
 * NetworkModule.provideFileRetrofit. The module is called on every get(), and a null Retrofit
 * raises NullPointerException instead of being returned.
 */
package app.di.module;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class FileRetrofitProvider implements Provider {
   public final NetworkModule module;
   public final Provider<OkHttpClient> okHttpClientProvider;

   public FileRetrofitProvider(NetworkModule module, Provider<OkHttpClient> okHttpClientProvider) {
      this.module = module;
      this.okHttpClientProvider = okHttpClientProvider;
   }

   @Override
   public Object get() {
      Retrofit retrofit = this.module.provideFileRetrofit(this.okHttpClientProvider.get());
      if (retrofit == null) {
         throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
      } else {
         return retrofit;
      }
   }
}
