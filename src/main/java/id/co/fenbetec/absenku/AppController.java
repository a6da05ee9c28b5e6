package id.co.fenbetec.absenku;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.res.Configuration;

import androidx.fragment.app.Fragment;

import app.di.component.DaggerActivityComponent;
import app.di.module.AppModule;
import app.di.module.DatabaseModule;
import app.di.module.NetworkModule;
import app.di.module.PreferenceSourceModule;
import app.di.module.RepositoryModule;
import app.di.worker.AppWorkerFactory;

import androidx.appcompat.app.AppCompatDelegate;
import c1.b.h.z0;
import c1.g0.b;

import d1.e.b.b.n;
import d1.l.a.d;
import d1.l.a.p;

import dagger.android.DispatchingAndroidInjector;

import dagger.android.HasAndroidInjector;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import id.co.fenbetec.absenku.service.WorkerServices;

import io.github.inflationx.calligraphy3.CalligraphyConfig;
import io.github.inflationx.calligraphy3.CalligraphyInterceptor;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.Locale;
import java.util.Objects;

import javax.inject.Inject;

/**
 * Application entry point that builds the injection graph in onCreate and supplies the work
 * manager configuration; every injected field stays null until onCreate has run.
 */
public final class AppController extends Application implements HasAndroidInjector, b.b_2 {

    @Inject public DispatchingAndroidInjector<Object> androidInjector;
    @Inject public CalligraphyConfig calligraphyConfig;
    @Inject public DispatchingAndroidInjector<Fragment> fragmentInjector;
    @Inject public DispatchingAndroidInjector<Activity> activityInjector;
    @Inject public DispatchingAndroidInjector<Service> serviceInjector;
    @Inject public AppWorkerFactory customerFactory;

    static {
        new Companion(null);
    }

    @Override
    public void attachBaseContext(Context base) {
        // The base context must be attached before getApplicationInfo can be read below.
        super.attachBaseContext(base);
        // Install secondary dex files unless the runtime already supports them
        if (!androidx.multidex.MultiDex.b) {
            // A RuntimeException from getApplicationInfo is swallowed and leaves this null, so the
            // dex install is skipped instead of crashing.
            ApplicationInfo application = null;
            try {
                try {
                    application = base.getApplicationInfo();
                }
                catch (RuntimeException ignored) {
                }

                if (application != null) {
                    androidx.multidex.MultiDex.c(base, new File(application.sourceDir),
                            new File(application.dataDir), "secondary-dexes", "", true);
                }

            }
            catch (Exception ex) {
                // Any install failure is rethrown unchecked with the cause's message, aborting
                // process start rather than running with classes missing.
                StringBuilder sb = new StringBuilder("MultiDex installation failed (");
                String message = ex.getMessage();
                StringBuilder tick = sb.append(message).append(").");
                String string = tick.toString();
                throw new RuntimeException(string);
            }
        }

    }

    @Override
    public b b() {
        // Work manager setup: log level 4 and the injected worker factory
        b.a builder = new b.a();
        // Minimum log level 4, which matches android.util.Log.INFO.
        builder.b = 4;
        // Called before onCreate has assigned the factory, this fails through i.l instead of
        // building a configuration without it.
        if (this.customerFactory == null) {
            Intrinsics.throwUninitializedPropertyAccessException("customerFactory");
            throw null;
        }
        builder.a = this.customerFactory;
        b config = new b(builder);
        Intrinsics.checkExpressionValueIsNotNull(config, "Configuration.Builder()\n\u2026ory)\n            .build()");
        return config;
    }

