/*
 * Supplies PresensiRepository to the injection graph; the two providers are queried only inside
 * get(), never at construction time.
 */
package app.data.repository;

import app.remote.ApiService;

import id.co.fenbetec.absenku.data.source.db.AppDatabaseSource;

import javax.inject.Provider;

/**
 * Builds a new PresensiRepository on each get() over the API service and the database source.
 */
public final class PresensiRepositoryFactory implements Provider {
   public final Provider<ApiService> apiServiceProvider;
   public final Provider<AppDatabaseSource> databaseSourceProvider;

   public PresensiRepositoryFactory(Provider<ApiService> apiServiceProvider,
                                    Provider<AppDatabaseSource> databaseSourceProvider) {
      this.apiServiceProvider = apiServiceProvider;
      this.databaseSourceProvider = databaseSourceProvider;
   }

   @Override
   public Object get() {
      // Argument order matches the repository constructor, API service first; a null from either
      // provider fails its not-null parameter checks.
      return new PresensiRepository(this.apiServiceProvider.get(), this.databaseSourceProvider.get());
   }
}
