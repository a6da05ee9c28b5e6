/*
 * Dagger module that supplies the disposition list screen's presenter and list adapter. The
 * presenter is built from the user and presence repositories plus a scheduler provider, while the
 * adapter needs only a context.
 */
package app.disposition.list;

import android.content.Context;

import dagger.Module;
import dagger.Provides;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

import app.data.repository.PresensiRepository;
import app.data.repository.UserRepository;
import app.ui.adapter.SubmissionListAdapter;
import app.rx.scheduler.SchedulerProvider;

import id.co.fenbetec.absenku.ui.ibc.disposition.list.DispositionListPresenterImp;

@Module
public final class DispositionListModule {
    @Provides
    @NotNull
    public final DispositionListPresenter provideDispositionListPresenter(@NotNull UserRepository userRepository, @NotNull PresensiRepository referenceRepository, @NotNull SchedulerProvider provider) {
        // Each Intrinsics check throws on a null argument, naming the parameter, before anything
        // is constructed.
        Intrinsics.checkParameterIsNotNull(userRepository, "userRepository");
        Intrinsics.checkParameterIsNotNull(referenceRepository, "referenceRepository");
        Intrinsics.checkParameterIsNotNull(provider, "provider");
        // This method has no scope annotation, so Dagger calls it for each injection request and
        // gets a new presenter.
        return new DispositionListPresenterImp(userRepository, referenceRepository, provider);
    }

    @Provides
    @NotNull
    public final SubmissionListAdapter provideDispositionListAdapter(@NotNull Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        return new SubmissionListAdapter(context);
    }
}
