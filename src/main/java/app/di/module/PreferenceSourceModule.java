/*
 * Binds PrefHelper as a singleton built with its no-argument constructor, so consumers share one
 * preference helper.
 */
package app.di.module;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

import app.data.sources.PrefHelper;

@Module
public final class PreferenceSourceModule {
    @Provides
    @Singleton
    public final PrefHelper providePreferenceSource() {
        return new PrefHelper();
    }
}
