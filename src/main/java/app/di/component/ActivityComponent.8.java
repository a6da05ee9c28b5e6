package app.di.component;

import id.co.fenbetec.absenku.ui.splash.SplashActivity;
import splash.SplashPresenter;
import splash.SplashModule;
import android.app.Application;
import android.view.View;
import app.data.repository.AppRepository;
import app.data.repository.LocalRepository;
import app.data.repository.SyncRepository;
import app.data.repository.UserRepository;
import app.data.sources.PrefHelper;
import app.di.module.AppModule;
import app.di.module.NetworkHelperProvider;
import about.AboutModule;
import about.AboutPresenter;
import family.member.FamilyMemberModule;
import app.addlocation.AddLocationModule;
import app.addlocation.AddLocationPresenter;
import app.office.adapter.OfficeAdapter;
import app.ui.common.dialog.PermissionBottomSheet;
import dashboard.DashboardModule;
import dashboard.DashboardPresenter;
import app.attendance.ui.AttendanceModule;
import app.attendance.ui.AttendancePresenter;
import app.attendance.ui.adapter.AttendanceAdapter;
import app.attendance.history.AttendanceHistoryModule;
import app.ui.master.attendanceform.AttendanceFormFragment;
import app.ui.master.attendanceform.AttendanceFormModule;
import app.ui.master.attendanceform.AttendanceFormPresenter;
import app.comingsoon.ComingSoonFragment;
import app.comingsoon.ComingSoonModule;
import app.comingsoon.ComingSoonPresenter;
import app.myteams.MyTeamsModule;
import app.myteams.MyTeamsPresenter;
import app.teams.adapter.TeamsAdapter;
import j.a.a.a.a.h0.approval.ApprovalModule;
import app.galvero.listener.GalveRoModule;
import testing.listjadwal.addjadwal.AddTestingModule;
import dagger.android.AndroidInjector;
import id.co.fenbetec.absenku.ui.about.AboutActivity;
import id.co.fenbetec.absenku.ui.addfamilymember.AddFamilyMemberActivity;
import id.co.fenbetec.absenku.ui.addmorelocation.AddMoreLocationActivity;
import id.co.fenbetec.absenku.ui.dashboard.DashboardActivity;
import id.co.fenbetec.absenku.ui.master.attendance.AttendanceFragment;
import id.co.fenbetec.absenku.ui.master.attendance.history.AttendanceHistoryActivity;
import id.co.fenbetec.absenku.ui.master.mdashboard.DashboardFragment;
import id.co.fenbetec.absenku.ui.master.myteams.MyTeamsFragment;
import id.co.fenbetec.absenku.ui.requestapproval.approval.ApprovalActivity;
import id.co.fenbetec.absenku.ui.testingtraingteatment.testing.listjadwal.addjadwal.AddTestingActivity;
import id.co.fenbetec.absenku.ui.testingtraingteatment.testing.register.add.GalveRoActivity;
import java.util.Objects;

import javax.inject.Provider;

/**
 * Holds the application-wide providers and builds one injector per screen. Each factory casts the
 * instance it receives and hands it to a fresh module, so every activity or fragment gets its own
 * module and presenter rather than a shared one.
 */
public final class ActivityComponent {

  public final Application application;
  public final AppModule appModule;
  public Provider<Object> configProvider;
  public Provider<Object> apiServiceProvider;
  public Provider<Object> attendanceManualActivityProvider;
  public Provider<Object> errorProvider;
  public Provider<Object> dataSourceProvider;
  public Provider<Object> injectionSlotProvider;
  public Provider<Object> applicationFragmentProvider;
  public Provider<Object> createVdpFactory;
  public Provider<Object> addMoreLocationFactory;
  public Provider<Object> aboutFactory;
  public Provider<Object> changePasswordFactory;
  public Provider<Object> addMoreLocationBuilderProvider;
  public Provider<Object> aboutBuilderProvider;
  public Provider<Object> addMoreLocationProvider;

  public final class GalveRoFactory implements AndroidInjector.Factory {
    public GalveRoFactory(ActivityModule activityModule) {
    }

    /**
     * The cast comes before the null check. A wrong type fails with ClassCastException, while null
     * passes the cast and is then rejected by requireNonNull with a NullPointerException.
     */
    @Override
    public AndroidInjector create(Object object) {
      GalveRoActivity activity = (GalveRoActivity) object;
      Objects.requireNonNull(activity);
      // The third argument is passed as null, so that injector must not rely on it.
      return new GalveRoInjector(new GalveRoModule(), activity, null);
    }
  }

  public final class AddTestingFactory implements AndroidInjector.Factory {
    public AddTestingFactory(ActivityModule activityModule) {
    }

    @Override
    public AndroidInjector create(Object object) {
      AddTestingActivity activity = (AddTestingActivity) object;
      Objects.requireNonNull(activity);
      return new AddTestingInjector(new AddTestingModule(), activity);
    }
  }

