/*
 * Dagger module for the overtime screen that supplies its list adapter, a bottom sheet dialog and
 * its presenter. Each provider null-checks its arguments first, so a null dependency throws with
 * the parameter's name before anything is built. None of the providers is scoped, so every
 * injection gets a new instance.
 */
package overtime;

import android.content.Context;

import dagger.Provides;

import kotlin.jvm.internal.Intrinsics;

import id.co.fenbetec.absenku.ui.overtime.OvertimeActivity;
import id.co.fenbetec.absenku.ui.overtime.OvertimePresenterImp;

import overtime.adapter.OvertimeAdapter;

import app.data.repository.PresensiRepository;
import app.data.repository.UserRepository;

import app.rx.scheduler.SchedulerProvider;

@dagger.Module
public final class OvertimeModule {
  @Provides
  public final OvertimeAdapter provideAdapter(Context context) {
    Intrinsics.checkParameterIsNotNull(context, "context");
    // The adapter is built on whatever Context the graph supplies, not necessarily the activity.
    return new OvertimeAdapter(context);
  }

  @Provides
  public final com.google.android.material.bottomsheet.BottomSheetDialog provideProgressDialog(OvertimeActivity activity) {
    Intrinsics.checkParameterIsNotNull(activity, "activity");
    // The dialog is tied to the activity. Theme id 0 makes BottomSheetDialog resolve its theme
    // from the context's attributes.
    return new com.google.android.material.bottomsheet.BottomSheetDialog(activity, 0);
  }

  @Provides
  public final OvertimePresenter providePresenter(UserRepository userRepository, PresensiRepository referenceRepository,
                                                  SchedulerProvider provider) {
    Intrinsics.checkParameterIsNotNull(userRepository, "userRepository");
    Intrinsics.checkParameterIsNotNull(referenceRepository, "referenceRepository");
    Intrinsics.checkParameterIsNotNull(provider, "provider");

    // The presenter receives both repositories and the scheduler provider.
    return new OvertimePresenterImp(userRepository, referenceRepository, provider);
  }
}
