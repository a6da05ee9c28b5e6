/*
 * Dagger module that supplies the team report screen's objects: an inflated file picker chooser
 * view, three list adapters built from a Context, a bottom sheet dialog, the presenter and two
 * picker sheets. None of the providers is scoped, so each injection gets a new object.
 */
package app.teamreport.create;

import android.content.Context;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import dagger.Module;
import dagger.Provides;

import app.picker.calendar.CalendarPickerSheet;
import app.submission.adapter.UploadFileAdapter;
import app.submission.status.CorrectionStatusAdapter;
import app.timepicker.TimePickerSheet;
import app.data.repository.PresensiRepository;
import app.data.repository.UserRepository;
import app.ui.report.adapter.MemberDispositionAdapter;
import app.rx.scheduler.SchedulerProvider;

import id.co.fenbetec.absenku.R;
import id.co.fenbetec.absenku.ui.teamreport.create.CreateTeamReportActivity;
import id.co.fenbetec.absenku.ui.teamreport.create.CreateTeamReportPresenterImp;
import kotlin.jvm.internal.Intrinsics;

@Module
public final class TeamReportModule {
  @Provides
  public final View provideActivityView(CreateTeamReportActivity activity) {
    Intrinsics.checkNotNullParameter(activity, "activity");
    // A null parent leaves the view detached from any hierarchy, so the root's layout params take
    // effect only once it is added to a parent.
    View view = activity.getLayoutInflater().inflate(R.layout.fragment_file_picker_chooser, null);
    Intrinsics.checkNotNullExpressionValue(view, "activity.layoutInflater.\u2026ile_picker_chooser, null)");
    return view;
  }

  /**
   * Dagger matches by return type, not method name, so this provider is what supplies
   * MemberDispositionAdapter.
   */
  @Provides
  public final MemberDispositionAdapter provideFileChooser(Context context) {
    Intrinsics.checkNotNullParameter(context, "context");
    return new MemberDispositionAdapter(context);
  }

  /**
   * Bound by return type: this supplies UploadFileAdapter, whatever the method name says.
   */
  @Provides
  public final UploadFileAdapter provideImageHelper(Context context) {
    Intrinsics.checkNotNullParameter(context, "context");
    return new UploadFileAdapter(context);
  }

  /**
   * Bound by return type: this supplies CorrectionStatusAdapter.
   */
  @Provides
  public final CorrectionStatusAdapter provideLocationHelper(Context context) {
    Intrinsics.checkNotNullParameter(context, "context");
    return new CorrectionStatusAdapter(context);
  }

  @Provides
  public final BottomSheetDialog provideDatePicker(CreateTeamReportActivity activity) {
    Intrinsics.checkNotNullParameter(activity, "activity");
    // A theme id of 0 makes the dialog fall back to the bottom sheet theme resolved from the
    // activity's theme.
    return new BottomSheetDialog(activity, 0);
  }

  /**
   * Builds the concrete presenter from the user repository, the presence repository and the
   * scheduler provider. Each argument is null-checked first, and a null one stops with an error
   * naming it.
   */
  @Provides
  public final CreateTeamReportPresenter providePresenter(UserRepository userRepository,
      PresensiRepository referenceRepository, SchedulerProvider provider) {
    Intrinsics.checkNotNullParameter(userRepository, "userRepository");
    Intrinsics.checkNotNullParameter(referenceRepository, "referenceRepository");
    Intrinsics.checkNotNullParameter(provider, "provider");
    return new CreateTeamReportPresenterImp(userRepository, referenceRepository, provider);
  }

  /**
   * Supplies a new TimePickerSheet on each injection; the start and end time pickers share one
   * only if the screen reuses a single instance.
   */
  @Provides
  public final TimePickerSheet provideCalendarHelper() {
    return new TimePickerSheet();
  }

  /**
   * Supplies a new CalendarPickerSheet per injection; StartDateClickListener reads it from the
   * activity's calendarBottomSheet field.
   */
  @Provides
  public final CalendarPickerSheet provideCalendarBottomSheet() {
    return new CalendarPickerSheet();
  }
}
