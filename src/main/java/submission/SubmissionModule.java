/*
 * Dagger module for the submission screen. It provides the chooser view inflated from
 * fragment_submission_picker_chooser and a BottomSheetDialog on the activity. It also provides a
 * SubmissionAdapter and a FilterAdapter on the injected Context, and a SubmissionPresenterImp
 * built from both repositories and the scheduler provider. None of these methods has a scope
 * annotation, so Dagger calls them again for each injection and every consumer gets a new object.
 */
package submission;

import android.content.Context;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import dagger.Module;
import dagger.Provides;

import kotlin.jvm.internal.Intrinsics;

import id.co.fenbetec.absenku.R;
import id.co.fenbetec.absenku.ui.submission.SubmissionActivity;
import id.co.fenbetec.absenku.ui.submission.SubmissionPresenterImp;

import app.data.repository.PresensiRepository;
import app.data.repository.UserRepository;
import app.submission.adapter.FilterAdapter;
import app.submission.adapter.SubmissionAdapter;
import app.rx.scheduler.SchedulerProvider;

@Module
public final class SubmissionModule {

    @Provides
    public final View provideView(SubmissionActivity activity) {
        Intrinsics.checkParameterIsNotNull(activity, "activity");
        // Inflated with a null parent, so the root layout params from the layout file are not
        // applied. The view is left for the caller to attach.
        View inflate = activity.getLayoutInflater().inflate(R.layout.fragment_submission_picker_chooser, null);
        Intrinsics.checkExpressionValueIsNotNull(inflate, "activity.layoutInflater.…ion_picker_chooser, null)");
        return inflate;
    }

    @Provides
    public final SubmissionAdapter provideSubmissionAdapter(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        return new SubmissionAdapter(context);
    }

    @Provides
    public final FilterAdapter provideFilterAdapter(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        return new FilterAdapter(context);
    }

    @Provides
    public final BottomSheetDialog provideBottomSheetDialog(SubmissionActivity activity) {
        Intrinsics.checkParameterIsNotNull(activity, "activity");
        // A theme id of 0 makes the dialog take its bottom sheet theme from the activity's theme.
        return new BottomSheetDialog(activity, 0);
    }

    @Provides
    public final SubmissionPresenter provideSubmissionPresenter(UserRepository userRepository,
                                                                PresensiRepository referenceRepository,
                                                                SchedulerProvider provider) {
        Intrinsics.checkParameterIsNotNull(userRepository, "userRepository");
        Intrinsics.checkParameterIsNotNull(referenceRepository, "referenceRepository");
        Intrinsics.checkParameterIsNotNull(provider, "provider");
        return new SubmissionPresenterImp(userRepository, referenceRepository, provider);
    }
}
