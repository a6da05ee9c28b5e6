package app.di.component;

import android.app.Application;
import android.support.v4.media.session.MediaSessionCompat;
import android.view.View;
import app.data.repository.AppRepository;
import app.data.repository.LocalRepository;
import app.data.repository.UserRepository;
import app.data.sources.PrefHelper;
import app.di.module.AppModule;
import app.di.module.NetworkHelperProvider;
import about.AboutModule;
import about.AboutPresenter;
import family.member.FamilyMemberModule;
import family.member.FamilyMemberPresenter;
import app.addlocation.AddLocationModule;
import app.addlocation.AddLocationPresenter;
import app.office.adapter.OfficeAdapter;
import app.ui.common.helper.FileHelper;
import detaillocation.DetailLocationModule;
import detaillocation.DetailLocationPresenter;
import app.digitalid.DigitalIdModule;
import app.digitalid.DigitalIdPresenter;
import app.editfamily.listener.FamilyDataModule;
import app.editfamily.listener.FamilyDataPresenter;
import app.family.gender.GenderAdapter;
import app.editphoto.EditPhotoModule;
import app.editphoto.EditPhotoPresenter;
import app.torberia.TorbeRiaModule;
import app.torberia.TorbeRiaPresenter;
import app.district.adapter.DistrictAdapter;
import app.application.ApplicationModule;
import app.comingsoon.ComingSoonFragment;
import app.comingsoon.ComingSoonModule;
import app.ui.memberdetail.MemberDetailModule;
import app.ui.memberdetail.MemberDetailView;
import overtime.OvertimeModule;
import overtime.OvertimePresenter;
import overtime.adapter.ApprovalHistoryAdapter;
import overtime.adapter.AttachFileAdapter;
import overtime.adapter.OvertimeAdapter;
import overtime.detail.DetailOvertimePresenter;
import overtime.detail.OvertimeDetailModule;
import app.profile.family.KidAdapter;
import app.profile.family.SpouseAdapter;
import app.scanqrcode.ScanQrcodeModule;
import app.scanqrcode.ScanQrcodePresenter;
import j.a.a.a.a.shift.ShiftModule;
import j.a.a.a.a.shift.ShiftPresenter;
import j.a.a.a.a.shift.adapter.AttendanceAdapter;
import app.submission.adapter.UploadFileAdapter;
import app.teamreport.create.TeamReportModule;
import app.galvero.listener.GalveRoModule;
import dagger.android.AndroidInjector;
import id.co.fenbetec.absenku.ui.about.AboutActivity;
import id.co.fenbetec.absenku.ui.addfamilymember.AddFamilyMemberActivity;
import id.co.fenbetec.absenku.ui.addmorelocation.AddMoreLocationActivity;
import id.co.fenbetec.absenku.ui.detaillocation.DetailLocationActivity;
import id.co.fenbetec.absenku.ui.digitalid.DigitalIdActivity;
import id.co.fenbetec.absenku.ui.editfamilydata.EditFamilyDataActivity;
import id.co.fenbetec.absenku.ui.editphoto.EditPhotoActivity;
import id.co.fenbetec.absenku.ui.edituniform.TorbeRiaActivity;
import id.co.fenbetec.absenku.ui.master.application.ApplicationFragment;
import id.co.fenbetec.absenku.ui.memberdetail.MemberDetailActivity;
import id.co.fenbetec.absenku.ui.overtime.OvertimeActivity;
import id.co.fenbetec.absenku.ui.overtime.detail.DetailOvertimeActivity;
import id.co.fenbetec.absenku.ui.scanqrcode.ScanQrcodeActivity;
import id.co.fenbetec.absenku.ui.shiftschedule.ShiftActivity;
import id.co.fenbetec.absenku.ui.teamreport.create.CreateTeamReportActivity;
import id.co.fenbetec.absenku.ui.testingtraingteatment.testing.register.add.GalveRoActivity;
import java.util.Objects;

import javax.inject.Provider;

// Dagger component: injector factories and the injectors that fill the fields of the
// activities and fragments.
public final class ActivityComponent {
    public final AppModule appModule;
    public final Application application;
    public Provider<Object> firstFactoryProvider;
    public Provider<Object> secondFactoryProvider;
    public Provider<Object> thirdFactoryProvider;
    public Provider<Object> fourthFactoryProvider;
    public Provider<Object> fifthFactoryProvider;
    public Provider<Object> sixthFactoryProvider;
    public Provider<Object> seventhFactoryProvider;
    public Provider<Object> eighthFactoryProvider;
    public Provider<Object> ninthFactoryProvider;
    public Provider<Object> tenthFactoryProvider;
    public Provider<Object> eleventhFactoryProvider;
    public Provider<Object> twelfthFactoryProvider;
    public Provider<Object> thirteenthFactoryProvider;
    public Provider<Object> fourteenthFactoryProvider;
    public Provider<Object> fifteenthFactoryProvider;
    public Provider<Object> sixteenthFactoryProvider;
    public Provider<Object> seventeenthFactoryProvider;
    public Provider<Object> eighteenthFactoryProvider;
    public Provider<Object> nineteenthFactoryProvider;
    public Provider<Object> twentiethFactoryProvider;
    public Provider<Object> twentyFirstFactoryProvider;
    public Provider<Object> twentySecondFactoryProvider;
    public Provider<Object> twentyThirdFactoryProvider;
    public Provider<Object> twentyFourthFactoryProvider;
    public Provider<PrefHelper> localDataSource;
    public Provider<UserRepository> repository;

