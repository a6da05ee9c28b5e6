/*
 * Wires activities and one fragment to their presenters and helpers through Dagger-style
 * injectors. Each factory's create casts the incoming object to one screen type, rejects null, and
 * pairs that screen with a fresh module inside an injector. The injector's inject later casts its
 * argument the same way, asks the module for a presenter, and writes the results into the screen's
 * public fields. All injectors are inner classes that read the outer component's shared appModule,
 * prefHelperProvider and appRepositoryProvider through DaggerAppComponent.this. Those fields must
 * therefore be set before any inject call, or the first get() or provide call on them fails.
 */
package app.di.component;

import android.app.Application;
import android.view.View;
import app.data.sources.PrefHelper;
import app.data.repository.AppRepository;
import app.data.repository.LocalRepository;
import app.data.repository.UserRepository;
import app.di.module.AppModule;
import app.di.module.NetworkHelperProvider;
import about.AboutModule;
import about.AboutPresenter;
import family.member.FamilyMemberModule;
import app.addlocation.AddLocationModule;
import j.a.a.a.a.f.detailapproval.DetailApprovalModule;
import app.ui.attendance.submit.AttendanceManualModule;
import app.ui.attendance.submit.AttendanceManualPresenter;
import app.ui.checkincheckout.InOutModule;
import app.bellelor.InOutPresenter;
import app.ui.common.adapter.TestingListAdapter;
import app.correction.CorrectionModule;
import app.dailydetail.DailyDetailModule;
import app.dailydetail.DailyDetailPresenter;
import app.application.ApplicationModule;
import app.notification.NotificationModule;
import app.notification.NotificationView;
import app.notification.adapter.NotificationAdapter;
import app.schedule.ScheduleModule;
import app.schedule.SchedulePresenter;
import submission.SubmissionModule;
import submission.SubmissionPresenter;
import app.ui.submission.adapter.CreateOptionAdapter;
import app.submission.adapter.FilterAdapter;
import app.submission.adapter.ProfileAdapter;
import app.submission.adapter.SubmissionAdapter;
import app.submission.adapter.UploadFileAdapter;
import app.submission.create.CreateSubmissionModule;
import app.submission.create.CreateSubmissionPresenter;
import team.ui.TeamModule;
import team.ui.TeamView;
import app.team.adapter.TeamAdapter;
import testing.listjadwal.addjadwal.AddTestingModule;
import testing.listjadwal.addjadwal.AddTestingPresenter;
import app.galvero.listener.GalveRoModule;
import app.viewfile.ui.ViewFileModule;
import app.viewfile.ui.ViewFilePresenter;
import app.map.MapPresenter;
import app.map.MapPresenterModule;
import app.picker.sheet.RecyclerPickerSheet;
import app.timepicker.TimePickerSheet;
import dagger.android.AndroidInjector;
import id.co.fenbetec.absenku.ui.about.AboutActivity;
import id.co.fenbetec.absenku.ui.addfamilymember.AddFamilyMemberActivity;
import id.co.fenbetec.absenku.ui.addmorelocation.AddMoreLocationActivity;
import id.co.fenbetec.absenku.ui.approval.detailapproval.DetailApprovalActivity;
import id.co.fenbetec.absenku.ui.attendancemanual.AttendanceManualActivity;
import id.co.fenbetec.absenku.ui.checkincheckout.InOutActivity;
import id.co.fenbetec.absenku.ui.correction.CorrectionActivity;
import id.co.fenbetec.absenku.ui.dailydetail.DailyDetailActivity;
import id.co.fenbetec.absenku.ui.master.application.ApplicationFragment;
import id.co.fenbetec.absenku.ui.notification.NotificationActivity;
import id.co.fenbetec.absenku.ui.schedule.ScheduleActivity;
import id.co.fenbetec.absenku.ui.submission.SubmissionActivity;
import id.co.fenbetec.absenku.ui.submission.create.CreateSubmissionActivity;
import id.co.fenbetec.absenku.ui.team.TeamActivity;
import id.co.fenbetec.absenku.ui.testingtraingteatment.testing.listjadwal.addjadwal.AddTestingActivity;
import id.co.fenbetec.absenku.ui.testingtraingteatment.testing.register.add.GalveRoActivity;
import id.co.fenbetec.absenku.ui.viewfile.ViewFileActivity;
import id.co.fenbetec.absenku.ui.viewmap.ViewMapActivity;
import java.util.Objects;

