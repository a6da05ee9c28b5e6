/*
 * Dagger module for the photo edit screen. It supplies the presenter, a time picker sheet, a
 * calendar picker sheet, and a bottom sheet dialog plus a chooser view, the last two built from
 * the injected activity. No provider is scoped, so each injection gets a new instance.
 */
package app.editphoto;

import android.view.View;

import dagger.Module;
import dagger.Provides;

import id.co.fenbetec.absenku.R;
import id.co.fenbetec.absenku.ui.editphoto.EditPhotoActivity;
import id.co.fenbetec.absenku.ui.editphoto.EditPhotoPresenterImp;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import app.data.repository.PresensiRepository;
import app.data.repository.UserRepository;
import app.picker.calendar.CalendarPickerSheet;
import app.timepicker.TimePickerSheet;
import app.rx.scheduler.SchedulerProvider;

@Module
public class EditPhotoModule {

  @Provides
  public final EditPhotoPresenter providePresenter(UserRepository userRepository, PresensiRepository referenceRepository, SchedulerProvider provider) {
    return new EditPhotoPresenterImp(userRepository, referenceRepository, provider);
  }

  @Provides
  public final TimePickerSheet provideImagePicker() {
    return new TimePickerSheet();
  }

  @Provides
  public final CalendarPickerSheet provideFileHelper() {
    return new CalendarPickerSheet();
  }

  /**
   * The dialog and the chooser view below are both built from the injected EditPhotoActivity, so
   * they belong to that activity's context.
   */
  @Provides
  public final BottomSheetDialog provideBottomSheet(EditPhotoActivity activity) {
    return new BottomSheetDialog(activity, 0);
  }

  @Provides
  public final View provideView(EditPhotoActivity activity) {
    // Inflated with a null root, so the view is unattached and its root layout parameters are not
    // applied; whoever injects it must place it somewhere.
    View view = activity.getLayoutInflater().inflate(R.layout.fragment_edit_photo_picker_chooser, null);
    return view;
  }
}
