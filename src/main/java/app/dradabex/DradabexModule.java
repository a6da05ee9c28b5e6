/*
 * Dagger module for the Dradabex screen. It provides a presenter built from the user repository,
 * PresensiRepository and scheduler provider, and a ProfileAdapter built from the injected Context.
 * Neither method is scoped.
 */
package app.dradabex;

import android.content.Context;

import dagger.Provides;

import app.data.repository.PresensiRepository;
import app.data.repository.UserRepository;
import list.adapter.ProfileAdapter;
import app.rx.scheduler.SchedulerProvider;

import id.co.fenbetec.absenku.ui.dradabex.DradabexPresenterImp;

@dagger.Module
public final class DradabexModule {

  @Provides
  public final DradabexPresenter providePresenter(UserRepository userRepository, PresensiRepository referenceRepository, SchedulerProvider provider) {
    return new DradabexPresenterImp(userRepository, referenceRepository, provider);
  }

  @Provides
  public final ProfileAdapter provideDradabexHelper(Context context) {
    return new ProfileAdapter(context);
  }
}
