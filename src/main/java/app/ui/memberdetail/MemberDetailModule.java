package app.ui.memberdetail;

import dagger.Provides;

import i1.q.c.i;

import id.co.fenbetec.absenku.ui.memberdetail.MemberDetailPresenterImp;

import app.data.repository.PresensiRepository;
import app.data.repository.UserRepository;
import app.rx.scheduler.SchedulerProvider;

@dagger.Module
public final class MemberDetailModule {
    @Provides
    public final MemberDetailView provideMemberDetailPresenter(UserRepository userRepository, PresensiRepository referenceRepository, SchedulerProvider provider) {
        i.f(userRepository, "userRepository");
        i.f(referenceRepository, "referenceRepository");
        i.f(provider, "provider");
        MemberDetailPresenterImp memberDetailPresenterImp = new MemberDetailPresenterImp(userRepository, referenceRepository, provider);
        return memberDetailPresenterImp;
    }
}
