package lib.network;

import app.data.sources.PrefHelper;
import app.network.auth.RequestInterceptor;

import javax.inject.Provider;

/**
 * Builds a RequestInterceptor over the preference helper the provider hands out at that moment.
 */
public final class RequestInterceptorProvider implements Provider {
   public final Provider<PrefHelper> prefHelperProvider;

   public RequestInterceptorProvider(Provider<PrefHelper> prefHelperProvider) {
      this.prefHelperProvider = prefHelperProvider;
   }

   @Override
   public Object get() {
      // A new interceptor per call, over the PrefHelper the provider gives at that moment; the raw
      // Provider returns Object, so callers cast.
      return new RequestInterceptor(this.prefHelperProvider.get());
   }
}
