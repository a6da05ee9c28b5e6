/*
 * Dagger module for the disposition screen. It supplies the presenter, built from the user and
 * presensi repositories plus a scheduler provider, and the two list adapters, each built from a
 * Context.
 */
package app.disposition;

import android.content.Context;

import dagger.Provides;

import kotlin.jvm.internal.Intrinsics;

import id.co.fenbetec.absenku.ui.ibc.disposition.DispositionPresenterImp;

import app.data.repository.PresensiRepository;
import app.data.repository.UserRepository;
import app.ui.adapter.ActionListAdapter;
import app.ui.adapter.MemberDispositionAdapter;
import app.rx.scheduler.SchedulerProvider;

@dagger.Module
public final class DispositionModule {
    /**
     * Each injected argument is checked for null first, and Intrinsics throws naming the
     * parameter. Because the method has no scope annotation, every injection gets a new
     * DispositionPresenterImp.
     */
    @Provides
    public final DispositionPresenter providePresenter(UserRepository userRepository, PresensiRepository referenceRepository, SchedulerProvider provider) {
        Intrinsics.checkParameterIsNotNull(userRepository, "userRepository");
        Intrinsics.checkParameterIsNotNull(referenceRepository, "referenceRepository");
        Intrinsics.checkParameterIsNotNull(provider, "provider");
        return new DispositionPresenterImp(userRepository, referenceRepository, provider);
    }

    /**
     * Despite its name, this supplies an ActionListAdapter; without a scope, a fresh one is made
     * per injection.
     */
    @Provides
    public final ActionListAdapter provideActionInteractor(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        return new ActionListAdapter(context);
    }

    /**
     * Supplies a new MemberDispositionAdapter bound to the given Context.
     */
    @Provides
    public final MemberDispositionAdapter provideActionAdapter(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        return new MemberDispositionAdapter(context);
    }
}
