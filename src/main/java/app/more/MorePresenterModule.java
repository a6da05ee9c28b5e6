package app.more;

import dagger.Module;
import dagger.Provides;

import i1.q.c.i;

import id.co.fenbetec.absenku.ui.master.more.MorePresenterImp;

import app.data.repository.AppRepository;
import app.data.repository.LocalRepository;
import app.data.repository.UserRepository;
import app.rx.scheduler.SchedulerProvider;

@Module
public final class MorePresenterModule {
    @Provides
    public final MorePresenter providePresenter(UserRepository userRepository, AppRepository informasiRepository, LocalRepository orderRepository, SchedulerProvider provider) {
        i.f(userRepository, "userRepository");
        i.f(informasiRepository, "informasiRepository");
        i.f(orderRepository, "orderRepository");
        i.f(provider, "provider");
        return new MorePresenterImp(userRepository, informasiRepository, orderRepository, provider);
    }
}
