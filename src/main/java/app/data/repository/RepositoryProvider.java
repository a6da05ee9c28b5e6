/*
 * Builds a new PresensiRepository on each get() call. It uses the ApiService and AppDatabaseSource
 * that its two providers return at that moment.
 */
package app.data.repository;

import id.co.fenbetec.absenku.data.source.db.AppDatabaseSource;

import javax.inject.Provider;

import app.remote.ApiService;

public final class RepositoryProvider implements Provider {
    public final Provider<ApiService> apiProvider;
    public final Provider<AppDatabaseSource> dbProvider;

    public RepositoryProvider(Provider<ApiService> apiProvider, Provider<AppDatabaseSource> dbProvider) {
        this.apiProvider = apiProvider;
        this.dbProvider = dbProvider;
    }

    @Override
    public Object get() {
        ApiService apiService = this.apiProvider.get();
        AppDatabaseSource appDatabaseSource = this.dbProvider.get();
        PresensiRepository presensiRepository = new PresensiRepository(apiService, appDatabaseSource);
        return presensiRepository;
    }
}
