/*
 * Dagger module for the team report screen, supplying the presenter (built from the user and
 * presensi repositories plus the scheduler provider) and the report list adapter.
 */
package app.teamreport;

import android.content.Context;

import dagger.Module;
import dagger.Provides;

import id.co.fenbetec.absenku.ui.teamreport.TeamReportPresenterImp;

import app.data.repository.PresensiRepository;
import app.data.repository.UserRepository;
import app.ui.report.adapter.TeamReportAdapter;
import app.rx.scheduler.SchedulerProvider;

@Module
public class TeamReportModule {
  @Provides
  public final TeamReportPresenter provideTeamReportPresenter(UserRepository userRepository, PresensiRepository referenceRepository, SchedulerProvider provider) {
    return new TeamReportPresenterImp(userRepository, referenceRepository, provider);
  }

  /**
   * Unscoped, so each injection builds a new adapter from the graph's Context.
   */
  @Provides
  public final TeamReportAdapter provideReportFormatter(Context context) {
    return new TeamReportAdapter(context);
  }
}
