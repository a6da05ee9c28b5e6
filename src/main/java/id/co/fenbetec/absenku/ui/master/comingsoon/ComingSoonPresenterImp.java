package id.co.fenbetec.absenku.ui.master.comingsoon;

import i1.q.c.i;

import app.data.repository.AppRepository;
import app.data.repository.LocalRepository;
import app.data.repository.UserRepository;
import app.comingsoon.ComingSoonPresenter;
import app.rx.scheduler.SchedulerProvider;

import id.co.fenbetec.absenku.ui.base.BasePresenterImp;

import javax.inject.Inject;

public final class ComingSoonPresenterImp extends BasePresenterImp<Object> implements ComingSoonPresenter {

    public final SchedulerProvider schedulerProvider2;

    @Inject
    public ComingSoonPresenterImp(UserRepository userRepository, AppRepository informasiRepository, LocalRepository orderRepository, SchedulerProvider provider) {
        super(provider);
        i.f(userRepository, "userRepository");
        i.f(informasiRepository, "informasiRepository");
        i.f(orderRepository, "orderRepository");
        i.f(provider, "provider");
        schedulerProvider2 = provider;
    }
}
