/*
 * Dagger module that supplies the register screen's dependencies. These are the inflated
 * file-chooser layout, the single-choice, time and calendar picker sheets, the upload and
 * approval-history list adapters, a bottom-sheet dialog on the activity, and the presenter. No
 * provider carries a scope annotation, so Dagger calls each one again and builds a new object for
 * every injection.
 */
package app.galvero.listener;

import android.content.Context;
import android.view.View;

import app.data.repository.PresensiRepository;
import app.data.repository.UserRepository;
import app.rx.scheduler.SchedulerProvider;
import app.picker.calendar.CalendarPickerSheet;
import app.picker.sheet.SinglePickerSheet;
import app.submission.adapter.UploadFileAdapter;
import overtime.adapter.ApprovalHistoryAdapter;
import app.timepicker.TimePickerSheet;

import dagger.Module;
import dagger.Provides;

import id.co.fenbetec.absenku.R;
import id.co.fenbetec.absenku.ui.testingtraingteatment.testing.register.add.GalveRoActivity;
import id.co.fenbetec.absenku.ui.testingtraingteatment.testing.register.add.GalveRoPresenterImp;

@Module
public final class GalveRoModule {

    @Provides
    public final View provideFilePickerView(GalveRoActivity activity) {
        // Because the parent is null, the root's layout parameters from the XML are not applied
        // until the view is added to a container.
        View view = activity.getLayoutInflater().inflate(R.layout.fragment_file_picker_chooser, null);
        return view;
    }

    @Provides
    public final SinglePickerSheet provideFilePickerHelper() {
        return new SinglePickerSheet();
    }

    @Provides
    public final UploadFileAdapter provideLocalStore(Context context) {
        return new UploadFileAdapter(context);
    }

    @Provides
    public final ApprovalHistoryAdapter provideCacheStore(Context context) {
        return new ApprovalHistoryAdapter(context);
    }

    @Provides
    public final com.google.android.material.bottomsheet.BottomSheetDialog provideDialogBuilder(GalveRoActivity activity) {
        // Theme 0 makes the dialog take its theme from the activity's bottomSheetDialogTheme
        // attribute.
        return new com.google.android.material.bottomsheet.BottomSheetDialog(activity, 0);
    }

    @Provides
    public final GalveRoPresenter provideAddPresenter(UserRepository userRepository, PresensiRepository referenceRepository, SchedulerProvider provider) {
        // Dagger must be able to supply both repositories and the scheduler provider from
        // elsewhere in the graph, or the component fails to build.
        return new GalveRoPresenterImp(userRepository, referenceRepository, provider);
    }

    @Provides
    public final TimePickerSheet provideTypeAdapter() {
        return new TimePickerSheet();
    }

    @Provides
    public final CalendarPickerSheet provideItemAdapter() {
        return new CalendarPickerSheet();
    }
}
