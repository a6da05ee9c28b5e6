/*
 * Dagger module for the uniform screen that supplies two objects: a DistrictAdapter built from the
 * Context, and the presenter built from the two repositories and the scheduler provider. Neither
 * is scoped, so each injection gets a new object.
 */
package app.torberia;

import android.content.Context;

import dagger.Module;
import dagger.Provides;

import app.data.repository.PresensiRepository;
import app.data.repository.UserRepository;
import app.district.adapter.DistrictAdapter;
import app.rx.scheduler.SchedulerProvider;

import id.co.fenbetec.absenku.ui.torberia.TorbeRiaPresenterImp;
import kotlin.jvm.internal.Intrinsics;

@Module
public final class TorbeRiaModule {
  /**
   * Dagger binds by the return type, so this method supplies DistrictAdapter whatever its name
   * says.
   */
  @Provides
  public final DistrictAdapter provideUniformHelper(Context context) {
    Intrinsics.checkNotNullParameter(context, "context");
    return new DistrictAdapter(context);
  }

  @Provides
  public final TorbeRiaPresenter provideTorbeRiaPresenter(UserRepository repository,
      PresensiRepository referenceRepository, SchedulerProvider provider) {
    // Each argument is null-checked before construction; a null one stops with an error naming it
    // instead of reaching the presenter.
    Intrinsics.checkNotNullParameter(repository, "userRepository");
    Intrinsics.checkNotNullParameter(referenceRepository, "referenceRepository");
    Intrinsics.checkNotNullParameter(provider, "provider");
    return new TorbeRiaPresenterImp(repository, referenceRepository, provider);
  }

}
