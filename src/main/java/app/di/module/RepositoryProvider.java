/*
 * Assembles a UserRepository on each get() by pulling PrefHelper, ApiService and AppDatabaseSource
 * from their providers and handing them to RepositoryModule.provideRepository. The arguments
 * follow the module method's parameter order, not the repository constructor's, and the module
 * reorders them. A null repository becomes a NullPointerException.
 */
package app.di.module;

import id.co.fenbetec.absenku.data.source.db.AppDatabaseSource;

import javax.inject.Provider;

import app.data.repository.UserRepository;
import app.remote.ApiService;
import app.data.sources.PrefHelper;

public final class RepositoryProvider implements Provider {
   public final RepositoryModule module;
   public final Provider<PrefHelper> preferenceSourceProvider;
   public final Provider<ApiService> apiSourceProvider;
   public final Provider<AppDatabaseSource> databaseSourceProvider;

   public RepositoryProvider(RepositoryModule module, Provider<PrefHelper> preferenceSourceProvider, Provider<ApiService> apiSourceProvider, Provider<AppDatabaseSource> databaseSourceProvider) {
      this.module = module;
      this.preferenceSourceProvider = preferenceSourceProvider;
      this.apiSourceProvider = apiSourceProvider;
      this.databaseSourceProvider = databaseSourceProvider;
   }

   @Override
   public Object get() {
      // Every dependency provider is invoked here, so a failure building any source, such as the
      // database, surfaces from this get() call.
      UserRepository repository = this.module.provideRepository(this.preferenceSourceProvider.get(), this.apiSourceProvider.get(), this.databaseSourceProvider.get());
      if (repository == null) {
         throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
      } else {
         return repository;
      }
   }
}
