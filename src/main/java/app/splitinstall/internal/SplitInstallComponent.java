/*
 * Builds the session object graph by hand: the constructor creates one factory per dependency,
 * hands each the providers it needs, and stores the results in public fields. Factories are
 * created in dependency order, so each receives providers that already exist. Where pieces depend
 * on each other, listenerDelegate and taskDelegate start empty, are handed to the factories that
 * need them, and are bound to their real providers near the end. Apart from contextProvider and
 * those two delegates, every provider field ends up a CachedProvider.
 */
package app.splitinstall.internal;

import android.content.Context;

import java.util.concurrent.Executor;

import app.splitinstall.download.DownloadClient;
import app.splitinstall.download.DownloadClientFactory;
import app.splitinstall.inject.CachedProvider;
import app.splitinstall.inject.DelegateProvider;
import app.splitinstall.inject.Provider;
import app.splitinstall.util.ContextHelper;
import app.splitinstall.util.ContextHelperFactory;

public final class SplitInstallComponent {
    public final ComponentModule module;
    /**
     * Left unwrapped, so each get() goes straight to the ContextFactory built from module.
     */
    public Provider<Context> contextProvider;
    public Provider<StateHolder> stateProvider;
    public Provider<SessionStore> sessionStoreProvider;
    public Provider<Registry> registryProvider;
    public Provider<SplitInstallManager> serviceProvider;
    public Provider<String> packageNameProvider;
    public Provider<SessionListener> listenerDelegate;
    public Provider<Executor> executorProvider;
    public Provider<SessionTaskRunner> sessionTaskProvider;
    public Provider<TaskManager> taskDelegate;
    public Provider<SessionCache> cacheProvider;
    public Provider<ModuleFiles> fileProvider;
    public Provider<ModuleStorage> storageProvider;
    public Provider<RequestHandler> requestProvider;
    public Provider<DownloadClient> downloadClientProvider;
    public Provider<Installer> installerProvider;
    public Provider<SessionIdSource> sessionIdProvider;
    public Provider<ModuleSession> moduleSessionProvider;
    public Provider<SplitInstaller> splitInstallerProvider;
    public Provider<SessionTimer> timerProvider;
    public Provider<Executor> backgroundExecutor;
    public Provider<SessionReceiver> sessionReceiverProvider;
    public Provider<ContextHelper> contextHelperProvider;
    public Provider<SessionCoordinator> coordinatorProvider;

