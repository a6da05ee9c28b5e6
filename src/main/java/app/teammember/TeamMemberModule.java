/*
 * Dagger module for the team member screen, providing its presenter and the attendance list
 * adapter.
 */
package app.teammember;

import android.content.Context;

import dagger.Module;
import dagger.Provides;

import id.co.fenbetec.absenku.ui.teammember.TeamMemberPresenterImp;

import app.attendance.ui.adapter.AttendanceAdapter;
import app.data.repository.AppRepository;
import app.data.repository.LocalRepository;
import app.data.repository.UserRepository;
import app.rx.scheduler.SchedulerProvider;

@Module
public class TeamMemberModule {
  /**
   * The presenter is built from the user repository and the scheduler provider.
   */
  @Provides
  public final TeamMemberPresenter provideTeamMemberPresenter(UserRepository userRepository, AppRepository informasiRepository, LocalRepository orderRepository, SchedulerProvider provider) {
    return new TeamMemberPresenterImp(userRepository, provider);
  }

  /**
   * Unscoped, so each injection builds a new adapter bound to the Context the graph supplies.
   */
  @Provides
  public final AttendanceAdapter provideMemberHelper(Context context) {
    return new AttendanceAdapter(context);
  }
}