import javax.inject.Provider;

// Dagger component: builds the injectors that fill in the dependencies of the activities and fragments.
public final class DaggerAppComponent {
    /**
     * Every presenter built in this class gets its network helper from
     * NetworkHelperProvider.provide(appModule), so a null module reaches each of those calls.
     */
    public AppModule appModule;
    public Application application;
    public Provider<Object> sixthBindingProvider;
    public Provider<Object> seventhBindingProvider;
    public Provider<Object> eighthBindingProvider;
    public Provider<Object> eleventhBindingProvider;
    public Provider<Object> fifteenthBindingProvider;
    public Provider<Object> sixteenthBindingProvider;
    public Provider<Object> thirtySecondBindingProvider;
    public Provider<Object> thirtyThirdBindingProvider;
    public Provider<Object> thirtyFourthBindingProvider;
    public Provider<Object> thirtyFifthBindingProvider;
    public Provider<Object> thirtySixthBindingProvider;
    public Provider<Object> thirtySeventhBindingProvider;
    public Provider<Object> thirtyEighthBindingProvider;
    public Provider<Object> thirtyNinthBindingProvider;
    public Provider<Object> fortiethBindingProvider;
    public Provider<Object> fortyFirstBindingProvider;
    public Provider<Object> fortySecondBindingProvider;
    public Provider<Object> fortyThirdBindingProvider;
    public Provider<Object> fiftyFourthBindingProvider;
    public Provider<Object> sixtiethBindingProvider;
    public Provider<Object> sixtyFirstBindingProvider;
    public Provider<Object> sixtySeventhBindingProvider;
    public Provider<Object> seventyFirstBindingProvider;
    public Provider<Object> seventySixthBindingProvider;
    /**
     * AttendanceManualInjector calls get() on this provider twice per injection, once for
     * UserRepository and once for LocalRepository.
     */
    public Provider<PrefHelper> prefHelperProvider;
    /**
     * get() runs inside each inject call rather than when an injector is created, so the
     * repository is fetched at the moment a screen is injected.
     */
    public Provider<AppRepository> appRepositoryProvider;

    /**
     * Factory for GalveRoActivity; the token argument is accepted but not stored, and each create
     * call returns a new injector.
     */
    public final class GalveRoInjectorFactory implements AndroidInjector.Factory {
        public GalveRoInjectorFactory(InjectorToken token) {}

        @Override
        public AndroidInjector create(Object instance) {
            // The cast throws ClassCastException if this factory is handed a type other than
            // GalveRoActivity. The null check then fails before any module or injector is
            // built.
            GalveRoActivity activity = (GalveRoActivity) instance;
            Objects.requireNonNull(activity);
            // A new GalveRoModule is created for every activity instance, so no module state is
            // shared between two activities.
            return new GalveRoInjector(new GalveRoModule(), activity, null);
        }
    }

    /**
     * Injects the add-testing screen with a presenter, form validator, list adapter and layout
     * manager. The activity given to the constructor is not kept, so inject works only on the
     * object passed to it.
     */
    public final class AddTestingInjector implements AndroidInjector {
        public final AddTestingModule module;

        public AddTestingInjector(AddTestingModule module, AddTestingActivity activity) {
            this.module = module;
        }

