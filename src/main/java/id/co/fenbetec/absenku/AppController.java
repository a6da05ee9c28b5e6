package id.co.fenbetec.absenku;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Context;
import android.content.pm.ApplicationInfo;

import androidx.fragment.app.Fragment;

import app.di.component.ActivityComponent;
import app.di.module.AppModule;
import app.di.module.DatabaseModule;
import app.di.module.NetworkModule;
import app.di.module.PreferenceSourceModule;
import app.di.module.RepositoryModule;
import app.work.DelegatingWorkerFactory;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.work.Configuration;

import com.google.common.collect.ImmutableMap;

import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;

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
public final class AppController extends Application implements HasAndroidInjector, Configuration.Provider {

    @Inject public DispatchingAndroidInjector<Object> androidInjector;
    @Inject public CalligraphyConfig calligraphyConfig;
    @Inject public DispatchingAndroidInjector<Fragment> fragmentInjector;
    @Inject public DispatchingAndroidInjector<Activity> activityInjector;
    @Inject public DispatchingAndroidInjector<Service> serviceInjector;
    @Inject public DelegatingWorkerFactory customerFactory;

    static {
        new Companion(null);
    }

    @Override
    public void attachBaseContext(Context base) {
        // The base context must be attached before MultiDex can read the application info.
        super.attachBaseContext(base);
        // Install secondary dex files unless the runtime already supports them
        androidx.multidex.MultiDex.install(base);
    }

    @Override
    public Configuration getWorkManagerConfiguration() {
        // Work manager setup: log level 4 and the injected worker factory
        Configuration.Builder builder = new Configuration.Builder();
        // Minimum log level 4, which matches android.util.Log.INFO.
        builder.setMinimumLoggingLevel(4);
        // Called before onCreate has assigned the factory, this fails through Intrinsics instead of
        // building a configuration without it.
        if (this.customerFactory == null) {
            Intrinsics.throwUninitializedPropertyAccessException("customerFactory");
            throw null;
        }
        builder.setWorkerFactory(this.customerFactory);
        Configuration config = builder.build();
        Intrinsics.checkExpressionValueIsNotNull(config, "Configuration.Builder()\n\u2026ory)\n            .build()");
        return config;
    }

    @Override
    public dagger.android.AndroidInjector<Object> androidInjector() {
        // Null until onCreate assigns it, so a lookup made too early fails through Intrinsics rather than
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
        ActivityComponent.Builder componentBuilder = new ActivityComponent.Builder(null);
        componentBuilder.application = this;

        NetworkModule networkModule = new NetworkModule();
        AppModule appModule = new AppModule();
        DatabaseModule databaseModule = new DatabaseModule();
        RepositoryModule repositoryModule = new RepositoryModule();
        PreferenceSourceModule preferenceSourceModule = new PreferenceSourceModule();
        Application application = componentBuilder.application;

        // All four dispatching injectors share this one component's provider map, so they resolve
        // the same bindings.
        ActivityComponent component = new ActivityComponent(networkModule, appModule, databaseModule, repositoryModule, preferenceSourceModule, application, null);
        this.androidInjector = DispatchingAndroidInjector_Factory.newInstance(component.getProviderMap(), ImmutableMap.of());
        this.fragmentInjector = DispatchingAndroidInjector_Factory.newInstance(component.getProviderMap(), ImmutableMap.of());
        this.activityInjector = DispatchingAndroidInjector_Factory.newInstance(component.getProviderMap(), ImmutableMap.of());

        this.calligraphyConfig = component.provideCalligraphyConfigProvider.get();
        this.serviceInjector = DispatchingAndroidInjector_Factory.newInstance(component.getProviderMap(), ImmutableMap.of());

        // This registers the WorkerServices binding with a non-null check; the same class and
        // provider pair then becomes the factory's single map entry.
        this.customerFactory = new DelegatingWorkerFactory(ImmutableMap.of(WorkerServices.class, component.workerServicesFactoryProvider));

        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);

        // Re-create the storage facade with a log listener that drops all messages
        Context context = getApplicationContext();
        // The existing facade is read before the global is nulled and rebuilt; the new instance
        // replaces it for all later callers.
        // Rejects a null context before the shared facade is torn down.
        com.orhanobut.hawk.HawkBuilder storageBuilder = com.orhanobut.hawk.Hawk.init(context);
        // Installing the no-op listener keeps storage log messages out of the output.
        storageBuilder.setLogInterceptor(NoOpLogListener.INSTANCE);
        storageBuilder.build();

        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        com.liulishuo.filedownloader.FileDownloader.setup(this.getApplicationContext());

        // Register the Calligraphy font interceptor
        io.github.inflationx.viewpump.ViewPump.Builder interceptorBuilder = io.github.inflationx.viewpump.ViewPump.builder();
        CalligraphyConfig config = this.calligraphyConfig;
        // The config was assigned a few lines above, so this check only trips if the provider
        // returned null.
        if (config == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mCalligraphyConfig");
            throw null;
        }
        CalligraphyInterceptor interceptor = new CalligraphyInterceptor(config);
        interceptorBuilder.addInterceptor(interceptor);
        // Replaces the shared interceptor chain, so only the Calligraphy interceptor built here is
        // active afterwards.
        io.github.inflationx.viewpump.ViewPump.init(interceptorBuilder.build());

        // Forcing en_US keeps default-locale formatting the same on every device.
        Locale locale = new Locale("en", "US");
        Locale.setDefault(locale);
        android.content.res.Configuration conf = new android.content.res.Configuration();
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
