/*
 * Builds the Api service on demand. Each get() asks the Retrofit provider for an instance and
 * hands it to NetworkModule.provideApi, and a null result is rejected with a NullPointerException
 * so consumers never receive null.
 */
package app.di.module;

import id.co.fenbetec.absenku.data.source.remote.Api;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApiProvider implements Provider {
   public final NetworkModule module;
   public final Provider<Retrofit> retrofitProvider;

   public ApiProvider(NetworkModule module, Provider<Retrofit> retrofitProvider) {
      this.module = module;
      this.retrofitProvider = retrofitProvider;
   }

   @Override
   public Object get() {
      Api api = this.module.provideApi(this.retrofitProvider.get());
      if (api == null) {
         throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
      } else {
         return api;
      }
   }
}
