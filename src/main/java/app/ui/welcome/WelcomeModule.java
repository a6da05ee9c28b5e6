/*
 * Dagger module for the welcome screen. It supplies a BottomSheetDialog bound to the injected
 * Context and a WelcomeView presenter built from a UserRepository and a SchedulerProvider.
 */
package app.ui.welcome;

import android.content.Context;

import dagger.Provides;

import kotlin.jvm.internal.Intrinsics;

import id.co.fenbetec.absenku.ui.welcomepage.WelcomePresenterImp;

import app.data.repository.UserRepository;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import app.rx.scheduler.SchedulerProvider;

@dagger.Module
public final class WelcomeModule {
    /**
     * The method is unscoped, so every injection gets a new dialog. The Context passed in becomes
     * the dialog's context, and a null one is rejected first.
     */
    @Provides
    public final BottomSheetDialog provideSliderDataSource(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        BottomSheetDialog dialogBuilder = new BottomSheetDialog(context);
        // The sheet is handed out with its dismiss animation turned off.
        dialogBuilder.setDismissWithAnimation(false);
        return dialogBuilder;
    }

    /**
     * Returns a new WelcomePresenterImp per request, typed as its WelcomeView interface, after
     * null-checking both arguments.
     */
    @Provides
    public final WelcomeView provideWelcomePresenter(UserRepository userRepository, SchedulerProvider provider) {
        Intrinsics.checkParameterIsNotNull(userRepository, "userRepository");
        Intrinsics.checkParameterIsNotNull(provider, "provider");
        WelcomePresenterImp welcomePresenterImp = new WelcomePresenterImp(userRepository, provider);
        return welcomePresenterImp;
    }
}
