package app.di.component;

import android.app.Application;
import android.app.ProgressDialog;
import android.view.View;
import app.data.repository.UserRepository;
import app.di.module.AppModule;
import app.di.module.NetworkHelperProvider;
import about.AboutModule;
import about.AboutPresenter;
import family.member.FamilyMemberModule;
import app.addlocation.AddLocationModule;
import app.addlocation.AddLocationPresenter;
import app.office.adapter.OfficeAdapter;
import app.jadwal.adapter.JadwalRtaAdapter;
import app.jadwal.adapter.JadwalRtaAltAdapter;
import app.application.ApplicationModule;
import app.dashboard.DashboardModule;
import app.picker.calendar.CalendarPickerSheet;
import app.picker.click.Formatter;
import app.picker.sheet.SinglePickerSheet;
import app.timepicker.TimePickerSheet;
import app.ui.report.adapter.MemberDispositionAdapter;
import app.submission.adapter.UploadFileAdapter;
import app.jadwal.adapter.JadwalRtaExpiredAdapter;
import app.renvolia.presenter.DaftarModule;
import app.renvolia.presenter.DaftarPresenter;
import app.renvolia.presenter.detail.DetailModule;
import app.renvolia.presenter.detail.DetailPresenter;
import testing.listjadwal.presenter.TestingModule;
import testing.listjadwal.presenter.TestingPresenter;
import testing.listjadwal.addjadwal.AddTestingModule;
import testing.listjadwal.addjadwal.AddTestingPresenter;
import testing.register.presenter.RegisterTestingModule;
import testing.register.presenter.RegisterTestingPresenter;
import app.galvero.listener.GalveRoModule;
import app.galvero.listener.GalveRoPresenter;
import app.tracing.listener.TracingModule;
import app.tracing.listener.TracingPresenter;
import app.tracing.create.handlers.CreateTracingModule;
import app.tracing.create.handlers.CreateTracingPresenter;
import j.a.a.a.a.vdp.create.CreateVdpPresenter;
import j.a.a.a.a.vdp.create.VdpCreateModule;
import dagger.android.AndroidInjector;
import id.co.fenbetec.absenku.ui.about.AboutActivity;
import id.co.fenbetec.absenku.ui.addfamilymember.AddFamilyMemberActivity;
import id.co.fenbetec.absenku.ui.addmorelocation.AddMoreLocationActivity;
import id.co.fenbetec.absenku.ui.master.application.ApplicationFragment;
import id.co.fenbetec.absenku.ui.master.mdashboard.DashboardFragment;
import id.co.fenbetec.absenku.ui.testingtraingteatment.testing.renvolia.DaftarActivity;
import id.co.fenbetec.absenku.ui.testingtraingteatment.testing.renvolia.detail.DetailDaftarActivity;
import id.co.fenbetec.absenku.ui.testingtraingteatment.testing.listjadwal.TestingActivity;
import id.co.fenbetec.absenku.ui.testingtraingteatment.testing.listjadwal.addjadwal.AddTestingActivity;
import id.co.fenbetec.absenku.ui.testingtraingteatment.testing.register.RegisterTestingActivity;
import id.co.fenbetec.absenku.ui.testingtraingteatment.testing.register.add.GalveRoActivity;
import id.co.fenbetec.absenku.ui.testingtraingteatment.tracing.TracingActivity;
import id.co.fenbetec.absenku.ui.testingtraingteatment.tracing.create.CreateTracingActivity;
import id.co.fenbetec.absenku.ui.vdp.create.CreateVdpActivity;
import java.util.Objects;

import javax.inject.Provider;

public final class ActivityComponent {

