/*
 * Dagger module for the add-disposition screen. It supplies its presenter from the user and
 * presensi repositories and a scheduler provider, and two team adapters from a Context.
 */
package app.disposition.add;

import android.content.Context;

import dagger.Provides;

import kotlin.jvm.internal.Intrinsics;

import id.co.fenbetec.absenku.ui.ibc.disposition.add.DispositionAddPresenterImp;

import app.data.repository.PresensiRepository;
import app.data.repository.UserRepository;
import app.ui.adapter.TeamDispositionAdapter;
import app.ui.adapter.TeamListAdapter;
import app.rx.scheduler.SchedulerProvider;

@dagger.Module
public final class DispositionAddModule {
    /**
     * Arguments are null-checked through Intrinsics, which throws naming the parameter; having no
     * scope, each injection gets a new DispositionAddPresenterImp.
     */
    @Provides
    public final DispositionAddPresenter providePresenter(UserRepository userRepository, PresensiRepository referenceRepository, SchedulerProvider provider) {
        Intrinsics.checkParameterIsNotNull(userRepository, "userRepository");
        Intrinsics.checkParameterIsNotNull(referenceRepository, "referenceRepository");
        Intrinsics.checkParameterIsNotNull(provider, "provider");
        return new DispositionAddPresenterImp(userRepository, referenceRepository, provider);
    }

    /**
     * Named as an interactor, but it returns a new TeamListAdapter for the given Context.
     */
    @Provides
    public final TeamListAdapter provideTeamInteractor(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        return new TeamListAdapter(context);
    }

    /**
     * Returns a new TeamDispositionAdapter for the given Context on each injection.
     */
    @Provides
    public final TeamDispositionAdapter provideTeamAdapter(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        return new TeamDispositionAdapter(context);
    }
}
