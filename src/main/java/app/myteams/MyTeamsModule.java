/*
 * Dagger module for the My Teams screen. It supplies a TeamsAdapter built on the injected context,
 * and a presenter built from the user, app, local and PresensiRepository repositories plus a
 * scheduler provider.
 */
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

@Module
public final class MyTeamsModule {
    @Provides
    public final TeamsAdapter provideTeamsAdapter(Context context) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(context, "context");
        // The provider has no scope annotation, so every injection gets a new adapter.
        return new TeamsAdapter(context);
    }

    @Provides
    public final MyTeamsPresenter providePresenter(UserRepository userRepository, AppRepository informasiRepository, LocalRepository orderRepository, SchedulerProvider provider, PresensiRepository referenceRepository) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(userRepository, "userRepository");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(informasiRepository, "informasiRepository");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(orderRepository, "orderRepository");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(provider, "provider");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(referenceRepository, "referenceRepository");
        // Dagger resolves the parameters above by type. The constructor call takes the
        // PresensiRepository last, after the scheduler provider, and this order must match the
        // presenter's constructor.
        return new MyTeamsPresenterImp(userRepository, informasiRepository, orderRepository, provider, referenceRepository);
    }
}
