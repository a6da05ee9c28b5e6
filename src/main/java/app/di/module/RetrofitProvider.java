/*
 * Yields the default, unqualified Retrofit by passing the OkHttpClient from its provider to
 * NetworkModule.provideRetrofit. The module is called on every get(), and a null Retrofit raises
 * NullPointerException instead of being returned.
 */
package app.di.module;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class RetrofitProvider implements Provider {
   public final NetworkModule module;
   public final Provider<OkHttpClient> okHttpClientProvider;

   public RetrofitProvider(NetworkModule module, Provider<OkHttpClient> okHttpClientProvider) {
      this.module = module;
      this.okHttpClientProvider = okHttpClientProvider;
   }

   @Override
   public Object get() {
      Retrofit retrofit = this.module.provideRetrofit(this.okHttpClientProvider.get());
      if (retrofit == null) {
         throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
      } else {
         return retrofit;
      }
   }
}