    public final AppModule appModule;
    public final Application application;
    public Provider<Object> injectorFactoryProvider1;
    public Provider<Object> injectorFactoryProvider2;
    public Provider<Object> injectorFactoryProvider3;
    public Provider<Object> injectorFactoryProvider4;
    public Provider<Object> injectorFactoryProvider5;
    public Provider<Object> injectorFactoryProvider6;
    public Provider<Object> injectorFactoryProvider7;
    public Provider<Object> injectorFactoryProvider8;
    public Provider<Object> injectorFactoryProvider9;
    public Provider<Object> injectorFactoryProvider10;
    public Provider<Object> injectorFactoryProvider11;
    public Provider<Object> injectorFactoryProvider12;
    public Provider<Object> injectorFactoryProvider13;
    public Provider<Object> injectorFactoryProvider14;
    public Provider<Object> injectorFactoryProvider15;
    public Provider<Object> injectorFactoryProvider16;
    public Provider<Object> injectorFactoryProvider17;
    public Provider<Object> injectorFactoryProvider18;
    public Provider<Object> injectorFactoryProvider19;
    public Provider<Object> injectorFactoryProvider20;
    public Provider<Object> injectorFactoryProvider21;
    public Provider<Object> injectorFactoryProvider22;
    public Provider<Object> injectorFactoryProvider23;
    public Provider<Object> injectorFactoryProvider24;
    public Provider<Object> injectorFactoryProvider25;
    public Provider<Object> injectorFactoryProvider26;
    public Provider<Object> injectorFactoryProvider27;
    public Provider<UserRepository> repository;

    /**
     * Maps an AddFamilyMemberActivity to its injector. The ActivityModule argument is never read,
     * and every create call builds a fresh FamilyMemberModule.
     */
    public final class AddFamilyMemberFactory implements AndroidInjector.Factory {
        public AddFamilyMemberFactory(ActivityModule module) {
        }

        @Override
        public AndroidInjector create(Object instance) {
            // The cast comes before the null check. A wrong type fails with ClassCastException,
            // and a null passes the cast and then fails with NullPointerException.
            AddFamilyMemberActivity input = (AddFamilyMemberActivity) instance;
            Objects.requireNonNull(input);
            // The third argument is passed as null, so the injector must not depend on an
            // ActivityModule.
            return new AddFamilyMemberInjector(new FamilyMemberModule(), input, null);
        }
    }

    /**
     * Builds an injector for AddMoreLocationActivity. A fresh AddLocationModule is made on each
     * create call, so no module state carries over between activity instances.
     */
    public final class AddMoreLocationFactory implements AndroidInjector.Factory {
        public AddMoreLocationFactory(ActivityModule module) {
        }

        @Override
        public AndroidInjector create(Object instance) {
            AddMoreLocationActivity input = (AddMoreLocationActivity) instance;
            Objects.requireNonNull(input);
            return new AddMoreLocationInjector(new AddLocationModule(), input);
        }
    }

    /**
     * Fills the presenter, validator, office list adapter and layout manager of
     * AddMoreLocationActivity. The activity passed to the constructor is not stored; inject uses
     * only the instance it is given.
     */
    public final class AddMoreLocationInjector implements AndroidInjector {
        public final AddLocationModule addMoreLocationModule;

        /**
         * The activity parameter is accepted but ignored.
         */
        public AddMoreLocationInjector(AddLocationModule addMoreLocationModule, AddMoreLocationActivity addMoreLocationActivity) {
            this.addMoreLocationModule = addMoreLocationModule;

        }

        /**
         * The instance must be an AddMoreLocationActivity, or the cast throws ClassCastException.
         */
        @Override
        public void inject(Object instance) {
            AddMoreLocationActivity input = (AddMoreLocationActivity) instance;
            // A new presenter is built on every inject call, and repository.get() is read at that
            // moment. A repository provider that is still null, or one that returns null, fails
            // here before any field of the activity is set.
            AddLocationPresenter provideAddLocationPresenter = addMoreLocationModule.provideAddLocationPresenter(repository.get(), provideDatabaseRepository(ActivityComponent.this), NetworkHelperProvider.provideNetworkHelper(appModule));
            // Provider methods must not return null. A null presenter fails injection at once, so
            // it never surfaces later as a null field inside the activity.
            Objects.requireNonNull(provideAddLocationPresenter, "Cannot return null from a non-@Nullable @Provides method");
            input.presenter = provideAddLocationPresenter;
            // These are separate calls to provideFormatter and provideLayoutManager. The activity
            // gets whatever those helpers return, so any sharing of instances between screens is
            // decided there, not here.
            input.formValidator = provideFormatter(ActivityComponent.this);
            // The adapter is built from getContext(), the component-wide context, not from the
            // activity itself.
            OfficeAdapter provideLocationStore = addMoreLocationModule.provideLocationStore(getContext());
            Objects.requireNonNull(provideLocationStore, "Cannot return null from a non-@Nullable @Provides method");
            input.officeAdapter = provideLocationStore;
            input.layoutManager = provideLayoutManager(ActivityComponent.this);
        }
    }