  public final class AttendanceHistoryFactory implements AndroidInjector.Factory {
    public AttendanceHistoryFactory(ActivityModule activityModule) {
    }

    @Override
    public AndroidInjector create(Object object) {
      AttendanceHistoryActivity activity = (AttendanceHistoryActivity) object;
      Objects.requireNonNull(activity);
      return new AttendanceHistoryInjector(new AttendanceHistoryModule(), activity);
    }
  }

  public final class ApprovalFactory implements AndroidInjector.Factory {
    public ApprovalFactory(ActivityModule activityModule) {
    }

    @Override
    public AndroidInjector create(Object object) {
      ApprovalActivity activity = (ApprovalActivity) object;
      Objects.requireNonNull(activity);
      return new ApprovalInjector(new ApprovalModule(), activity);
    }
  }

  public final class AddFamilyMemberFactory implements AndroidInjector.Factory {
    public AddFamilyMemberFactory(ActivityModule activityModule) {
    }

    @Override
    public AndroidInjector create(Object object) {
      AddFamilyMemberActivity activity = (AddFamilyMemberActivity) object;
      Objects.requireNonNull(activity);
      // Passes null as the third argument, in the same way as GalveRoFactory.
      return new AddFamilyMemberInjector(new FamilyMemberModule(), activity, null);
    }
  }

  public final class AddMoreLocationInjector implements AndroidInjector {
    public final AddLocationModule addMoreLocationModule;

    public AddMoreLocationInjector(AddLocationModule addMoreLocationModule, AddMoreLocationActivity addMoreLocationActivity) {
      this.addMoreLocationModule = addMoreLocationModule;
    }

    @Override
    public void inject(Object object) {
      AddMoreLocationActivity activity = (AddMoreLocationActivity) object;
      // The presenter needs the user repository, the database repository and a network helper
      // taken from appModule. All three are resolved on every inject call.
      AddLocationPresenter addLocationPresenter = addMoreLocationModule.provideAddLocationPresenter(repository.get(), provideDatabaseRepository(ActivityComponent.this), NetworkHelperProvider.provideNetworkHelper(appModule));
      Objects.requireNonNull(addLocationPresenter, "Cannot return null from a non-@Nullable @Provides method");
      activity.presenter = addLocationPresenter;
      activity.dataHelper = provideFormatter(ActivityComponent.this);
      // The adapter is built from the component's context, not from the activity, so it does not
      // keep a reference to the activity.
      OfficeAdapter officeAdapter = addMoreLocationModule.provideLocationStore(getContext());
      Objects.requireNonNull(officeAdapter, "Cannot return null from a non-@Nullable @Provides method");
      activity.adapter = officeAdapter;
      // The layout manager is requested separately for each injection. It must not be shared
      // between screens, because a RecyclerView layout manager can be attached to only one view.
      activity.layoutManager = provideLayoutManager(ActivityComponent.this);
    }
  }

  public final class AddMoreLocationFactory implements AndroidInjector.Factory {
    public AddMoreLocationFactory(ActivityModule activityModule) {
    }

    @Override
    public AndroidInjector create(Object object) {
      AddMoreLocationActivity activity = (AddMoreLocationActivity) object;
      Objects.requireNonNull(activity);
      return new AddMoreLocationInjector(new AddLocationModule(), activity);
    }
  }



    }

    @Override
    public void inject(Object object) {
      activity.validator = provideFormatter(ActivityComponent.this);
    }
  }

    }

    @Override
    public AndroidInjector create(Object object) {
      Objects.requireNonNull(activity);
    }
  }

  public final class AttendanceFormInjector implements AndroidInjector {
    public final AttendanceFormModule attendanceFormModule;

    public AttendanceFormInjector(AttendanceFormModule attendanceFormModule, AttendanceFormFragment attendanceFormFragment) {
      this.attendanceFormModule = attendanceFormModule;
    }

    @Override
    public void inject(Object object) {
      AttendanceFormFragment fragment = (AttendanceFormFragment) object;
      // Only an AppRepository is built here. The form presenter does not receive a LocalRepository
      // or the database repository.
      AttendanceFormPresenter attendanceFormPresenter = attendanceFormModule.providePresenter(repository.get(), new AppRepository(createApiRepository(), localDataSource.get()),
          NetworkHelperProvider.provideNetworkHelper(appModule));
      Objects.requireNonNull(attendanceFormPresenter, "Cannot return null from a non-@Nullable @Provides method");
      fragment.presenter = attendanceFormPresenter;
      fragment.validator = provideFormatter(ActivityComponent.this);
    }
  }

  public final class AttendanceFormFactory implements AndroidInjector.Factory {
    public AttendanceFormFactory(ActivityModule activityModule) {
    }

    @Override
    public AndroidInjector create(Object object) {
      AttendanceFormFragment fragment = (AttendanceFormFragment) object;
      Objects.requireNonNull(fragment);
      return new AttendanceFormInjector(new AttendanceFormModule(), fragment);
    }
  }


}
