/*
 * Dagger module that supplies the add-family-member screen with an inflated file-picker view, an
 * upload-file adapter, a bottom-sheet dialog, a calendar picker sheet and its presenter. No
 * provider method carries a scope annotation, so Dagger calls it again for each injection and gets
 * a fresh object. The view and dialog providers need AddFamilyMemberActivity in the graph, and the
 * adapter needs a Context.
 */
package family.member;

import android.content.Context;
import android.view.View;

import dagger.Provides;

import id.co.fenbetec.absenku.R;
import id.co.fenbetec.absenku.ui.addfamilymember.AddFamilyMemberActivity;
import id.co.fenbetec.absenku.ui.addfamilymember.AddFamilyMemberPresenterImp;

import app.data.repository.PresensiRepository;
import app.data.repository.UserRepository;
import app.picker.calendar.CalendarPickerSheet;
import app.submission.adapter.UploadFileAdapter;
import app.rx.scheduler.SchedulerProvider;

@dagger.Module
public final class FamilyMemberModule {

    @Provides
    public final View provideFilePickerView(AddFamilyMemberActivity activity) {
        // Inflated with a null parent, so layout params from the layout's root are not applied
        // until the view is attached.
        View fileChooser =
                activity.getLayoutInflater().inflate(R.layout.fragment_file_picker_chooser, null);
        return fileChooser;
    }

    @Provides
    public final UploadFileAdapter provideFileHelper(Context context) {
        return new UploadFileAdapter(context);
    }

    @Provides
    public final com.google.android.material.bottomsheet.BottomSheetDialog provideDatePicker(AddFamilyMemberActivity activity) {
        // A theme id of 0 lets BottomSheetDialog resolve its theme from the activity's theme.
        return new com.google.android.material.bottomsheet.BottomSheetDialog(activity, 0);
    }

    @Provides
    public final FamilyMemberPresenter provideFamilyMemberPresenter(UserRepository userRepository,
                                                                    PresensiRepository referenceRepository,
                                                                    SchedulerProvider provider) {
        // Binds the presenter interface to AddFamilyMemberPresenterImp, with the
        // PresensiRepository passed as its second argument.
        return new AddFamilyMemberPresenterImp(userRepository, referenceRepository, provider);
    }

    @Provides
    public final CalendarPickerSheet provideFileChooserModel() {
        // Returns a new, unconfigured CalendarPickerSheet on each injection.
        return new CalendarPickerSheet();
    }

}