        @Override
        public void inject(Object instance) {
            // Throws ClassCastException if this injector is handed any other type, before any
            // dependency is built.
            AddTestingActivity activity = (AddTestingActivity) instance;
            // The repository, database repository and network helper are looked up again on every
            // inject call, and module.providePresenter is called each time, so two injections of
            // one activity call the module twice.
            AddTestingPresenter presenter = module.providePresenter(DaggerAppComponent.this.appRepositoryProvider.get(), DaggerAppComponent.provideDatabaseRepository(DaggerAppComponent.this), NetworkHelperProvider.provide(DaggerAppComponent.this.appModule));
            // A null presenter fails here with this message, before any activity field is
            // assigned, so the activity keeps all its earlier values.
            Objects.requireNonNull(presenter, "Cannot return null from a non-@Nullable @Provides method");
            activity.presenter = presenter;
            // Built through a static helper that takes the component, not the module, so the
            // validator does not depend on AddTestingModule.
            activity.formValidator = DaggerAppComponent.provideFormatter(DaggerAppComponent.this);
            // The adapter is created from the component's context, not from the activity, and is
            // checked for null before assignment just like the presenter.
            TestingListAdapter adapter = module.provideAdapter(DaggerAppComponent.this.getContext());
            Objects.requireNonNull(adapter, "Cannot return null from a non-@Nullable @Provides method");
            activity.adapter = adapter;
            // Assigned last, without a null check, unlike the two module-provided values above.
            activity.layoutManager = DaggerAppComponent.provideLayoutManager(DaggerAppComponent.this);
        }
    }

    /**
     * Factory for AddFamilyMemberActivity: after the cast and null check it pairs the activity
     * with a new FamilyMemberModule, passing null as the injector's third argument.
     */
    public final class AddFamilyMemberInjectorFactory implements AndroidInjector.Factory {
        public AddFamilyMemberInjectorFactory(InjectorToken token) {}

        @Override
        public AndroidInjector create(Object instance) {
            AddFamilyMemberActivity activity = (AddFamilyMemberActivity) instance;
            Objects.requireNonNull(activity);
            return new AddFamilyMemberInjector(new FamilyMemberModule(), activity, null);
        }
    }

    /**
     * Same cast-then-null-check sequence for AddMoreLocationActivity, with a new AddLocationModule
     * per activity.
     */
    public final class AddMoreLocationInjectorFactory implements AndroidInjector.Factory {
        public AddMoreLocationInjectorFactory(InjectorToken token) {}

        @Override
        public AndroidInjector create(Object instance) {
            AddMoreLocationActivity activity = (AddMoreLocationActivity) instance;
            Objects.requireNonNull(activity);
            return new AddMoreLocationInjector(new AddLocationModule(), activity);
        }
    }

    /**
     * Injects only the presenter into the about screen. The activity passed to the constructor is
     * dropped, and the instance given to inject is the one filled in.
     */
    public final class AboutInjector implements AndroidInjector {
        public final AboutModule module;

        public AboutInjector(AboutModule module, AboutActivity activity) {
            this.module = module;
        }

        @Override
        public void inject(Object instance) {
            AboutActivity activity = (AboutActivity) instance;
            // Same three dependencies as the add-testing presenter, all resolved at injection time
            // from the component's shared fields.
            AboutPresenter presenter = module.providePresenter(DaggerAppComponent.this.appRepositoryProvider.get(), DaggerAppComponent.provideDatabaseRepository(DaggerAppComponent.this), NetworkHelperProvider.provide(DaggerAppComponent.this.appModule));
            Objects.requireNonNull(presenter, "Cannot return null from a non-@Nullable @Provides method");
            activity.presenter = presenter;
        }
    }

    /**
     * Creates one AboutInjector per AboutActivity instance, each with its own AboutModule.
     */
    public final class AboutInjectorFactory implements AndroidInjector.Factory {
        public AboutInjectorFactory(InjectorToken token) {}

