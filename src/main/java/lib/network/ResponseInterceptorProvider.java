/*
 * Lets dependency injection make response interceptors on demand: the context provider is asked
 * only when get() runs, and each call returns a separate interceptor.
 */
package lib.network;

import android.content.Context;

import app.network.auth.ResponseInterceptor;

import javax.inject.Provider;

/**
 * Builds a new ResponseInterceptor over the context on each get().
 */
public final class ResponseInterceptorProvider implements Provider {
   public final Provider<Context> contextProvider;

   public ResponseInterceptorProvider(Provider<Context> contextProvider) {
      this.contextProvider = contextProvider;
   }

   @Override
   public Object get() {
      return new ResponseInterceptor(this.contextProvider.get());
   }
}