    /**
     * Builds an AboutInjector with a fresh AboutModule on each create call. The ActivityModule
     * constructor argument is unused.
     */
    public final class AboutFactory implements AndroidInjector.Factory {
        public AboutFactory(ActivityModule module) {
        }

        @Override
        public AndroidInjector create(Object instance) {
            AboutActivity input = (AboutActivity) instance;
            Objects.requireNonNull(input);
            return new AboutInjector(new AboutModule(), input);
        }
    }

    /**
     * Injects only the presenter into AboutActivity. The activity given to the constructor is not
     * kept.
     */
    public final class AboutInjector implements AndroidInjector {
        public final AboutModule aboutModule;

        public AboutInjector(AboutModule aboutModule, AboutActivity aboutActivity) {
            this.aboutModule = aboutModule;

        }

        @Override
        public void inject(Object instance) {
            AboutActivity input = (AboutActivity) instance;
            // Uses the same three dependencies as the other presenters: the user repository, the
            // database repository and a network helper built from appModule.
            AboutPresenter provideAboutPresenter = aboutModule.provideAboutPresenter(repository.get(), provideDatabaseRepository(ActivityComponent.this), NetworkHelperProvider.provideNetworkHelper(appModule));
            Objects.requireNonNull(provideAboutPresenter, "Cannot return null from a non-@Nullable @Provides method");
            input.presenter = provideAboutPresenter;
        }
    }

    /**
     * Creates the members injector for ApplicationFragment with a new ApplicationModule each time.
     */
    public final class ApplicationFragmentFactory implements AndroidInjector.Factory {
        public ApplicationFragmentFactory(ActivityModule module) {
        }

        @Override
        public AndroidInjector create(Object instance) {
            ApplicationFragment input = (ApplicationFragment) instance;
            Objects.requireNonNull(input);
            return new ApplicationFragmentMembersInjector(new ApplicationModule(), input);
        }
    }

    /**
     * Creates the DashboardFragment injector with a new DashboardModule and a null ActivityModule.
     */
    public final class DashboardFragmentBuilder implements AndroidInjector.Factory {
        public DashboardFragmentBuilder(ActivityModule module) {
        }

        @Override
        public AndroidInjector create(Object instance) {
            DashboardFragment input = (DashboardFragment) instance;
            Objects.requireNonNull(input);
            return new DashboardFragmentInjector(new DashboardModule(), input, null);
        }
    }

    /**
     * Injects TracingActivity: the presenter, the validator, the list adapter with its layout
     * manager, and a dialog together with its view built from the stored activity.
     */
    public final class TracingInjector implements AndroidInjector {
        public final TracingModule tracingModule;
        public final TracingActivity activity;

        public TracingInjector(TracingModule tracingModule, TracingActivity activity, ActivityModule module) {
            this.tracingModule = tracingModule;
            this.activity = activity;
        }

        @Override
        public void inject(Object instance) {
            TracingActivity input = (TracingActivity) instance;
            TracingPresenter provideTracingPresenter = tracingModule.provideTracingPresenter(repository.get(), provideDatabaseRepository(ActivityComponent.this), NetworkHelperProvider.provideNetworkHelper(appModule));
            Objects.requireNonNull(provideTracingPresenter, "Cannot return null from a non-@Nullable @Provides method");
            input.presenter = provideTracingPresenter;
            input.formValidator = provideFormatter(ActivityComponent.this);
            JadwalRtaExpiredAdapter provideTracingAdapter = tracingModule.provideTracingAdapter(getContext());
            Objects.requireNonNull(provideTracingAdapter, "Cannot return null from a non-@Nullable @Provides method");
            input.tracingAdapter = provideTracingAdapter;
            input.layoutManager = provideLayoutManager(ActivityComponent.this);
            // The dialog is built from the activity captured at creation time, so the injector is
            // tied to that one activity.
            com.google.android.material.bottomsheet.BottomSheetDialog provideDialog = tracingModule.provideDialog(activity);
            Objects.requireNonNull(provideDialog, "Cannot return null from a non-@Nullable @Provides method");
            input.dialog = provideDialog;
            View provideDialogView = tracingModule.provideDialogView(activity);
            Objects.requireNonNull(provideDialogView, "Cannot return null from a non-@Nullable @Provides method");
            input.dialogView = provideDialogView;
        }
    }

