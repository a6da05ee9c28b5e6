/*
 * Dagger module for the schedule list screen. It supplies a context-bound schedule adapter, the
 * presenter built from the user and presence repositories and a scheduler provider, a picker view
 * inflated from the activity, and a bottom sheet dialog. No method is scoped, so each injection
 * point gets a new object.
 */
package testing.listjadwal.presenter;

import android.content.Context;
import android.view.View;

import dagger.Module;
import dagger.Provides;

import kotlin.jvm.internal.Intrinsics;

import id.co.fenbetec.absenku.R;
import id.co.fenbetec.absenku.ui.testingtraingteatment.testing.listjadwal.TestingActivity;
import id.co.fenbetec.absenku.ui.testingtraingteatment.testing.listjadwal.TestingPresenterImp;

import app.jadwal.adapter.JadwalRtaAltAdapter;
import app.data.repository.PresensiRepository;
import app.data.repository.UserRepository;
import app.rx.scheduler.SchedulerProvider;
import com.google.android.material.bottomsheet.BottomSheetDialog;

@Module
public final class TestingModule {
  @Provides
  public final JadwalRtaAltAdapter provideChooser(Context context) {
    Intrinsics.checkParameterIsNotNull(context, "context");
    return new JadwalRtaAltAdapter(context);
  }

  @Provides
  public final TestingPresenter providePresenter(
      UserRepository userRepository,
    PresensiRepository referenceRepository,
    SchedulerProvider provider
  ) {
    Intrinsics.checkParameterIsNotNull(userRepository, "userRepository");
    Intrinsics.checkParameterIsNotNull(referenceRepository, "referenceRepository");
    Intrinsics.checkParameterIsNotNull(provider, "provider");
    // Bound as the TestingPresenter interface, so injection points request that type rather than
    // TestingPresenterImp.
    return new TestingPresenterImp(userRepository, referenceRepository, provider);
  }

  @Provides
  public final View provideView(TestingActivity activity) {
    Intrinsics.checkParameterIsNotNull(activity, "activity");
    // A null parent leaves the view detached, so its root layout params apply only once something
    // adds it to a parent.
    View view = activity.getLayoutInflater().inflate(R.layout.fragment_submission_picker_chooser, null);
    Intrinsics.checkExpressionValueIsNotNull(view, "activity.layoutInflater.\u2026ion_picker_chooser, null)");
    return view;
  }

  @Provides
  public final BottomSheetDialog provideDialog(TestingActivity activity) {
    Intrinsics.checkParameterIsNotNull(activity, "activity");
    return new BottomSheetDialog(activity, 0);
  }
}
