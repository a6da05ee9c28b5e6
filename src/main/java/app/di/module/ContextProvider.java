/*
 * Turns the injected Application into a Context by routing it through AppModule.provideContext on
 * each get(). That method returns its argument, so the result is the Application itself, and a
 * null result triggers NullPointerException.
 */
package app.di.module;

import android.app.Application;
import android.content.Context;

import javax.inject.Provider;

public final class ContextProvider implements Provider {
   public final AppModule module;
   public final Provider<Application> applicationProvider;

   public ContextProvider(AppModule module, Provider<Application> applicationProvider) {
      this.module = module;
      this.applicationProvider = applicationProvider;
   }

   @Override
   public Object get() {
      Context context = this.module.provideContext(this.applicationProvider.get());
      if (context == null) {
         throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
      } else {
         return context;
      }
   }
}