    /**
     * Creates a TracingInjector with a fresh TracingModule for each activity instance.
     */
    public final class TracingFactory implements AndroidInjector.Factory {
        public TracingFactory(ActivityModule module) {
        }

        @Override
        public AndroidInjector create(Object instance) {
            TracingActivity input = (TracingActivity) instance;
            Objects.requireNonNull(input);
            return new TracingInjector(new TracingModule(), input, null);
        }
    }

    /**
     * Injects DetailDaftarActivity, which shows three lists. Each list gets its own adapter and
     * its own layout manager call.
     */
    public final class DetailDaftarInjector implements AndroidInjector {
        public final DetailModule detailModule;
        public final DetailDaftarActivity activity;

        public DetailDaftarInjector(DetailModule detailModule, DetailDaftarActivity activity, ActivityModule module) {
            this.detailModule = detailModule;
            this.activity = activity;
        }

        @Override
        public void inject(Object instance) {
            DetailDaftarActivity input = (DetailDaftarActivity) instance;
            DetailPresenter provideDetailPresenter = detailModule.provideDetailPresenter(repository.get(), provideDatabaseRepository(ActivityComponent.this), NetworkHelperProvider.provideNetworkHelper(appModule));
            Objects.requireNonNull(provideDetailPresenter, "Cannot return null from a non-@Nullable @Provides method");
            input.presenter = provideDetailPresenter;
            input.formValidator = provideFormatter(ActivityComponent.this);
            JadwalRtaAdapter provideJadwalRtaAdapter = detailModule.provideJadwalRtaAdapter(getContext());
            Objects.requireNonNull(provideJadwalRtaAdapter, "Cannot return null from a non-@Nullable @Provides method");
            input.jadwalRtaAdapter = provideJadwalRtaAdapter;
            // Each of the three lists calls provideLayoutManager separately. A single manager is
            // not meant to be attached to more than one list.
            input.jadwalRtaLayoutManager = provideLayoutManager(ActivityComponent.this);
            JadwalRtaAltAdapter provideJadwalRtaAltAdapter = detailModule.provideJadwalRtaAltAdapter(getContext());
            Objects.requireNonNull(provideJadwalRtaAltAdapter, "Cannot return null from a non-@Nullable @Provides method");
            input.jadwalRtaAltAdapter = provideJadwalRtaAltAdapter;
            input.jadwalRtaAltLayoutManager = provideLayoutManager(ActivityComponent.this);
            MemberDispositionAdapter provideMemberDispositionAdapter = detailModule.provideMemberDispositionAdapter(getContext());
            Objects.requireNonNull(provideMemberDispositionAdapter, "Cannot return null from a non-@Nullable @Provides method");
            input.memberDispositionAdapter = provideMemberDispositionAdapter;
            input.memberDispositionLayoutManager = provideLayoutManager(ActivityComponent.this);
            // The progress dialog is built from the stored activity, since a dialog needs an
            // activity rather than the component context.
            ProgressDialog provideProgressDialog = detailModule.provideProgressDialog(activity);
            Objects.requireNonNull(provideProgressDialog, "Cannot return null from a non-@Nullable @Provides method");
            input.progressDialog = provideProgressDialog;
        }
    }

    /**
     * Creates a DetailDaftarInjector with a new DetailModule and a null ActivityModule.
     */
    public final class DetailDaftarFactory implements AndroidInjector.Factory {
        public DetailDaftarFactory(ActivityModule module) {
        }

        @Override
        public AndroidInjector create(Object instance) {
            DetailDaftarActivity input = (DetailDaftarActivity) instance;
            Objects.requireNonNull(input);
            return new DetailDaftarInjector(new DetailModule(), input, null);
        }
    }