    /**
     * Statement order matters: every factory must be constructed after the providers it takes, and
     * the two delegates get their targets only after those targets are built.
     */
    public SplitInstallComponent(ComponentModule module) {
        this.module = module;
        contextProvider = new ContextFactory(module);
        Provider stateFactory = new StateHolderFactory(contextProvider);
        Object uninitialized = CachedProvider.UNINITIALIZED;
        // Wraps the factory unless it already is a CachedProvider, so no provider gets wrapped
        // twice; most factories below repeat this test-and-wrap step.
        if (!(stateFactory instanceof CachedProvider)) {
            stateFactory = new CachedProvider<>(stateFactory);
        }
        this.stateProvider = stateFactory;
        // stateFactory now holds the wrapper, so SessionStoreFactory gets the very provider stored
        // in stateProvider rather than a second one.
        Provider sessionStoreFactory = new SessionStoreFactory(contextProvider, stateFactory);
        sessionStoreProvider = !(sessionStoreFactory instanceof CachedProvider)
                ? new CachedProvider<>(sessionStoreFactory) : sessionStoreFactory;
        // Factories exposed as a single INSTANCE go through CachedProvider.of instead of the
        // inline test.
        registryProvider = CachedProvider.of(RegistryFactory.INSTANCE);
        Provider serviceFactory = new SplitInstallManagerFactory(contextProvider, registryProvider);
        serviceProvider = !(serviceFactory instanceof CachedProvider)
                ? new CachedProvider<>(serviceFactory) : serviceFactory;
        Provider packageNameFactory = new PackageNameFactory(contextProvider);
        packageNameProvider = !(packageNameFactory instanceof CachedProvider)
                ? new CachedProvider<>(packageNameFactory) : packageNameFactory;
        // Created empty so the factories that need a SessionListener can take it before
        // SessionListenerFactory exists; that factory needs the session receiver, which in turn
        // takes taskDelegate.
        listenerDelegate = new DelegateProvider<>();
        executorProvider = CachedProvider.of(ExecutorFactory.INSTANCE);
        Provider sessionTaskFactory = new SessionTaskRunnerFactory(sessionStoreProvider, listenerDelegate,
                registryProvider, executorProvider);
        sessionTaskProvider = !(sessionTaskFactory instanceof CachedProvider)
                ? new CachedProvider<>(sessionTaskFactory) : sessionTaskFactory;
        // Empty at first, like listenerDelegate: the cache, receiver and coordinator factories
        // take it before the task manager exists, because TaskManagerFactory needs
        // splitInstallerProvider, which needs cacheProvider.
        taskDelegate = new DelegateProvider<>();
        Provider cacheFactory = new SessionCacheFactory(sessionStoreProvider, listenerDelegate, taskDelegate,
                registryProvider);
        cacheProvider = !(cacheFactory instanceof CachedProvider)
                ? new CachedProvider<>(cacheFactory) : cacheFactory;
        Provider fileFactory = new ModuleFilesFactory(sessionStoreProvider);
        fileProvider = !(fileFactory instanceof CachedProvider)
                ? new CachedProvider<>(fileFactory) : fileFactory;
        Provider storageFactory = new ModuleStorageFactory(sessionStoreProvider);
        storageProvider = !(storageFactory instanceof CachedProvider)
                ? new CachedProvider<>(storageFactory) : storageFactory;
        Provider requestFactory = new RequestHandlerFactory(sessionStoreProvider, listenerDelegate,
                sessionTaskProvider, executorProvider, registryProvider);
        requestProvider = !(requestFactory instanceof CachedProvider)
                ? new CachedProvider<>(requestFactory) : requestFactory;
        downloadClientProvider = CachedProvider.of(DownloadClientFactory.INSTANCE);
        Provider installerFactory = new InstallerFactory(sessionStoreProvider, listenerDelegate,
                downloadClientProvider);
        installerProvider = !(installerFactory instanceof CachedProvider)
                ? new CachedProvider<>(installerFactory) : installerFactory;
        Provider sessionIdFactory = new SessionIdSourceFactory(listenerDelegate);
        if (!(sessionIdFactory instanceof CachedProvider)) {
            sessionIdFactory = new CachedProvider<>(sessionIdFactory);
        }
        sessionIdProvider = sessionIdFactory;
        // Arguments match ModuleSessionFactory by position, so its sessionIdProvider field gets
        // the session store and its resultProvider field gets the SessionIdSource provider; being
        // a final class that implements only Provider, it always fails the test below and is
        // wrapped.
        Provider moduleSessionFactory = new ModuleSessionFactory(sessionTaskProvider, sessionStoreProvider,
                sessionIdFactory);
        if (!(moduleSessionFactory instanceof CachedProvider)) {
            moduleSessionFactory = new CachedProvider<>(moduleSessionFactory);
        }
        moduleSessionProvider = moduleSessionFactory;
        // Receives moduleSessionFactory after wrapping, the same object stored in
        // moduleSessionProvider, so both share one ModuleSession provider.
        Provider splitInstallerFactory = new SplitInstallerFactory(sessionTaskProvider, listenerDelegate,
                cacheProvider, fileProvider, storageProvider, requestProvider, installerProvider,
                moduleSessionFactory);
        splitInstallerProvider = !(splitInstallerFactory instanceof CachedProvider)
                ? new CachedProvider<>(splitInstallerFactory) : splitInstallerFactory;
        timerProvider = CachedProvider.of(SessionTimerFactory.INSTANCE);
        backgroundExecutor = CachedProvider.of(BackgroundExecutorFactory.INSTANCE);
        // No field keeps this provider; once bound below it is reachable only through
        // taskDelegate.
        Provider taskManagerFactory = new TaskManagerFactory(contextProvider, sessionTaskProvider,
                splitInstallerProvider, listenerDelegate, registryProvider, timerProvider,
                downloadClientProvider, executorProvider, backgroundExecutor);
        if (!(taskManagerFactory instanceof CachedProvider)) {
            taskManagerFactory = new CachedProvider<>(taskManagerFactory);
        }
        // The delegate may be bound only once.
        DelegateProvider taskDelegateHolder = (DelegateProvider) taskDelegate;
        if (taskDelegateHolder.delegate != null) {
            throw new IllegalStateException();
        }
        // From here taskDelegate holds the task manager provider, which the cache, receiver and
        // coordinator factories were given earlier through it.
        taskDelegateHolder.delegate = taskManagerFactory;
        Provider sessionReceiverFactory = new SessionReceiverFactory(packageNameProvider, taskDelegate,
                registryProvider, contextProvider, stateProvider, executorProvider);
        if (!(sessionReceiverFactory instanceof CachedProvider)) {
            sessionReceiverFactory = new CachedProvider<>(sessionReceiverFactory);
        }
        sessionReceiverProvider = sessionReceiverFactory;
        // Takes the wrapped receiver provider, the same object kept in sessionReceiverProvider.
        Provider listenerFactory = new SessionListenerFactory(contextProvider, serviceProvider,
                sessionReceiverFactory);
        if (!(listenerFactory instanceof CachedProvider)) {
            listenerFactory = new CachedProvider<>(listenerFactory);
        }
        DelegateProvider listenerHolder = (DelegateProvider) listenerDelegate;
        if (listenerHolder.delegate != null) {
            throw new IllegalStateException();
        }
        // Binding here reaches the seven factories given listenerDelegate before this point: the
        // task runner, cache, request handler, installer, session id source, split installer and
        // task manager factories.
        listenerHolder.delegate = listenerFactory;
        Provider contextHelperFactory = new ContextHelperFactory(contextProvider);
        if (!(contextHelperFactory instanceof CachedProvider)) {
            contextHelperFactory = new CachedProvider<>(contextHelperFactory);
        }
        contextHelperProvider = contextHelperFactory;
        // Built after both bindings, it gets the wrapped context helper provider, the same object
        // kept in contextHelperProvider, along with both delegates.
        Provider coordinatorFactory = new SessionCoordinatorFactory(sessionStoreProvider, listenerDelegate,
                taskDelegate, contextHelperFactory, sessionTaskProvider, registryProvider, timerProvider,
                executorProvider);
        if (!(coordinatorFactory instanceof CachedProvider)) {
            coordinatorFactory = new CachedProvider<>(coordinatorFactory);
        }
        coordinatorProvider = coordinatorFactory;
        // The created factory is not kept.
        if ((Object) new ContextCoordinatorFactory(coordinatorFactory, contextProvider) instanceof CachedProvider) {
        }
    }
}
