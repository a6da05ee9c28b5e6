/*
 * Supplies the SchedulerProvider binding from AppModule. The static provideNetworkHelper does the
 * call and the null check, so it works without a provider instance; get() just delegates to it
 * with the stored module.
 */
package app.di.module;

import app.rx.scheduler.SchedulerProvider;

import javax.inject.Provider;

public final class NetworkHelperProvider implements Provider {
   public final AppModule module;

   public NetworkHelperProvider(AppModule module) {
      this.module = module;
   }

   public static SchedulerProvider provideNetworkHelper(AppModule instance) {
      SchedulerProvider helper = instance.provideNetworkHelper();
      if (helper == null) {
         throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
      } else {
         return helper;
      }
   }

   @Override
   public Object get() {
      return provideNetworkHelper(this.module);
   }
}