    /**
     * Injects GalveRoActivity. The field set matches CreateTracingActivity, plus a schedule
     * list adapter and its layout manager.
     */
    public final class GalveRoInjector implements AndroidInjector {
        public final GalveRoModule galveRoModule;
        public final GalveRoActivity activity;

        public GalveRoInjector(GalveRoModule galveRoModule, GalveRoActivity activity, ActivityModule module) {
            this.galveRoModule = galveRoModule;
            this.activity = activity;
        }

        @Override
        public void inject(Object instance) {
            GalveRoActivity input = (GalveRoActivity) instance;
            GalveRoPresenter provideGalveRoPresenter = galveRoModule.provideGalveRoPresenter(repository.get(), provideDatabaseRepository(ActivityComponent.this), NetworkHelperProvider.provideNetworkHelper(appModule));
            Objects.requireNonNull(provideGalveRoPresenter, "Cannot return null from a non-@Nullable @Provides method");
            input.presenter = provideGalveRoPresenter;
            input.formValidator = provideFormatter(ActivityComponent.this);
            SinglePickerSheet provideSinglePickerSheet = galveRoModule.provideSinglePickerSheet();
            Objects.requireNonNull(provideSinglePickerSheet, "Cannot return null from a non-@Nullable @Provides method");
            input.singlePickerSheet = provideSinglePickerSheet;
            // The second picker sheet is requested with its own call rather than copied from the
            // first field.
            SinglePickerSheet provideSinglePickerSheet2 = galveRoModule.provideSinglePickerSheet();
            Objects.requireNonNull(provideSinglePickerSheet2, "Cannot return null from a non-@Nullable @Provides method");
            input.secondSinglePickerSheet = provideSinglePickerSheet2;
            com.google.android.material.bottomsheet.BottomSheetDialog provideDialog = galveRoModule.provideDialog(activity);
            Objects.requireNonNull(provideDialog, "Cannot return null from a non-@Nullable @Provides method");
            input.dialog = provideDialog;
            TimePickerSheet provideTimePickerSheet = galveRoModule.provideTimePickerSheet();
            Objects.requireNonNull(provideTimePickerSheet, "Cannot return null from a non-@Nullable @Provides method");
            input.timePickerSheet = provideTimePickerSheet;
            CalendarPickerSheet provideCalendarPickerSheet = galveRoModule.provideCalendarPickerSheet();
            Objects.requireNonNull(provideCalendarPickerSheet, "Cannot return null from a non-@Nullable @Provides method");
            input.calendarPickerSheet = provideCalendarPickerSheet;
            View provideDialogView = galveRoModule.provideDialogView(activity);
            Objects.requireNonNull(provideDialogView, "Cannot return null from a non-@Nullable @Provides method");
            input.dialogView = provideDialogView;
            TimePickerSheet provideTimePickerSheet2 = galveRoModule.provideTimePickerSheet();
            Objects.requireNonNull(provideTimePickerSheet2, "Cannot return null from a non-@Nullable @Provides method");
            input.secondTimePickerSheet = provideTimePickerSheet2;
            // The schedule adapter and the upload adapter each get a separate layout manager call,
            // one per list.
            JadwalRtaAdapter provideJadwalRtaAdapter = galveRoModule.provideJadwalRtaAdapter(getContext());
            Objects.requireNonNull(provideJadwalRtaAdapter, "Cannot return null from a non-@Nullable @Provides method");
            input.jadwalRtaAdapter = provideJadwalRtaAdapter;
            input.jadwalRtaLayoutManager = provideLayoutManager(ActivityComponent.this);
            UploadFileAdapter provideUploadFileAdapter = galveRoModule.provideUploadFileAdapter(getContext());
            Objects.requireNonNull(provideUploadFileAdapter, "Cannot return null from a non-@Nullable @Provides method");
            input.uploadFileAdapter = provideUploadFileAdapter;
            input.uploadFileLayoutManager = provideLayoutManager(ActivityComponent.this);
        }
    }

