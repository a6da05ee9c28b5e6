/*
 * Dagger module that builds the member-detail presenter from a UserRepository, a
 * PresensiRepository and a SchedulerProvider.
 */
package app.ui.memberdetail;

import dagger.Provides;

import kotlin.jvm.internal.Intrinsics;

import id.co.fenbetec.absenku.ui.memberdetail.MemberDetailPresenterImp;

import app.data.repository.PresensiRepository;
import app.data.repository.UserRepository;
import app.rx.scheduler.SchedulerProvider;

@dagger.Module
public final class MemberDetailModule {
    /**
     * The method is unscoped, so Dagger creates a new MemberDetailPresenterImp each time
     * MemberDetailView is requested. Each argument is null-checked first.
     */
    @Provides
    public final MemberDetailView provideMemberDetailPresenter(UserRepository userRepository, PresensiRepository referenceRepository, SchedulerProvider provider) {
        Intrinsics.checkParameterIsNotNull(userRepository, "userRepository");
        Intrinsics.checkParameterIsNotNull(referenceRepository, "referenceRepository");
        Intrinsics.checkParameterIsNotNull(provider, "provider");
        MemberDetailPresenterImp memberDetailPresenterImp = new MemberDetailPresenterImp(userRepository, referenceRepository, provider);
        return memberDetailPresenterImp;
    }
}
