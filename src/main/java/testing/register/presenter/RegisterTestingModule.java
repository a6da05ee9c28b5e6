/*
 * Dagger module for the register-testing screen. It supplies two context-bound adapters, a
 * formatter, a calendar sheet, the presenter built from the user and presence repositories with a
 * scheduler provider, and a bottom sheet dialog with a detached file picker view. The methods are
 * unscoped, so Dagger builds a new instance for each request.
 */
package testing.register.presenter;

import android.content.Context;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import dagger.Module;
import dagger.Provides;

import kotlin.jvm.internal.Intrinsics;

import id.co.fenbetec.absenku.R;
import id.co.fenbetec.absenku.ui.testingtraingteatment.testing.register.RegisterTestingActivity;
import id.co.fenbetec.absenku.ui.testingtraingteatment.testing.register.RegisterTestingPresenterImp;

import app.data.repository.PresensiRepository;
import app.data.repository.UserRepository;
import app.picker.calendar.CalendarPickerSheet;
import app.picker.click.Formatter;
import app.reimburse.ui.adapter.ReimburseCreateAdapter;
import app.reimburse.ui.adapter.UploadFileAdapter;
import app.rx.scheduler.SchedulerProvider;

@Module
public final class RegisterTestingModule {
  @Provides
  public final ReimburseCreateAdapter provideChooser(Context context) {
    // The Kotlin null check throws with the parameter name if the graph supplies null, before the
    // adapter is built.
    Intrinsics.checkParameterIsNotNull(context, "context");
    return new ReimburseCreateAdapter(context);
  }

  @Provides
  public final RegisterTestingPresenter providePresenter(
      UserRepository userRepository,
      PresensiRepository referenceRepository,
    SchedulerProvider provider
  ) {
    Intrinsics.checkParameterIsNotNull(userRepository, "userRepository");
    Intrinsics.checkParameterIsNotNull(referenceRepository, "referenceRepository");
    Intrinsics.checkParameterIsNotNull(provider, "provider");
    // Exposed only as the RegisterTestingPresenter interface, so consumers don't depend on the
    // implementation type.
    return new RegisterTestingPresenterImp(userRepository, referenceRepository, provider);
  }

  @Provides
  public final UploadFileAdapter provideHelper(Context context) {
    Intrinsics.checkParameterIsNotNull(context, "context");
    return new UploadFileAdapter(context);
  }

  @Provides
  public final Formatter provideSubmissionModel() {
    return new Formatter();
  }

  @Provides
  public final CalendarPickerSheet provideValidator() {
    return new CalendarPickerSheet();
  }

  @Provides
  public final View provideView(RegisterTestingActivity activity) {
    Intrinsics.checkParameterIsNotNull(activity, "activity");
    // This uses the same layout as the add-testing module, inflated with a null parent so that it
    // stays detached.
    View view = activity.getLayoutInflater().inflate(R.layout.fragment_file_picker_chooser, null);
    Intrinsics.checkExpressionValueIsNotNull(view, "activity.layoutInflater.\u2026ile_picker_chooser, null)");
    return view;
  }

  @Provides
  public final BottomSheetDialog provideDialog(RegisterTestingActivity activity) {
    // Theme id 0 makes the dialog resolve its theme from the activity.
    Intrinsics.checkParameterIsNotNull(activity, "activity");
    return new BottomSheetDialog(activity, 0);
  }
}