    /**
     * Each factory casts the object it gets to its one screen type, so passing any other type
     * fails with a ClassCastException. A null passes the cast and is then rejected by
     * requireNonNull with a NullPointerException. No injector is built in either case.
     */
    public final class GalveRoFactory implements AndroidInjector.Factory {
        // The access argument is never read.
        public GalveRoFactory(ComponentAccess access) {}

        @Override
        public AndroidInjector create(Object galveRoActivityInstance) {
            // The cast comes before the null check because a cast of null succeeds; the check on
            // the next line is what stops a null screen.
            GalveRoActivity galveRoActivity = (GalveRoActivity) galveRoActivityInstance;
            Objects.requireNonNull(galveRoActivity);
            // The third argument is passed as null. The injector gets only a fresh module and the
            // activity.
            return new GalveRoInjector(new GalveRoModule(), galveRoActivity, null);
        }
    }

    public final class CreateTeamReportFactory implements AndroidInjector.Factory {
        public CreateTeamReportFactory(ComponentAccess access) {}

        @Override
        public AndroidInjector create(Object createTeamReportActivityInstance) {
            CreateTeamReportActivity createTeamReportActivity =
                    (CreateTeamReportActivity) createTeamReportActivityInstance;
            Objects.requireNonNull(createTeamReportActivity);
            // A new TeamReportModule is made for every screen instance, so no module state carries
            // over between two openings of this screen.
            return new CreateTeamReportInjector(new TeamReportModule(), createTeamReportActivity, null);
        }
    }

    /**
     * Fills AboutActivity.presenter. The activity passed to the constructor is not kept; only the
     * object given to inject is written to.
     */
    public final class AboutInjector implements AndroidInjector {
        public final AboutModule aboutModule;

        public AboutInjector(AboutModule aboutModuleParam, AboutActivity aboutActivityParam) {
            aboutModule = aboutModuleParam;
        }

        @Override
        public void inject(Object aboutActivityInjected) {
            AboutActivity instance = (AboutActivity) aboutActivityInjected;
            // The repository provider is read on every injection, so each injection gets whatever
            // that provider hands out at that moment. The database repository and network helper
            // come from static helpers on the component.
            AboutPresenter presenter = aboutModule.provideAboutPresenter(ActivityComponent.this.repository.get(),
                    ActivityComponent.provideDatabaseRepository(ActivityComponent.this),
                    NetworkHelperProvider.provideNetworkHelper(ActivityComponent.this.appModule));
            // A null presenter from the module ends the injection here with a
            // NullPointerException, and the field is left unset.
            Objects.requireNonNull(presenter, "Cannot return null from a non-@Nullable @Provides method");
            instance.presenter = presenter;
        }
    }

    public final class AboutFactory implements AndroidInjector.Factory {
        public AboutFactory(ComponentAccess access) {}

        @Override
        public AndroidInjector create(Object aboutActivityInstance) {
            AboutActivity aboutActivity = (AboutActivity) aboutActivityInstance;
            Objects.requireNonNull(aboutActivity);
            // Builds the injector with a new AboutModule. The activity is handed over but not
            // stored by this injector.
            return new AboutInjector(new AboutModule(), aboutActivity);
        }
    }

    public final class ApplicationFragmentFactory implements AndroidInjector.Factory {
        public ApplicationFragmentFactory(ComponentAccess access) {}

        @Override
        public AndroidInjector create(Object applicationFragmentInstance) {
            ApplicationFragment applicationFragment = (ApplicationFragment) applicationFragmentInstance;
            Objects.requireNonNull(applicationFragment);
            // The fragment injectors follow the same pattern as the activity ones: one fresh
            // module per instance and a cast-and-null check first.
            return new ApplicationFragmentMembersInjector(new ApplicationModule(), applicationFragment);
        }
    }

    public final class ComingSoonFactory implements AndroidInjector.Factory {
        public ComingSoonFactory(ComponentAccess access) {}

        @Override
        public AndroidInjector create(Object comingSoonFragmentInstance) {
            ComingSoonFragment comingSoonFragment = (ComingSoonFragment) comingSoonFragmentInstance;
            Objects.requireNonNull(comingSoonFragment);
            return new ComingSoonInjector(new ComingSoonModule(), comingSoonFragment);
        }
    }

    /**
     */







}
