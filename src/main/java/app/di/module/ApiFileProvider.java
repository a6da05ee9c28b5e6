/*
 * Supplies the ApiFile service on each get() call. It pulls a Retrofit from the injected provider
 * and passes it to NetworkModule.provideApiFile, and a null result becomes a NullPointerException
 * instead of reaching the caller.
 */
package app.di.module;

import id.co.fenbetec.insidal.network.ApiFile;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApiFileProvider implements Provider {
   public final NetworkModule module;
   public final Provider<Retrofit> retrofitProvider;

   public ApiFileProvider(NetworkModule module, Provider<Retrofit> retrofitProvider) {
      this.module = module;
      this.retrofitProvider = retrofitProvider;
   }

   @Override
   public Object get() {
      ApiFile apiFile = this.module.provideApiFile(this.retrofitProvider.get());
      if (apiFile == null) {
         throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
      } else {
         return apiFile;
      }
   }
}
