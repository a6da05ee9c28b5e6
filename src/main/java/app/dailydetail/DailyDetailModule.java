/*
 * Dagger module for the daily detail screen, supplying an inflated dialog view, an upload file
 * adapter and the screen's presenter. None of the providers is scoped, so each injection gets a
 * fresh object.
 */
package app.dailydetail;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import dagger.Module;
import dagger.Provides;

import kotlin.jvm.internal.Intrinsics;

import id.co.fenbetec.absenku.R;
import id.co.fenbetec.absenku.ui.dailydetail.DailyDetailActivity;
import id.co.fenbetec.absenku.ui.dailydetail.DailyDetailPresenterImp;

import app.data.repository.PresensiRepository;
import app.data.repository.UserRepository;
import j.a.a.a.a.upload.UploadFileAdapter;
import app.rx.scheduler.SchedulerProvider;

@Module
public final class DailyDetailModule {

    /**
     * Inflates with a null parent and attach set to false, so the view is returned detached and
     * the layout parameters on its XML root are not applied.
     */
    @Provides
    public final View provideDialogView(DailyDetailActivity activity) {
        Intrinsics.checkParameterIsNotNull(activity, "activity");
        View inflate = activity.getLayoutInflater().inflate(R.layout.dialog_custom_layout, (ViewGroup) null, false);
        Intrinsics.checkExpressionValueIsNotNull(inflate, "activity.layoutInflater.\u2026stom_layout, null ,false)");
        return inflate;
    }

    /**
     * Builds the adapter from an injected Context; a null context throws before construction.
     */
    @Provides
    public final UploadFileAdapter provideDialogPresenter(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        return new UploadFileAdapter(context);
    }

    /**
     * Builds the presenter from the two repositories and the scheduler provider after
     * null-checking each one.
     */
    @Provides
    public final DailyDetailPresenter providePresenter(UserRepository userRepository, PresensiRepository referenceRepository, SchedulerProvider provider) {
        Intrinsics.checkParameterIsNotNull(userRepository, "userRepository");
        Intrinsics.checkParameterIsNotNull(referenceRepository, "referenceRepository");
        Intrinsics.checkParameterIsNotNull(provider, "provider");
        return new DailyDetailPresenterImp(userRepository, referenceRepository, provider);
    }
}
