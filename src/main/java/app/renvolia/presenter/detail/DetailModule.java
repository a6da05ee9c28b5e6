/*
 * Dagger module for the detail screen. It builds a file-picker view, four list adapters, a
 * formatter, a calendar picker sheet, a blocking progress dialog, a bottom-sheet dialog and the
 * detail presenter. No provider is scoped, so each injection site gets its own new instance. The
 * activity-bound providers need the DetailDaftarActivity in the graph; the adapters need only a
 * Context.
 */
package app.renvolia.presenter.detail;

import android.app.ProgressDialog;
import android.content.Context;
import android.view.View;

import dagger.Module;
import dagger.Provides;

import app.picker.calendar.CalendarPickerSheet;
import app.picker.click.Formatter;
import app.reimburse.ui.adapter.ReimburseCreateAdapter;
import app.ui.report.adapter.MemberDispositionAdapter;
import overtime.adapter.ApprovalHistoryAdapter;
import overtime.adapter.AttachFileAdapter;
import app.data.repository.PresensiRepository;
import app.data.repository.UserRepository;
import app.rx.scheduler.SchedulerProvider;

import id.co.fenbetec.absenku.R;
import id.co.fenbetec.absenku.ui.testingtraingteatment.testing.renvolia.detail.DetailDaftarActivity;
import id.co.fenbetec.absenku.ui.testingtraingteatment.testing.renvolia.detail.DetailDaftarPresenterImp;

@Module
public final class DetailModule {
    @Provides
    public final View provideChooserView(DetailDaftarActivity activity) {
        // The null parent leaves the root view without layout parameters until it is added to a
        // container.
        View view = activity.getLayoutInflater().inflate(R.layout.fragment_file_picker_chooser, null);
        return view;
    }

    @Provides
    public final ReimburseCreateAdapter provideFileHelper(Context context) {
        return new ReimburseCreateAdapter(context);
    }

    @Provides
    public final AttachFileAdapter provideImageHelper(Context context) {
        return new AttachFileAdapter(context);
    }

    @Provides
    public final ApprovalHistoryAdapter provideCameraHelper(Context context) {
        // This supplies the approval-history adapter. Dagger matches providers by return type, not
        // by method name.
        return new ApprovalHistoryAdapter(context);
    }

    @Provides
    public final MemberDispositionAdapter provideStorageHelper(Context context) {
        return new MemberDispositionAdapter(context);
    }

    @Provides
    public final Formatter provideConfig() {
        return new Formatter();
    }

    @Provides
    public final ProgressDialog provideProgressDialog(DetailDaftarActivity activity) {
        ProgressDialog dialog = new ProgressDialog(activity);
        // Indeterminate shows a spinner with no progress value. Non-cancelable means back presses
        // and outside taps cannot dismiss it, so whoever shows it must dismiss it.
        dialog.setIndeterminate(true);
        dialog.setCancelable(false);
        return dialog;
    }

    @Provides
    public final com.google.android.material.bottomsheet.BottomSheetDialog provideDialog(DetailDaftarActivity activity) {
        return new com.google.android.material.bottomsheet.BottomSheetDialog(activity, 0);
    }

    @Provides
    public final DetailPresenter provideDetailPresenter(UserRepository userRepository, PresensiRepository referenceRepository, SchedulerProvider provider) {
        return new DetailDaftarPresenterImp(userRepository, referenceRepository, provider);
    }

    @Provides
    public final CalendarPickerSheet provideFormatter() {
        return new CalendarPickerSheet();
    }
}
