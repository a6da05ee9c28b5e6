/*
 * Dagger module that supplies the approval screen's list adapter, its filter adapter and its
 * presenter. The adapters are built from the injected Context. The presenter is built from the
 * user and presence repositories plus the scheduler provider.
 */
package j.a.a.a.a.h0.approval;

import android.content.Context;

import app.data.repository.PresensiRepository;
import app.data.repository.UserRepository;
import approval.list.adapter.ApprovalAdapter;
import app.submission.adapter.FilterAdapter;
import app.rx.scheduler.SchedulerProvider;

import dagger.Module;
import dagger.Provides;

import kotlin.jvm.internal.Intrinsics;

import id.co.fenbetec.absenku.ui.requestapproval.approval.ApprovalPresenterImp;

@Module
public final class ApprovalModule {
    @Provides
    public final ApprovalAdapter provideApprovalLocalSource(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        return new ApprovalAdapter(context);
    }

    @Provides
    public final FilterAdapter provideFileManager(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        return new FilterAdapter(context);
    }

    @Provides
    public final ApprovalPresenter providePresenter(UserRepository userRepository, PresensiRepository referenceRepository, SchedulerProvider schedulerProvider) {
        Intrinsics.checkParameterIsNotNull(userRepository, "userRepository");
        Intrinsics.checkParameterIsNotNull(referenceRepository, "referenceRepository");
        Intrinsics.checkParameterIsNotNull(schedulerProvider, "provider");
        return new ApprovalPresenterImp(userRepository, referenceRepository, schedulerProvider);
    }
}
