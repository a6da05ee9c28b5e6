/*
 * Supplies Dagger with what the create-submission screen needs: a chooser view inflated through
 * the activity's layout inflater, three adapters built from a Context, a bottom sheet dialog, the
 * presenter, and new time and date picker sheets. No provider carries a scope annotation, so each
 * injection point gets a newly built instance and nothing is shared between them. The presenter is
 * built from UserRepository, PresensiRepository and a SchedulerProvider. The activity and Context
 * arguments must already exist in the component's graph.
 */
package app.submission.create;

import android.content.Context;
import android.view.View;

import dagger.Module;
import dagger.Provides;

import app.data.repository.PresensiRepository;
import app.data.repository.UserRepository;
import app.picker.calendar.CalendarPickerSheet;
import app.submission.adapter.ProfileAdapter;
import app.submission.adapter.SubmissionAdapter2;
import app.submission.adapter.UploadFileAdapter;
import app.timepicker.TimePickerSheet;
import app.rx.scheduler.SchedulerProvider;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import kotlin.jvm.internal.Intrinsics;
import id.co.fenbetec.absenku.R;
import id.co.fenbetec.absenku.ui.submission.create.CreateSubmissionActivity;
import id.co.fenbetec.absenku.ui.submission.create.CreateSubmissionPresenterImp;

/**
 * Submission Activity Module
 *
 * Digunakan untuk Dependency Injection
 *
 * @see CreateSubmissionActivity
 */
@Module
public final class CreateSubmissionModule {

    @Provides
    public final View provideChooserView(CreateSubmissionActivity activity) {
        Intrinsics.checkParameterIsNotNull(activity, "activity");
        // With a null parent the inflated root is not attached anywhere, and its own layout_*
        // attributes are not applied until a caller adds it to a container.
        View view = activity.getLayoutInflater().inflate(R.layout.fragment_file_picker_chooser, null);
        Intrinsics.checkExpressionValueIsNotNull(view, "activity.layoutInflater.\u2026ile_picker_chooser, null)");
        return view;
    }

    @Provides
    public final SubmissionAdapter2 provideFileHelper(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        return new SubmissionAdapter2(context);
    }

    @Provides
    public final UploadFileAdapter provideFileCompressor(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        return new UploadFileAdapter(context);
    }

    @Provides
    public final ProfileAdapter provideCameraHelper(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        return new ProfileAdapter(context);
    }

    @Provides
    public final BottomSheetDialog provideProgressDialog(CreateSubmissionActivity activity) {
        Intrinsics.checkParameterIsNotNull(activity, "activity");
        return new BottomSheetDialog(activity, 0);
    }

    /**
     * Binds the CreateSubmissionPresenter interface to CreateSubmissionPresenterImp. Injecting the
     * interface yields this implementation, built from the three injected dependencies in this
     * order.
     */
    @Provides
    public final CreateSubmissionPresenter providePresenter(
            UserRepository userRepository,
            PresensiRepository referenceRepository,
            SchedulerProvider provider
    ) {
        Intrinsics.checkParameterIsNotNull(userRepository, "userRepository");
        Intrinsics.checkParameterIsNotNull(referenceRepository, "referenceRepository");
        Intrinsics.checkParameterIsNotNull(provider, "provider");
        return new CreateSubmissionPresenterImp(userRepository, referenceRepository, provider);
    }

    /**
     * The picker sheets take no dependencies. Because each injection builds a new sheet, a
     * listener set on one sheet is not seen by another.
     */
    @Provides
    public final TimePickerSheet provideCalendarDialog() {
        return new TimePickerSheet();
    }

    @Provides
    public final CalendarPickerSheet provideDatePickerDialog() {
        return new CalendarPickerSheet();
    }
}
