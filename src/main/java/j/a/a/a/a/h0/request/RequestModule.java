package j.a.a.a.a.h0.request;

import android.content.Context;

import app.data.repository.PresensiRepository;
import app.data.repository.UserRepository;
import approval.list.adapter.RequestAdapter;
import app.submission.adapter.FilterAdapter;
import app.rx.scheduler.SchedulerProvider;

import dagger.Module;
import dagger.Provides;

import i1.q.c.i;

import id.co.fenbetec.absenku.ui.requestapproval.request.RequestPresenterImp;

/**
 * Dagger module that supplies the request screen's adapters and presenter.
 */
@Module
public final class RequestModule {
    @Provides
    public final RequestAdapter provideRequestLocalSource(Context context) {
        // Kotlin null check that throws straight away on a null Context.
        i.f(context, "context");
        return new RequestAdapter(context);
    }

    @Provides
    public final FilterAdapter provideFileManager(Context context) {
        i.f(context, "context");
        return new FilterAdapter(context);
    }

    @Provides
    public final RequestPresenter providePresenter(UserRepository userRepository, PresensiRepository referenceRepository, SchedulerProvider schedulerProvider) {
        i.f(userRepository, "userRepository");
        i.f(referenceRepository, "referenceRepository");
        // The error message uses the name "provider".
        i.f(schedulerProvider, "provider");
        return new RequestPresenterImp(userRepository, referenceRepository, schedulerProvider);
    }
}
