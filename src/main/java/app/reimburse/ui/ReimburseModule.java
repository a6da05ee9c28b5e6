/*
 * Dagger module that supplies the reimburse screen's collaborators: an inflated picker layout, two
 * list adapters, a bottom sheet dialog, and the presenter built from two repositories and a
 * scheduler provider. No method carries a scope annotation, so Dagger calls each one again for
 * every injection that needs its type. The activity and Context parameters come from the component
 * that installs this module.
 */
package app.reimburse.ui;

import android.content.Context;
import android.view.View;

import dagger.Provides;

import kotlin.jvm.internal.Intrinsics;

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

  @Provides public final View provideLayoutView(ReimburseActivity activity) {
    Intrinsics.checkParameterIsNotNull(activity, "activity");
    // With a null root, the layout parameters declared on the layout's root view are not applied
    // until the view is added to a parent.
    View view = activity.getLayoutInflater().inflate(R.layout.fragment_submission_picker_chooser, null);
    Intrinsics.checkExpressionValueIsNotNull(view, "activity.layoutInflater.\u2026ion_picker_chooser, null)");
    return view;
  }

  @Provides public final ReimburseListAdapter provideItemHelper(Context context) {
    Intrinsics.checkParameterIsNotNull(context, "context");
    return new ReimburseListAdapter(context);
  }

  @Provides public final FilterAdapter provideFileHelper(Context context) {
    Intrinsics.checkParameterIsNotNull(context, "context");
    return new FilterAdapter(context);
  }

  /**
   * Theme id 0 makes the dialog resolve its theme from the activity's theme.
   */
  @Provides public final com.google.android.material.bottomsheet.BottomSheetDialog provideDatePicker(ReimburseActivity activity) {
    Intrinsics.checkParameterIsNotNull(activity, "activity");
    return new com.google.android.material.bottomsheet.BottomSheetDialog(activity, 0);
  }

  @Provides public final ReimburseView providePresenter(UserRepository userRepository,
      PresensiRepository referenceRepository, SchedulerProvider provider) {
    Intrinsics.checkParameterIsNotNull(userRepository, "userRepository");
    Intrinsics.checkParameterIsNotNull(referenceRepository, "referenceRepository");
    Intrinsics.checkParameterIsNotNull(provider, "provider");
    // The PresensiRepository goes in as the presenter's second argument. The object is exposed to
    // injection only as ReimburseView.
    return new ReimbursePresenterImp(userRepository, referenceRepository, provider);
  }
}
