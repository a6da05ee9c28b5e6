/*
 * Dagger module for the request screen that provides a RequestAdapter, a FilterAdapter and a
 * presenter. The adapters are built from the Context, and the presenter from the two repositories
 * and the scheduler provider.
 */
package j.a.a.a.a.h0.request;

import android.content.Context;

import app.data.repository.PresensiRepository;
import app.data.repository.UserRepository;
import approval.list.adapter.RequestAdapter;
import app.submission.adapter.FilterAdapter;
import app.rx.scheduler.SchedulerProvider;

import dagger.Module;
import dagger.Provides;

import kotlin.jvm.internal.Intrinsics;

import id.co.fenbetec.absenku.ui.requestapproval.request.RequestPresenterImp;

@Module
public final class RequestModule {
    @Provides
    public final RequestAdapter provideRequestLocalSource(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        return new RequestAdapter(context);
    }

    @Provides
    public final FilterAdapter provideFileManager(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        return new FilterAdapter(context);
    }

    @Provides
    public final RequestPresenter providePresenter(UserRepository userRepository, PresensiRepository referenceRepository, SchedulerProvider schedulerProvider) {
        Intrinsics.checkParameterIsNotNull(userRepository, "userRepository");
        Intrinsics.checkParameterIsNotNull(referenceRepository, "referenceRepository");
        Intrinsics.checkParameterIsNotNull(schedulerProvider, "provider");
        return new RequestPresenterImp(userRepository, referenceRepository, schedulerProvider);
    }
}
