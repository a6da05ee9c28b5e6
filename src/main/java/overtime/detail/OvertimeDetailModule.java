/*
 * Dagger module for the overtime detail screen that supplies two adapters built from the injected
 * Context and a presenter backed by the user and PresensiRepository repositories. No provider is
 * scoped, so each injection gets a new instance.
 */
package overtime.detail;

import android.content.Context;

import dagger.Provides;

import id.co.fenbetec.absenku.ui.overtime.detail.DetailOvertimePresenterImp;

import app.data.repository.PresensiRepository;
import app.data.repository.UserRepository;
import app.rx.scheduler.SchedulerProvider;
import overtime.adapter.ApprovalHistoryAdapter;
import overtime.adapter.AttachFileAdapter;

@dagger.Module
public final class OvertimeDetailModule {

    @Provides
    public final AttachFileAdapter provideOvertimeDetailAdapter(Context context) {
        // The attached-file list adapter needs only a Context.
        return new AttachFileAdapter(context);
    }


    @Provides
    public final ApprovalHistoryAdapter provideAttachmentAdapter(Context context) {
        // Supplies the approval history list adapter, which also takes only a Context.
        return new ApprovalHistoryAdapter(context);
    }

    @Provides
    public final DetailOvertimePresenter provideOvertimePresenter(UserRepository userRepository,
                                                                  PresensiRepository referenceRepository,
                                                                  SchedulerProvider provider) {
        // Binds the presenter interface to DetailOvertimePresenterImp, which uses the scheduler
        // provider for its work.
        return new DetailOvertimePresenterImp(userRepository, referenceRepository, provider);
    }
}
