/*
 * Supplies the create-message screen's dependencies through Dagger. It builds two status adapters
 * from the injected Context, the presenter from the user and attendance repositories plus a
 * scheduler provider, and two picker sheets. None of the methods carries a scope annotation, so
 * each injection request gets a fresh object.
 */
package app.message.create;

import android.content.Context;

import app.data.repository.PresensiRepository;
import app.data.repository.UserRepository;
import app.picker.calendar.CalendarPickerSheet;
import app.submission.status.CorrectionStatusAdapter;
import app.submission.status.SubmissionStatusAdapter;
import app.timepicker.TimePickerSheet;
import app.rx.scheduler.SchedulerProvider;

import dagger.Module;
import dagger.Provides;

import id.co.fenbetec.absenku.ui.message.create.CreateMessagePresenterImp;

@Module
public final class CreateMessageModule {
    @Provides
    public final SubmissionStatusAdapter provideContextHelper(
            Context context
    ){
        return new SubmissionStatusAdapter(context);
    }

    @Provides
    public final CorrectionStatusAdapter provideContextWorker(
            Context context
    ){
        return new CorrectionStatusAdapter(context);
    }

    @Provides
    public final CreateMessagePresenter provideCreateMessagePresenter(
            UserRepository userRepository,
            PresensiRepository referenceRepository,
            SchedulerProvider provider
            ){
        // The implementation is handed out as the CreateMessagePresenter interface, which is the
        // type the screen's listeners call through.
        return new CreateMessagePresenterImp(userRepository,referenceRepository,provider);
    }

    @Provides
    public final TimePickerSheet provideMessageHelper(){
        return new TimePickerSheet();
    }

    @Provides
    public final CalendarPickerSheet provideDatePicker(){
        return new CalendarPickerSheet();
    }
}
