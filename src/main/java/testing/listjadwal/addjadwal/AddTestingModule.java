/*
 * Dagger module that builds the add-testing screen's objects. It provides a calendar sheet, a
 * formatter, two context-bound adapters, the presenter wired to the user and presence repositories
 * plus a scheduler provider, and a bottom sheet dialog with a detached content view. No method
 * carries a scope annotation, so Dagger calls each one again for every injection point that
 * requests its type.
 */
package testing.listjadwal.addjadwal;

import android.content.Context;
import android.view.View;

import dagger.Module;
import dagger.Provides;

import kotlin.jvm.internal.Intrinsics;

import id.co.fenbetec.absenku.R;
import id.co.fenbetec.absenku.ui.testingtraingteatment.testing.listjadwal.addjadwal.AddTestingActivity;
import id.co.fenbetec.absenku.ui.testingtraingteatment.testing.listjadwal.addjadwal.AddTestingPresenterImp;

import app.data.repository.PresensiRepository;
import app.data.repository.UserRepository;
import app.picker.calendar.CalendarPickerSheet;
import app.picker.click.Formatter;
import app.reimburse.ui.adapter.ReimburseCreateAdapter;
import app.rx.scheduler.SchedulerProvider;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import overtime.adapter.ApprovalHistoryAdapter;

@Module
public final class AddTestingModule {
  @Provides
  public final CalendarPickerSheet provideValidator() {
    return new CalendarPickerSheet();
  }

  @Provides
  public final Formatter provideSubmissionModel() {
    return new Formatter();
  }

  @Provides
  public final ApprovalHistoryAdapter provideImageHelper(Context context) {
    // The Kotlin null check throws at once if the graph supplies a null context, rather than
    // failing later inside the adapter constructor.
    Intrinsics.checkParameterIsNotNull(context, "context");
    return new ApprovalHistoryAdapter(context);
  }

  @Provides
  public final ReimburseCreateAdapter provideFileHelper(Context context) {
    Intrinsics.checkParameterIsNotNull(context, "context");
    return new ReimburseCreateAdapter(context);
  }
  @Provides
  public final AddTestingPresenter providePresenter(
    UserRepository userRepository,
    PresensiRepository referenceRepository,
    SchedulerProvider provider
  ) {
    Intrinsics.checkParameterIsNotNull(userRepository, "userRepository");
    Intrinsics.checkParameterIsNotNull(referenceRepository, "referenceRepository");
    Intrinsics.checkParameterIsNotNull(provider, "provider");
    // Bound to the interface type, so injection points ask for AddTestingPresenter rather than the
    // implementation class.
    return new AddTestingPresenterImp(userRepository, referenceRepository, provider);
  }

  @Provides
  public final View provideView(AddTestingActivity activity) {
    Intrinsics.checkParameterIsNotNull(activity, "activity");
    // Inflated with a null parent, so the view is not attached and the layout's root params are
    // not applied until something adds it to a parent.
    View view = activity.getLayoutInflater().inflate(R.layout.fragment_file_picker_chooser, null);
    Intrinsics.checkExpressionValueIsNotNull(view, "activity.layoutInflater.\u2026ile_picker_chooser, null)");
    return view;
  }

  @Provides
  public final BottomSheetDialog provideDialog(AddTestingActivity activity) {
    Intrinsics.checkParameterIsNotNull(activity, "activity");
    // Theme id 0 lets the dialog resolve its theme from the activity's theme attributes.
    return new BottomSheetDialog(activity, 0);
  }
}
