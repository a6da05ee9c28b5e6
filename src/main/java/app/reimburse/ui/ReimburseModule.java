package app.reimburse.ui;

import android.content.Context;
import android.view.View;

import dagger.Provides;

import i1.q.c.Intrinsics;

import app.data.repository.PresensiRepository;
import app.data.repository.UserRepository;
import app.reimburse.ui.adapter.ReimburseListAdapter;
import app.submission.adapter.FilterAdapter;
import app.rx.scheduler.SchedulerProvider;

import id.co.fenbetec.absenku.R;
import id.co.fenbetec.absenku.ui.reimburse.ReimbursePresenterImp;
import id.co.fenbetec.absenku.ui.reimburse.ReimburseActivity;

/**
 * This is the [ReimburseModule] to provide specific dependecies that's need
 * to be provided.
 * <p>Such as [ReimburseView] & [ReimburseListAdapter].</p>
 */
@dagger.Module public final class ReimburseModule {

  /**
   * Inflated with no parent, so the root's layout params from the XML are not applied until it is
   * attached.
   */
  @Provides public final View provideLayoutView(ReimburseActivity activity) {
    Intrinsics.f(activity, "activity");
    View view = activity.getLayoutInflater().inflate(R.layout.fragment_submission_picker_chooser, null);
    Intrinsics.b(view, "activity.layoutInflater.\u2026ion_picker_chooser, null)");
    return view;
  }

  /**
   * Unscoped providers: each request for an adapter gets a new instance built on the given
   * context.
   */
  @Provides public final ReimburseListAdapter provideItemHelper(Context context) {
    Intrinsics.f(context, "context");
    return new ReimburseListAdapter(context);
  }

  @Provides public final FilterAdapter provideFileHelper(Context context) {
    Intrinsics.f(context, "context");
    return new FilterAdapter(context);
  }

  /**
   * Takes the activity as its context, with 0 as the second argument.
   */
  @Provides public final d1.e.a.c.h.d provideDatePicker(ReimburseActivity activity) {
    Intrinsics.f(activity, "activity");
    return new d1.e.a.c.h.d(activity, 0);
  }

  /**
   * Also unscoped, so each injection point gets its own presenter built from both repositories and
   * the scheduler provider.
   */
  @Provides public final ReimburseView providePresenter(UserRepository userRepository,
      PresensiRepository referenceRepository, SchedulerProvider provider) {
    Intrinsics.f(userRepository, "userRepository");
    Intrinsics.f(referenceRepository, "referenceRepository");
    Intrinsics.f(provider, "provider");
    return new ReimbursePresenterImp(userRepository, referenceRepository, provider);
  }
}
