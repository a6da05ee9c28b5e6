/*
 * Dagger module supplying the edit-office screen's dependencies: an office-location list adapter,
 * a presenter built from the user and presensi repositories and a scheduler provider, and time and
 * calendar picker sheets. No method carries a scope annotation, so Dagger builds a new object for
 * each injection.
 */
package editoffice;

import android.content.Context;

import dagger.Module;
import dagger.Provides;

import kotlin.jvm.internal.Intrinsics;

import app.data.repository.PresensiRepository;
import app.data.repository.UserRepository;
import officelocation.OfficeLocationAdapter;
import app.picker.calendar.CalendarPickerSheet;
import app.timepicker.TimePickerSheet;
import app.rx.scheduler.SchedulerProvider;
import id.co.fenbetec.absenku.ui.editofficedata.EditOfficeDataPresenterImp;

@Module
public final class EditOfficeDataModule {

    @Provides
    public final OfficeLocationAdapter provideLocationAdapter(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        return new OfficeLocationAdapter(context);
    }

    @Provides
    public final EditOfficeDataPresenter providePresenter(UserRepository userRepository, PresensiRepository referenceRepository, SchedulerProvider provider) {
        Intrinsics.checkParameterIsNotNull(userRepository, "userRepository");
        Intrinsics.checkParameterIsNotNull(referenceRepository, "referenceRepository");
        Intrinsics.checkParameterIsNotNull(provider, "provider");
        return new EditOfficeDataPresenterImp(userRepository, referenceRepository, provider);
    }


    @Provides
    public final TimePickerSheet provideFormatter() {
        return new TimePickerSheet();
    }

    @Provides
    public final CalendarPickerSheet provideMapper() {
        return new CalendarPickerSheet();
    }

}