    /**
     * Creates an GalveRoInjector with a fresh GalveRoModule per create call.
     */
    public final class GalveRoFactory implements AndroidInjector.Factory {
        public GalveRoFactory(ActivityModule module) {
        }

        @Override
        public AndroidInjector create(Object instance) {
            GalveRoActivity input = (GalveRoActivity) instance;
            Objects.requireNonNull(input);
            return new GalveRoInjector(new GalveRoModule(), input, null);
        }
    }

    /**
     * Injects DaftarActivity: the presenter, the validator, the list adapter with its layout
     * manager, and a dialog with its view built from the stored activity.
     */
    public final class DaftarInjector implements AndroidInjector {
        public final DaftarModule daftarModule;
        public final DaftarActivity activity;

        public DaftarInjector(DaftarModule daftarModule, DaftarActivity activity, ActivityModule module) {
            this.daftarModule = daftarModule;
            this.activity = activity;
        }

        @Override
        public void inject(Object instance) {
            DaftarActivity input = (DaftarActivity) instance;
            DaftarPresenter provideDaftarPresenter = daftarModule.provideDaftarPresenter(repository.get(), provideDatabaseRepository(ActivityComponent.this), NetworkHelperProvider.provideNetworkHelper(appModule));
            Objects.requireNonNull(provideDaftarPresenter, "Cannot return null from a non-@Nullable @Provides method");
            input.presenter = provideDaftarPresenter;
            input.formValidator = provideFormatter(ActivityComponent.this);
            JadwalRtaAdapter provideDaftarAdapter = daftarModule.provideDaftarAdapter(getContext());
            Objects.requireNonNull(provideDaftarAdapter, "Cannot return null from a non-@Nullable @Provides method");
            input.daftarAdapter = provideDaftarAdapter;
            input.layoutManager = provideLayoutManager(ActivityComponent.this);
            com.google.android.material.bottomsheet.BottomSheetDialog provideDialog = daftarModule.provideDialog(activity);
            Objects.requireNonNull(provideDialog, "Cannot return null from a non-@Nullable @Provides method");
            input.dialog = provideDialog;
            View provideDialogView = daftarModule.provideDialogView(activity);
            Objects.requireNonNull(provideDialogView, "Cannot return null from a non-@Nullable @Provides method");
            input.dialogView = provideDialogView;
        }
    }

    /**
     * Creates a DaftarInjector with a new DaftarModule each time.
     */
    public final class DaftarFactory implements AndroidInjector.Factory {
        public DaftarFactory(ActivityModule module) {
        }

        @Override
        public AndroidInjector create(Object instance) {
            DaftarActivity input = (DaftarActivity) instance;
            Objects.requireNonNull(input);
            return new DaftarInjector(new DaftarModule(), input, null);
        }
    }

    /**
     * Injects only the presenter and the form validator into RegisterTestingActivity. The activity
     * given to the constructor is not stored.
     */
    public final class RegisterTestingInjector implements AndroidInjector {
        public final RegisterTestingModule registerTestingModule;

        public RegisterTestingInjector(RegisterTestingModule registerTestingModule, RegisterTestingActivity registerTestingActivity) {
            this.registerTestingModule = registerTestingModule;
        }

        @Override
        public void inject(Object instance) {
            RegisterTestingActivity input = (RegisterTestingActivity) instance;
            RegisterTestingPresenter provideRegisterTestingPresenter = registerTestingModule.provideRegisterTestingPresenter(repository.get(), provideDatabaseRepository(ActivityComponent.this), NetworkHelperProvider.provideNetworkHelper(appModule));
            Objects.requireNonNull(provideRegisterTestingPresenter, "Cannot return null from a non-@Nullable @Provides method");
            input.presenter = provideRegisterTestingPresenter;
            input.formValidator = provideFormatter(ActivityComponent.this);
        }
    }

    /**
     * Creates a RegisterTestingInjector with a new RegisterTestingModule. The ActivityModule
     * argument is unused.
     */
    public final class RegisterTestingFactory implements AndroidInjector.Factory {
        public RegisterTestingFactory(ActivityModule module) {
        }

        @Override
        public AndroidInjector create(Object instance) {
            RegisterTestingActivity input = (RegisterTestingActivity) instance;
            Objects.requireNonNull(input);
            return new RegisterTestingInjector(new RegisterTestingModule(), input);
        }
    }

