/*
 * Dagger module for the superior search screen. It provides a SuperiorAdapter built on the
 * injected context and a SuperiorSearchPresenter backed by the user and presensi repositories and
 * a scheduler provider. Neither method is scoped, so each injection gets a new object.
 */
package superior.search;

import android.content.Context;

import dagger.Module;
import dagger.Provides;

import kotlin.jvm.internal.Intrinsics;

import app.data.repository.PresensiRepository;
import app.data.repository.UserRepository;
import app.superior.adapter.SuperiorAdapter;
import app.rx.scheduler.SchedulerProvider;
import id.co.fenbetec.absenku.ui.superior.search.SuperiorSearchPresenterImp;

@Module
public final class SuperiorSearchModule {

    @Provides
    public final SuperiorAdapter provideSearchHelper(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        return new SuperiorAdapter(context);
    }

    @Provides
    public final SuperiorSearchPresenter providePresenter(UserRepository userRepository, PresensiRepository referenceRepository, SchedulerProvider provider) {
        // Every dependency is null-checked before construction, so a missing binding fails here.
        Intrinsics.checkParameterIsNotNull(userRepository, "userRepository");
        Intrinsics.checkParameterIsNotNull(referenceRepository, "referenceRepository");
        Intrinsics.checkParameterIsNotNull(provider, "provider");

        return new SuperiorSearchPresenterImp(userRepository, referenceRepository, provider);
    }
}
