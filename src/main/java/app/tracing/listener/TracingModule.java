/*
 * Dagger module for the tracing list screen. It inflates the submission-chooser layout and creates
 * the expired-schedule list adapter and a bottom-sheet dialog on the activity. It also creates the
 * tracing presenter with the user and attendance repositories and the scheduler provider.
 */
package app.tracing.listener;

import android.content.Context;
import android.view.View;

import app.data.repository.PresensiRepository;
import app.data.repository.UserRepository;
import app.rx.scheduler.SchedulerProvider;
import app.jadwal.adapter.JadwalRtaExpiredAdapter;

import dagger.Module;
import dagger.Provides;

import id.co.fenbetec.absenku.R;
import id.co.fenbetec.absenku.ui.testingtraingteatment.tracing.TracingActivity;
import id.co.fenbetec.absenku.ui.testingtraingteatment.tracing.TracingPresenterImp;

@Module
public final class TracingModule {

    @Provides
    public final View provideChooserView(TracingActivity activity) {
        // With a null parent, the inflated root keeps no container layout parameters until it is
        // attached somewhere.
        View view = activity.getLayoutInflater().inflate(R.layout.fragment_submission_picker_chooser, null);
        return view;
    }

    @Provides
    public final JadwalRtaExpiredAdapter provideTracingAdapter(Context context) {
        return new JadwalRtaExpiredAdapter(context);
    }

    @Provides
    public final com.google.android.material.bottomsheet.BottomSheetDialog provideDialogBuilder(TracingActivity activity) {
        // Theme 0 makes the dialog resolve its theme from the activity's bottomSheetDialogTheme
        // attribute.
        return new com.google.android.material.bottomsheet.BottomSheetDialog(activity, 0);
    }

    @Provides
    public final TracingPresenter providePresenter(UserRepository userRepository, PresensiRepository referenceRepository, SchedulerProvider provider) {
        return new TracingPresenterImp(userRepository, referenceRepository, provider);
    }
}
