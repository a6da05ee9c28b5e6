/*
 * Supplies RequestInterceptor instances for injection, building a new one on each get() call from
 * the PrefHelper that its provider yields.
 */
package app.network.auth;

import app.data.sources.PrefHelper;

import javax.inject.Provider;

public final class AuthInterceptorFactory implements Provider {
    public final Provider<PrefHelper> prefModuleProvider;

    public AuthInterceptorFactory(Provider<PrefHelper> provider) {
        this.prefModuleProvider = provider;
    }

    @Override
    public Object get()  {
        return new RequestInterceptor((PrefHelper) this.prefModuleProvider.get());
    }
}
