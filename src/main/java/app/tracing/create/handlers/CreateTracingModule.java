/*
 * Dagger module for the create-tracing screen, supplying its presenter and the UI helpers the
 * activity needs: an upload-file list adapter, a bottom-sheet dialog, time, calendar and
 * single-choice picker sheets, and an inflated file-picker chooser view. No scope annotation
 * appears on any provider, so each one builds a new instance whenever it is requested.
 */
package app.tracing.create.handlers;

import android.content.Context;
import android.view.View;

import dagger.Module;
import dagger.Provides;

import id.co.fenbetec.absenku.R;
import id.co.fenbetec.absenku.ui.testingtraingteatment.tracing.create.CreateTracingActivity;
import id.co.fenbetec.absenku.ui.testingtraingteatment.tracing.create.CreateTracingPresenterImp;

import app.data.repository.PresensiRepository;
import app.data.repository.UserRepository;
import app.picker.calendar.CalendarPickerSheet;
import app.picker.sheet.SinglePickerSheet;
import app.timepicker.TimePickerSheet;
import app.submission.adapter.UploadFileAdapter;
import app.rx.scheduler.SchedulerProvider;

@Module
public final class CreateTracingModule {

    @Provides
    public final UploadFileAdapter provideContextHelper(Context context) {
        return new UploadFileAdapter(context);
    }

    @Provides
    public final com.google.android.material.bottomsheet.BottomSheetDialog provideProgressDialog(CreateTracingActivity activity) {
        // A theme id of 0 tells BottomSheetDialog to resolve its theme from the activity's
        // attributes instead of a fixed style.
        return new com.google.android.material.bottomsheet.BottomSheetDialog(activity, 0);
    }

    @Provides
    public final CreateTracingPresenter providePresenter(UserRepository userRepository,
                                                         PresensiRepository referenceRepository,
                                                         SchedulerProvider provider) {
        return new CreateTracingPresenterImp(userRepository, referenceRepository, provider);
    }

    @Provides
    public final TimePickerSheet provideSinglePicker() {
        return new TimePickerSheet();
    }

    @Provides
    public final CalendarPickerSheet provideCalendarBottomSheet() {
        return new CalendarPickerSheet();
    }

    @Provides
    public final View provideFilePickerView(CreateTracingActivity activity) {
        // Inflated with a null root, so the layout root's layout params are not applied and the
        // view comes back detached until a parent adds it.
        return activity.getLayoutInflater().inflate(R.layout.fragment_file_picker_chooser, null);
    }

    @Provides
    public final SinglePickerSheet provideFilePickerHelper() {
        return new SinglePickerSheet();
    }
}
