/*
 * Hands out the Calligraphy font configuration by calling AppModule.provideCalligraphyConfig on
 * every get(), and throws NullPointerException if that method returns null.
 */
package app.di.module;

import io.github.inflationx.calligraphy3.CalligraphyConfig;

import javax.inject.Provider;

public final class CalligraphyConfigProvider implements Provider {
   public final AppModule module;

   public CalligraphyConfigProvider(AppModule module) {
      this.module = module;
   }

   @Override
   public Object get() {
      CalligraphyConfig config = this.module.provideCalligraphyConfig();
      if (config == null) {
         throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
      } else {
         return config;
      }
   }
}
