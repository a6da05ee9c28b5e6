/*
 * Supplies a new ModuleSession on each get() call, taking one value from each stored provider and
 * passing them in constructor order: the SessionTaskRunner, then the SessionStore held in
 * sessionIdProvider, then the SessionIdSource held in resultProvider.
 */
package app.splitinstall.internal;

import app.splitinstall.inject.Provider;

public final class ModuleSessionFactory implements Provider {
    public final Provider<SessionTaskRunner> taskProvider;
    public final Provider<SessionStore> sessionIdProvider;
    public final Provider<SessionIdSource> resultProvider;

    public ModuleSessionFactory(Provider<SessionTaskRunner> taskProvider, Provider<SessionStore> sessionIdProvider,
                               Provider<SessionIdSource> resultProvider) {
        this.taskProvider = taskProvider;
        this.sessionIdProvider = sessionIdProvider;
        this.resultProvider = resultProvider;
    }

    @Override
    public final Object get() {
        return new ModuleSession(taskProvider.get(), sessionIdProvider.get(), resultProvider.get());
    }
}
