/*
 * Dagger module for the sentbox screen. It inflates a submission picker layout from the
 * SentboxActivity, builds the sentbox adapter, creates a bottom sheet dialog on that activity, and
 * supplies the SentboxPresenter as a SentboxPresenterImp over the user and presence repositories
 * and the scheduler provider. Each provider first rejects a null argument with Kotlin's parameter
 * check.
 */
package app.sentbox.ui;

import android.content.Context;
import android.view.View;

import dagger.Module;
import dagger.Provides;

import kotlin.jvm.internal.Intrinsics;

import app.data.repository.PresensiRepository;
import app.data.repository.UserRepository;
import app.ui.adapter.SentboxAdapter;
import app.rx.scheduler.SchedulerProvider;

import id.co.fenbetec.absenku.R;
import id.co.fenbetec.absenku.ui.ibc.sentbox.SentboxActivity;
import id.co.fenbetec.absenku.ui.ibc.sentbox.SentboxPresenterImp;

@Module
public final class SentboxModule {
    @Provides
    public final View provideView(SentboxActivity activity) {
        Intrinsics.checkParameterIsNotNull(activity, "activity");
        // With a null parent, the root's layout params are not applied and the view is not
        // attached, so the receiver must add it to a container itself.
        View inflate = activity.getLayoutInflater().inflate(R.layout.fragment_submission_picker_chooser, null);
        Intrinsics.checkExpressionValueIsNotNull(inflate, "activity.layoutInflater.…ion_picker_chooser, null)");
        return inflate;
    }

    @Provides
    public final SentboxAdapter provideAdapter(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        return new SentboxAdapter(context);
    }

    @Provides
    public final com.google.android.material.bottomsheet.BottomSheetDialog provideDialog(SentboxActivity activity) {
        Intrinsics.checkParameterIsNotNull(activity, "activity");
        // Theme id 0 makes the dialog resolve its theme from the activity's bottom sheet dialog
        // theme attribute, or the library default.
        return new com.google.android.material.bottomsheet.BottomSheetDialog(activity, 0);
    }

    /**
     * This method is unscoped, so each injection request receives a new presenter instance.
     */
    @Provides
    public final SentboxPresenter provideSentboxPresenter(UserRepository userRepository, PresensiRepository referenceRepository, SchedulerProvider provider) {
        Intrinsics.checkParameterIsNotNull(userRepository, "userRepository");
        Intrinsics.checkParameterIsNotNull(referenceRepository, "referenceRepository");
        Intrinsics.checkParameterIsNotNull(provider, "provider");
        return new SentboxPresenterImp(userRepository, referenceRepository, provider);
    }
}
