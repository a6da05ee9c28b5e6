/*
 * Resolves the Room-backed AppDatabaseSource through DatabaseModule, giving it the Context from
 * the injected provider. This class caches nothing, so each get() calls provideAppDatabase again,
 * and a null database fails with NullPointerException.
 */
package app.di.module;

import android.content.Context;

import id.co.fenbetec.absenku.data.source.db.AppDatabaseSource;

import javax.inject.Provider;

public final class AppDatabaseSourceProvider implements Provider {
    public final DatabaseModule module;
    public final Provider<Context> contextProvider;

    public AppDatabaseSourceProvider(DatabaseModule module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public Object get() {
        AppDatabaseSource source = this.module.provideAppDatabase(this.contextProvider.get());
        if (source == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        } else {
            return source;
        }
    }
}