        @Override
        public AndroidInjector create(Object instance) {
            AboutActivity activity = (AboutActivity) instance;
            Objects.requireNonNull(activity);
            return new AboutInjector(new AboutModule(), activity);
        }
    }

    /**
     * Same pattern applied to a fragment, so a non-ApplicationFragment argument fails at the cast
     * and null fails at the check.
     */
    public final class ApplicationFragmentInjectorFactory implements AndroidInjector.Factory {
        public ApplicationFragmentInjectorFactory(InjectorToken token) {}

        @Override
        public AndroidInjector create(Object instance) {
            ApplicationFragment fragment = (ApplicationFragment) instance;
            Objects.requireNonNull(fragment);
            return new ApplicationFragmentMembersInjector(new ApplicationModule(), fragment);
        }
    }

    /**
     * Factory for CorrectionActivity with a new CorrectionModule for each created injector.
     */
    public final class CorrectionInjectorFactory implements AndroidInjector.Factory {
        public CorrectionInjectorFactory(InjectorToken token) {}

        @Override
        public AndroidInjector create(Object instance) {
            CorrectionActivity activity = (CorrectionActivity) instance;
            Objects.requireNonNull(activity);
            return new CorrectionInjector(new CorrectionModule(), activity);
        }
    }

    /**
     * Factory for DetailApprovalActivity; a wrong type or null is rejected before the module is
     * created.
     */
    public final class DetailApprovalInjectorFactory implements AndroidInjector.Factory {
        public DetailApprovalInjectorFactory(InjectorToken token) {}

        @Override
        public AndroidInjector create(Object instance) {
            DetailApprovalActivity activity = (DetailApprovalActivity) instance;
            Objects.requireNonNull(activity);
            return new DetailApprovalInjector(new DetailApprovalModule(), activity);
        }
    }




    /**
     * Injects the manual attendance screen with a presenter that needs five dependencies, more
     * than the other presenters here, plus a form validator.
     */
    public final class AttendanceManualInjector implements AndroidInjector {
        public final AttendanceManualModule module;

        public AttendanceManualInjector(AttendanceManualModule module, AttendanceManualActivity activity) {
            this.module = module;
        }

        @Override
        public void inject(Object instance) {
            AttendanceManualActivity activity = (AttendanceManualActivity) instance;
            // createApiRepository is called once for UserRepository and once for LocalRepository,
            // and prefHelperProvider.get() is also called twice. Both repositories are therefore
            // built from separate calls rather than a single shared lookup.
            AttendanceManualPresenter presenter = module.providePresenter(DaggerAppComponent.this.appRepositoryProvider.get(), DaggerAppComponent.provideDatabaseRepository(DaggerAppComponent.this), new UserRepository(DaggerAppComponent.this.createApiRepository(), DaggerAppComponent.this.prefHelperProvider.get()),
                    new LocalRepository(DaggerAppComponent.this.createApiRepository(), DaggerAppComponent.this.prefHelperProvider.get()), NetworkHelperProvider.provide(DaggerAppComponent.this.appModule));
            // Checked before assignment, so a null from the module leaves both the presenter and
            // the form validator unset on the activity.
            Objects.requireNonNull(presenter, "Cannot return null from a non-@Nullable @Provides method");
            activity.presenter = presenter;
            // Set after the presenter, through the same static helper the add-testing injector
            // uses.
            activity.formValidator = DaggerAppComponent.provideFormatter(DaggerAppComponent.this);
        }
    }

    /**
     * Factory for AttendanceManualActivity; every create call builds a new AttendanceManualModule
     * and injector.
     */
    public final class AttendanceManualInjectorFactory implements AndroidInjector.Factory {
        public AttendanceManualInjectorFactory(InjectorToken token) {}

        @Override
        public AndroidInjector create(Object instance) {
            AttendanceManualActivity activity = (AttendanceManualActivity) instance;
            Objects.requireNonNull(activity);
            return new AttendanceManualInjector(new AttendanceManualModule(), activity);
        }
    }

}
