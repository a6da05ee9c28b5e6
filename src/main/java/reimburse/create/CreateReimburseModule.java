/*
 * Dagger module that supplies the create-reimbursement screen's collaborators. These are the
 * inflated file-picker layout, the two list adapters, the picker and bottom-sheet objects, the
 * calendar sheet and the presenter. None of the provider methods carries a scope annotation, so
 * Dagger calls the method again each time the type is injected. The activity and Context
 * parameters must already be available in the graph that includes this module.
 */
package reimburse.create;

import android.content.Context;
import android.view.View;

import dagger.Module;
import dagger.Provides;

import app.data.repository.PresensiRepository;
import app.data.repository.UserRepository;
import app.picker.calendar.CalendarPickerSheet;
import app.picker.click.Formatter;
import app.reimburse.ui.adapter.ReimburseCreateAdapter;
import app.reimburse.ui.adapter.UploadFileAdapter;
import app.rx.scheduler.SchedulerProvider;
import kotlin.jvm.internal.Intrinsics;

import id.co.fenbetec.absenku.R;
import id.co.fenbetec.absenku.ui.reimburse.create.CreateReimburseActivity;
import id.co.fenbetec.absenku.ui.reimburse.create.CreateReimbursePresenterImp;

@Module
public final class CreateReimburseModule {
    @Provides
    public final View provideFilePickerView(CreateReimburseActivity activity) {
        Intrinsics.checkParameterIsNotNull(activity, "activity");
        // Inflated with a null root, so the layout's root layout parameters are not applied until
        // the view is attached, for example as dialog content.
        View view = activity.getLayoutInflater().inflate(R.layout.fragment_file_picker_chooser, null);
        Intrinsics.checkExpressionValueIsNotNull(view, "activity.layoutInflater.\u2026ile_picker_chooser, null)");
        return view;
    }

    /**
     * Returns a new ReimburseCreateAdapter bound to the injected Context on each request.
     */
    @Provides
    public final ReimburseCreateAdapter provideReimburseHelper(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        return new ReimburseCreateAdapter(context);
    }

    /**
     * Despite the method name, it returns a new UploadFileAdapter for the attachment list.
     */
    @Provides
    public final UploadFileAdapter provideFamilyHelper(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        return new UploadFileAdapter(context);
    }

    @Provides
    public final Formatter provideBottomSheet() {
        return new Formatter();
    }

    @Provides
    public final com.google.android.material.bottomsheet.BottomSheetDialog provideBottomSheetDialog(CreateReimburseActivity activity) {
        Intrinsics.checkParameterIsNotNull(activity, "activity");
        // A theme id of 0 makes the dialog use the bottom-sheet theme resolved from the activity's
        // theme.
        return new com.google.android.material.bottomsheet.BottomSheetDialog(activity, 0);
    }

    /**
     * Builds the presenter from the user and presensi repositories plus the scheduler provider.
     * All three are checked for null before construction.
     */
    @Provides
    public final ReimbursePresenter providePresenter(UserRepository userRepository,
                                                     PresensiRepository referenceRepository,
                                                     SchedulerProvider schedulerProvider) {
        Intrinsics.checkParameterIsNotNull(userRepository, "userRepository");
        Intrinsics.checkParameterIsNotNull(referenceRepository, "referenceRepository");
        Intrinsics.checkParameterIsNotNull(schedulerProvider, "provider");
        return new CreateReimbursePresenterImp(userRepository, referenceRepository, schedulerProvider);
    }

    @Provides
    public final CalendarPickerSheet provideDatePickerSheet() {
        return new CalendarPickerSheet();
    }
}
