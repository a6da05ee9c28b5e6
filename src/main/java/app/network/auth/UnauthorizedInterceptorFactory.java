/*
 * Supplies ResponseInterceptor instances for injection, constructing a new one on each get() call
 * with the Context that its provider yields.
 */
package app.network.auth;

import android.content.Context;

import javax.inject.Provider;

public final class UnauthorizedInterceptorFactory implements Provider {
    public final Provider<Context> contextProvider;

    public UnauthorizedInterceptorFactory(Provider<Context> provider) {
        this.contextProvider = provider;
    }

    @Override
    public Object get()  {
        return new ResponseInterceptor((Context) this.contextProvider.get());
    }
}
