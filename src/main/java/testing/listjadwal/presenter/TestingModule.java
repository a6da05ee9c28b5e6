package testing.listjadwal.presenter;

import android.content.Context;
import android.view.View;

import dagger.Module;
import dagger.Provides;

import i1.q.c.i;

import id.co.fenbetec.absenku.R;
import id.co.fenbetec.absenku.ui.testingtraingteatment.testing.listjadwal.TestingActivity;
import id.co.fenbetec.absenku.ui.testingtraingteatment.testing.listjadwal.TestingPresenterImp;

import app.jadwal.adapter.JadwalRtaAltAdapter;
import app.data.repository.PresensiRepository;
import app.data.repository.UserRepository;
import app.rx.scheduler.SchedulerProvider;
import d1.e.a.c.h.d;

/**
 * Dagger bindings for the schedule list screen.
 */
@Module
public final class TestingModule {
  @Provides
  public final JadwalRtaAltAdapter provideChooser(Context context) {
    i.f(context, "context");
    return new JadwalRtaAltAdapter(context);
  }

  @Provides
  public final TestingPresenter providePresenter(
      UserRepository userRepository,
    PresensiRepository referenceRepository,
    SchedulerProvider provider
  ) {
    i.f(userRepository, "userRepository");
    i.f(referenceRepository, "referenceRepository");
    i.f(provider, "provider");
    return new TestingPresenterImp(userRepository, referenceRepository, provider);
  }

  @Provides
  public final View provideView(TestingActivity activity) {
    i.f(activity, "activity");
    // Inflated with a null parent, so layout parameters from the root of the layout file are not
    // applied until the view is attached somewhere.
    View view = activity.getLayoutInflater().inflate(R.layout.fragment_submission_picker_chooser, null);
    i.b(view, "activity.layoutInflater.\u2026ion_picker_chooser, null)");
    return view;
  }

  @Provides
  public final d provideDialog(TestingActivity activity) {
    i.f(activity, "activity");
    // Dialog is built from the activity, with 0 passed as the second constructor argument.
    return new d(activity, 0);
  }
}
