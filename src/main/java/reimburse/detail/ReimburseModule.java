/*
 * Supplies the reimburse detail screen's dependencies to Dagger. It builds three list adapters,
 * each on the injected Context. It also binds the presenter interface to
 * DetailReimbursePresenterImp, which gets the user and presensi repositories and a scheduler
 * provider.
 */
package reimburse.detail;

import android.content.Context;

import dagger.Module;
import dagger.Provides;

import id.co.fenbetec.absenku.ui.reimburse.detail.DetailReimbursePresenterImp;

import app.reimburse.ui.adapter.ApprovalHistoryAdapter;
import app.reimburse.ui.adapter.ReimburseDetailAdapter;
import app.reimburse.ui.adapter.UploadFileAdapter;
import app.data.repository.PresensiRepository;
import app.data.repository.UserRepository;
import app.rx.scheduler.SchedulerProvider;

@Module
public final class ReimburseModule {

    @Provides
    public final ReimburseDetailAdapter provideFileManager(Context context) {
        return new ReimburseDetailAdapter(context);
    }

    @Provides
    public final UploadFileAdapter provideDateHelper(Context context) {
        return new UploadFileAdapter(context);
    }

    @Provides
    public final ApprovalHistoryAdapter provideReimburseHelper(Context context) {
        return new ApprovalHistoryAdapter(context);
    }

    /**
     * The method has no scope annotation, so each injection builds a new presenter. The
     * PresensiRepository goes in as the second constructor argument.
     */
    @Provides
    public final ReimbursePresenter providePresenter(UserRepository userRepository,
            PresensiRepository referenceRepository, SchedulerProvider provider) {
        return new DetailReimbursePresenterImp(userRepository, referenceRepository, provider);
    }
}
