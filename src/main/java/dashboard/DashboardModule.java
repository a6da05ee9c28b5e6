/*
 * Dagger module for the dashboard screen. It supplies an AlertDialog.Builder on the injected
 * Context that cannot be cancelled. It also supplies the dashboard presenter as a
 * DashboardPresenterImp built from the user repository, the PresensiRepository and the scheduler
 * provider.
 */
package dashboard;

import android.content.Context;

import dagger.Module;
import dagger.Provides;

import kotlin.jvm.internal.Intrinsics;

import id.co.fenbetec.absenku.ui.dashboard.DashboardPresenterImp;

import app.data.repository.PresensiRepository;
import app.data.repository.UserRepository;
import androidx.appcompat.app.AlertDialog;
import app.rx.scheduler.SchedulerProvider;

@Module
public final class DashboardModule {

    @Provides
    public final AlertDialog.Builder provideLocalStorage(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        // With setCancelable(false), dialogs built from this builder cannot be dismissed with the
        // back button or a tap outside. Only their buttons or code can close them.
        builder.setCancelable(false);
        return builder;
    }

    @Provides
    public final DashboardPresenter provideDashboardPresenter(UserRepository userRepository,
                                                              PresensiRepository referenceRepository,
                                                              SchedulerProvider provider) {
        Intrinsics.checkParameterIsNotNull(userRepository, "userRepository");
        Intrinsics.checkParameterIsNotNull(referenceRepository, "referenceRepository");
        Intrinsics.checkParameterIsNotNull(provider, "provider");
        return new DashboardPresenterImp(userRepository, referenceRepository, provider);
    }
}
