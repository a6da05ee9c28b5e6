package app.ui.welcome;

import android.content.Context;

import dagger.Provides;

import kotlin.jvm.internal.Intrinsics;

import id.co.fenbetec.absenku.ui.welcomepage.WelcomePresenterImp;

import app.data.repository.UserRepository;
import app.picker.click.DialogBuilder;
import app.rx.scheduler.SchedulerProvider;

@dagger.Module
public final class WelcomeModule {
    @Provides
    public final DialogBuilder provideSliderDataSource(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        DialogBuilder dialogBuilder = new DialogBuilder(context);
        // Turns flag e off before the builder is handed out; what e controls lies outside this
        // code.
        dialogBuilder.e = false;
        return dialogBuilder;
    }

    @Provides
    public final WelcomeView provideWelcomePresenter(UserRepository userRepository, SchedulerProvider provider) {
        Intrinsics.checkParameterIsNotNull(userRepository, "userRepository");
        Intrinsics.checkParameterIsNotNull(provider, "provider");
        WelcomePresenterImp welcomePresenterImp = new WelcomePresenterImp(userRepository, provider);
        return welcomePresenterImp;
    }
}
