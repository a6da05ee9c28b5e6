/*
 * Dagger module that provides what the VDP create screen injects: a file-picker view inflated from
 * CreateVdpActivity, ReimburseCreateAdapter and UploadFileAdapter, a Formatter, a
 * BottomSheetDialog, a CalendarPickerSheet, and a CreateVdpPresenterImp bound as CreateVdpView. No
 * method carries a scope annotation, so each injection gets a new instance.
 */
package j.a.a.a.a.vdp.create;

import android.content.Context;
import android.view.View;

import app.data.repository.PresensiRepository;
import app.data.repository.UserRepository;
import app.picker.calendar.CalendarPickerSheet;
import app.picker.click.Formatter;
import app.reimburse.ui.adapter.ReimburseCreateAdapter;
import app.reimburse.ui.adapter.UploadFileAdapter;
import app.rx.scheduler.SchedulerProvider;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import dagger.Module;
import dagger.Provides;

import id.co.fenbetec.absenku.R;
import id.co.fenbetec.absenku.ui.vdp.create.CreateVdpActivity;
import id.co.fenbetec.absenku.ui.vdp.create.CreateVdpPresenterImp;

@Module
public final class VdpCreateModule {

    @Provides
    public final View provideFilePickerView(CreateVdpActivity activity) {
        // A null root means the view has no parent, and the layout params of its XML root are
        // dropped until it is attached.
        View view = activity.getLayoutInflater().inflate(R.layout.fragment_file_picker_chooser, null);
        return view;
    }

    @Provides
    public final ReimburseCreateAdapter provideAttachmentAdapter(Context context) {
        return new ReimburseCreateAdapter(context);
    }

    @Provides
    public final UploadFileAdapter provideAttachmentPresenter(Context context) {
        return new UploadFileAdapter(context);
    }

    @Provides
    public final Formatter provideSubmissionPresenter() {
        return new Formatter();
    }

    @Provides
    public final BottomSheetDialog provideDatePicker(CreateVdpActivity activity) {
        // Theme 0 passes no explicit theme, so the dialog resolves one from the activity.
        return new BottomSheetDialog(activity, 0);
    }

    @Provides
    public final CreateVdpView provideCreateVdpPresenter(UserRepository userRepository, PresensiRepository referenceRepository, SchedulerProvider provider) {
        return new CreateVdpPresenterImp(userRepository, referenceRepository, provider);
    }

    @Provides
    public final CalendarPickerSheet provideVdpRepository() {
        return new CalendarPickerSheet();
    }
}