    /**
     * Injects AddTestingActivity with the presenter, the validator and a schedule list adapter
     * with its layout manager.
     */
    public final class AddTestingInjector implements AndroidInjector {
        public final AddTestingModule addTestingModule;

        public AddTestingInjector(AddTestingModule addTestingModule, AddTestingActivity addTestingActivity) {
            this.addTestingModule = addTestingModule;
        }

        @Override
        public void inject(Object instance) {
            AddTestingActivity input = (AddTestingActivity) instance;
            AddTestingPresenter provideAddTestingPresenter = addTestingModule.provideAddTestingPresenter(repository.get(), provideDatabaseRepository(ActivityComponent.this), NetworkHelperProvider.provideNetworkHelper(appModule));
            Objects.requireNonNull(provideAddTestingPresenter, "Cannot return null from a non-@Nullable @Provides method");
            input.presenter = provideAddTestingPresenter;
            input.formValidator = provideFormatter(ActivityComponent.this);
            JadwalRtaAdapter provideJadwalRtaAdapter = addTestingModule.provideJadwalRtaAdapter(getContext());
            Objects.requireNonNull(provideJadwalRtaAdapter, "Cannot return null from a non-@Nullable @Provides method");
            input.jadwalRtaAdapter = provideJadwalRtaAdapter;
            input.layoutManager = provideLayoutManager(ActivityComponent.this);
        }
    }

    /**
     * Creates an AddTestingInjector with a fresh AddTestingModule.
     */
    public final class AddTestingFactory implements AndroidInjector.Factory {
        public AddTestingFactory(ActivityModule module) {
        }

        @Override
        public AndroidInjector create(Object instance) {
            AddTestingActivity input = (AddTestingActivity) instance;
            Objects.requireNonNull(input);
            return new AddTestingInjector(new AddTestingModule(), input);
        }
    }

    /**
     * Injects TestingActivity. The dialog and the dialog view are built from the activity captured
     * at creation time.
     */
    public final class TestingInjector implements AndroidInjector {
        public final TestingModule testingModule;
        public final TestingActivity activity;

        public TestingInjector(TestingModule testingModule, TestingActivity activity, ActivityModule module) {
            this.testingModule = testingModule;
            this.activity = activity;
        }

        @Override
        public void inject(Object instance) {
            TestingActivity input = (TestingActivity) instance;
            TestingPresenter provideTestingPresenter = testingModule.provideTestingPresenter(repository.get(), provideDatabaseRepository(ActivityComponent.this), NetworkHelperProvider.provideNetworkHelper(appModule));
            Objects.requireNonNull(provideTestingPresenter, "Cannot return null from a non-@Nullable @Provides method");
            input.presenter = provideTestingPresenter;
            input.formValidator = provideFormatter(ActivityComponent.this);
            JadwalRtaAltAdapter provideTestingAdapter = testingModule.provideTestingAdapter(getContext());
            Objects.requireNonNull(provideTestingAdapter, "Cannot return null from a non-@Nullable @Provides method");
            input.testingAdapter = provideTestingAdapter;
            input.layoutManager = provideLayoutManager(ActivityComponent.this);
            com.google.android.material.bottomsheet.BottomSheetDialog provideDialog = testingModule.provideDialog(activity);
            Objects.requireNonNull(provideDialog, "Cannot return null from a non-@Nullable @Provides method");
            input.dialog = provideDialog;
            View provideDialogView = testingModule.provideDialogView(activity);
            Objects.requireNonNull(provideDialogView, "Cannot return null from a non-@Nullable @Provides method");
            input.dialogView = provideDialogView;
        }
    }

    /**
     * Creates a TestingInjector with a new TestingModule and a null ActivityModule.
     */
    public final class TestingFactory implements AndroidInjector.Factory {
        public TestingFactory(ActivityModule module) {
        }

        @Override
        public AndroidInjector create(Object instance) {
            TestingActivity input = (TestingActivity) instance;
            Objects.requireNonNull(input);
            return new TestingInjector(new TestingModule(), input, null);
        }
    }

}
