/*
 * Declares app-wide bindings: one shared Calligraphy font config, the Application exposed as
 * Context, and a scheduler provider. It also builds a layout manager and a form validator from
 * that Context, with a new instance for each injection.
 */
package app.di.module;

import android.app.Application;
import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

import dagger.Module;
import dagger.Provides;

import id.co.fenbetec.absenku.R;

import io.github.inflationx.calligraphy3.CalligraphyConfig;

import javax.inject.Singleton;

import app.util.FormValidator;
import app.rx.scheduler.NetworkHelperImpl;
import app.rx.scheduler.SchedulerProvider;

@Module
public final class AppModule {
    @Singleton
    @Provides
    public final CalligraphyConfig provideCalligraphyConfig() {
        // The default font path is resolved inside the app's assets, and views can pick other
        // fonts through the fontPath attribute.
        CalligraphyConfig config = (new CalligraphyConfig.Builder()).setDefaultFontPath("fonts/GoogleSans-Regular.ttf").setFontAttrId(R.attr.fontPath).build();
        return config;
    }

    @Provides
    public final LinearLayoutManager provideLinearLayoutManager(Context context) {
        // Orientation 1 is LinearLayoutManager.VERTICAL and reverseLayout is false, so items stack
        // top to bottom; each injection gets a new manager, and a LayoutManager can be attached to
        // only one RecyclerView.
        return new LinearLayoutManager(context, 1, false);
    }

    @Provides
    public final Context provideContext(Application application) {
        // The Application itself is returned, so any class injected with Context gets the
        // application-scoped one, never an Activity.
        return application;
    }

    @Provides
    public final SchedulerProvider provideNetworkHelper() {
        return new NetworkHelperImpl();
    }

    @Provides
    public final FormValidator provideFormValidator(Context context) {
        return new FormValidator(context);
    }
}
