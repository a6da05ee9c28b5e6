/*
 * Dagger module for the edit profile screen, supplying the presenter built from the user and
 * presensi repositories plus the scheduler provider.
 */
package app.editprofile;

import dagger.Module;
import dagger.Provides;

import id.co.fenbetec.absenku.ui.editprofile.EditProfilePresenterImp;

import app.data.repository.PresensiRepository;
import app.data.repository.UserRepository;
import app.rx.scheduler.SchedulerProvider;

@Module
public class EditProfileModule {

  /**
   * Unscoped, so each injection point gets a new presenter instance.
   */
  @Provides
  public final EditProfilePresenter provideProfilePresenter(UserRepository userRepository, PresensiRepository referenceRepository, SchedulerProvider provider) {
    return new EditProfilePresenterImp(userRepository, referenceRepository, provider);
  }
}