    @Override
    public dagger.android.AndroidInjector<Object> a() {
        // Null until onCreate assigns it, so a lookup made too early fails through i.l rather than
        // returning null.
        DispatchingAndroidInjector<Object> injector = this.androidInjector;
        if (injector == null) {
            Intrinsics.throwUninitializedPropertyAccessException("androidInjector");
            throw null;
        }
        return injector;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Build the dependency graph and wire up the injectors
        DaggerActivityComponent.Builder componentBuilder = new DaggerActivityComponent.Builder(null);
        componentBuilder.application = this;

        NetworkModule networkModule = new NetworkModule();
        AppModule appModule = new AppModule();
        DatabaseModule databaseModule = new DatabaseModule();
        RepositoryModule repositoryModule = new RepositoryModule();
        PreferenceSourceModule preferenceSourceModule = new PreferenceSourceModule();
        Application application = componentBuilder.application;

        // All four dispatching injectors share this one component's provider map, so they resolve
        // the same bindings.
        DaggerActivityComponent component = new DaggerActivityComponent(networkModule, appModule, databaseModule, repositoryModule, preferenceSourceModule, application, null);
        this.androidInjector = new DispatchingAndroidInjector<>(component.getProviderMap(), n.u);
        this.fragmentInjector = new DispatchingAndroidInjector<>(component.getProviderMap(), n.u);
        this.activityInjector = new DispatchingAndroidInjector<>(component.getProviderMap(), n.u);

        this.calligraphyConfig = component.calligraphyConfigProvider.get();
        this.serviceInjector = new DispatchingAndroidInjector<>(component.getProviderMap(), n.u);

        // This registers the WorkerServices binding with a non-null check; the same class and
        // provider pair then becomes the factory's single map entry.
        d1.e.b.b.c.a(WorkerServices.class, component.viewModelFactoryProvider);
        this.customerFactory = new AppWorkerFactory(n.f(1, new Object[]{WorkerServices.class, component.viewModelFactoryProvider}));

        androidx.collection.ArraySet<WeakReference<AppCompatDelegate>> activityDelegates = l.o;
        z0.a = true;

        // Re-create the storage facade with a log listener that drops all messages
        Context context = getApplicationContext();
        // The existing facade is read before the global is nulled and rebuilt; the new instance
        // replaces it for all later callers.
        d1.l.a.n previousFacade = com.orhanobut.hawk.Hawk.a;
        // Rejects a null context before the shared facade is torn down.
        p.a("Context", context);
        com.orhanobut.hawk.Hawk.a = null;
        d1.l.a.i storageBuilder = new d1.l.a.i(context);
        // Installing the no-op listener keeps storage log messages out of the output.
        storageBuilder.g = NoOpLogListener.INSTANCE;
        com.orhanobut.hawk.Hawk.a = new d(storageBuilder);

        z0.a = true;
        Object lock = d1.h.a.p.c;
        d1.h.a.j0.c.a_4 = this.getApplicationContext();

        // Register the Calligraphy font interceptor
        Objects.requireNonNull(io.github.inflationx.viewpump.ViewPump.g);
        io.github.inflationx.viewpump.ViewPump.a interceptorBuilder = new io.github.inflationx.viewpump.ViewPump.a();
        CalligraphyConfig config = this.calligraphyConfig;
        // The config was assigned a few lines above, so this check only trips if the provider
        // returned null.
        if (config == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mCalligraphyConfig");
            throw null;
        }
        CalligraphyInterceptor interceptor = new CalligraphyInterceptor(config);
        interceptorBuilder.a.add(interceptor);
        // Replaces the shared interceptor chain, so only the Calligraphy interceptor built here is
        // active afterwards.
        io.github.inflationx.viewpump.ViewPump.e_3 = interceptorBuilder.a();

        // Forcing en_US keeps default-locale formatting the same on every device.
        Locale locale = new Locale("en", "US");
        Locale.setDefault(locale);
        Configuration conf = new Configuration();
        conf.locale = locale;
        // The returned context is discarded; only the Locale.setDefault call above has a lasting
        // effect.
        this.getApplicationContext().createConfigurationContext(conf);
    }

    public static final class Companion {
        private Companion()
        {
        }

        /**
         * The parameter is never used; the constructor only forwards to the private one.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
