/*
 * Dagger module that builds the approve/reject presenter from the UserRepository,
 * PresensiRepository and SchedulerProvider that Dagger injects.
 */
package app.submission.approve;

import app.data.repository.PresensiRepository;
import app.data.repository.UserRepository;
import app.rx.scheduler.SchedulerProvider;

import dagger.Module;
import dagger.Provides;

import id.co.fenbetec.absenku.ui.submission.approve.SubmissionApproveRejectPresenterImp;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

@Module
public final class SubmissionPresenterModule {

    @Provides
    @NotNull
    public final SubmissionApproveRejectView provideSubmissionPresenter(@NotNull UserRepository userRepository, @NotNull PresensiRepository referenceRepository, @NotNull SchedulerProvider provider) {
        Intrinsics.checkParameterIsNotNull(userRepository, "userRepository");
        Intrinsics.checkParameterIsNotNull(referenceRepository, "referenceRepository");
        Intrinsics.checkParameterIsNotNull(provider, "provider");
        return new SubmissionApproveRejectPresenterImp(userRepository, referenceRepository, provider);
    }
}
