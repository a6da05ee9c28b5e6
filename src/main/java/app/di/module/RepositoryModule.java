/*
 * Builds UserRepository from the preference, remote and database sources; @Reusable lets Dagger
 * cache the instance but does not promise exactly one.
 */
package app.di.module;

import dagger.Module;
import dagger.Provides;
import dagger.Reusable;

import id.co.fenbetec.absenku.data.source.db.AppDatabaseSource;

import app.data.repository.UserRepository;
import app.remote.ApiService;
import app.data.sources.PrefHelper;

@Module
public final class RepositoryModule {
    @Provides
    @Reusable
    public final UserRepository provideRepository(PrefHelper prefSource, ApiService apiSource, AppDatabaseSource dbSource) {
        // The constructor takes the API source first and preferences second, the reverse of this
        // method's parameters.
        return new UserRepository(apiSource, prefSource, dbSource);
    }
}
