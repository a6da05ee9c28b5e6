package app.myteams;

import android.content.Context;

import dagger.Module;
import dagger.Provides;

import id.co.fenbetec.absenku.ui.master.myteams.MyTeamsPresenterImp;

import app.data.repository.AppRepository;
import app.data.repository.LocalRepository;
import app.data.repository.PresensiRepository;
import app.data.repository.UserRepository;
import app.teams.adapter.TeamsAdapter;
import app.rx.scheduler.SchedulerProvider;

/**
 * Dagger bindings for the My Teams screen: the adapter and the presenter.
 */
@Module
public final class MyTeamsModule {
    @Provides
    public final TeamsAdapter provideTeamsAdapter(Context context) {
        i1.q.c.i.f(context, "context");
        // A new adapter is built for each injection, since there is no scope.
        return new TeamsAdapter(context);
    }

    @Provides
    public final MyTeamsPresenter providePresenter(UserRepository userRepository, AppRepository informasiRepository, LocalRepository orderRepository, SchedulerProvider provider, PresensiRepository referenceRepository) {
        i1.q.c.i.f(userRepository, "userRepository");
        i1.q.c.i.f(informasiRepository, "informasiRepository");
        i1.q.c.i.f(orderRepository, "orderRepository");
        i1.q.c.i.f(provider, "provider");
        i1.q.c.i.f(referenceRepository, "referenceRepository");
        return new MyTeamsPresenterImp(userRepository, informasiRepository, orderRepository, provider, referenceRepository);
    }
}
