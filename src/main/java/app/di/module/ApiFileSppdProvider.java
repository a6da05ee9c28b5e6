package app.di.module;

import id.co.fenbetec.absenku.data.source.remote.ApiFileSppd;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Builds ApiFileSppd from the Retrofit the graph passes in, which should be the "retrofit_file" one;
 * null results throw.
 */
public final class ApiFileSppdProvider implements Provider {
   public final NetworkModule module;
   public final Provider<Retrofit> retrofitProvider;

   public ApiFileSppdProvider(NetworkModule module, Provider<Retrofit> retrofitProvider) {
      this.module = module;
      this.retrofitProvider = retrofitProvider;
   }

   @Override
   public Object get() {
      // Each get() asks retrofitProvider and the module again; nothing is cached in this class.
      ApiFileSppd apiFile = this.module.provideApiFileSppd(this.retrofitProvider.get());
      // A null result from the module fails here instead of reaching an injected field.
      if (apiFile == null) {
         throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
      } else {
         return apiFile;
      }
   }
}
