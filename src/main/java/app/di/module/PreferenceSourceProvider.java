/*
 * Hands the module's PrefHelper to the injection graph through the raw Provider interface, asking
 * the module anew on every get() call.
 */
package app.di.module;

import app.data.sources.PrefHelper;

import javax.inject.Provider;

/**
 * Wraps PreferenceSourceModule.providePreferenceSource; a null helper throws.
 */
public final class PreferenceSourceProvider implements Provider {
   public final PreferenceSourceModule module;

   public PreferenceSourceProvider(PreferenceSourceModule module) {
      this.module = module;
   }

   @Override
   public Object get() {
      // Nothing is cached here, so whether repeated calls share one helper rests on
      // providePreferenceSource.
      PrefHelper prefHelper = this.module.providePreferenceSource();
      if (prefHelper == null) {
         throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
      } else {
         return prefHelper;
      }
   }
}
