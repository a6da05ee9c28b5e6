/*
 * Dagger module that supplies the correction screen's objects: two status adapters built from the
 * Context, the presenter built from the two repositories and the scheduler provider, and the time
 * and calendar bottom sheets. No method carries a scope annotation, so each injection point
 * receives a fresh instance.
 */
package app.correction;

import android.content.Context;

import dagger.Module;
import dagger.Provides;

import kotlin.jvm.internal.Intrinsics;

import id.co.fenbetec.absenku.ui.correction.CorrectionPresenterImp;

import app.data.repository.PresensiRepository;
import app.data.repository.UserRepository;
import app.submission.status.CorrectionStatusAdapter;
import app.submission.status.SubmissionStatusAdapter;
import app.picker.calendar.CalendarPickerSheet;
import app.timepicker.TimePickerSheet;
import app.rx.scheduler.SchedulerProvider;

@Module
public final class CorrectionModule {
    @Provides
    public final SubmissionStatusAdapter provideDataAdapter(Context context) {
        // checkParameterIsNotNull throws at once, naming the parameter, if a null Context arrives,
        // so no adapter is built.
        Intrinsics.checkParameterIsNotNull(context, "context");
        return new SubmissionStatusAdapter(context);
    }

    @Provides
    public final CorrectionStatusAdapter provideHeaderAdapter(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        return new CorrectionStatusAdapter(context);
    }

    @Provides
    public final CorrectionPresenter provideCorrectionPresenter(UserRepository userRepository,
                                                                PresensiRepository referenceRepository,
                                                                SchedulerProvider provider) {
        // All three arguments are checked before construction, so a null one fails here with its
        // name rather than inside the presenter.
        Intrinsics.checkParameterIsNotNull(userRepository, "userRepository");
        Intrinsics.checkParameterIsNotNull(referenceRepository, "referenceRepository");
        Intrinsics.checkParameterIsNotNull(provider, "provider");
        // Returns the concrete CorrectionPresenterImp typed as the CorrectionPresenter interface,
        // so injected code sees only that interface.
        return new CorrectionPresenterImp(userRepository, referenceRepository, provider);
    }

    @Provides
    public final TimePickerSheet provideDatePickerDialog() {
        return new TimePickerSheet();
    }

    @Provides
    public final CalendarPickerSheet provideCalendarBottomSheet() {
        return new CalendarPickerSheet();
    }
}
