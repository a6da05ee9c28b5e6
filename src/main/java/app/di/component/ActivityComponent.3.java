/*
 * Connects Android screens to their dependencies through dagger.android AndroidInjector factories.
 * Each factory casts the object it is given to one activity or fragment type, rejects null, and
 * builds an injector that owns a fresh feature module. That injector's inject method asks the
 * module for a presenter and other helpers and writes them into the screen's fields. The inner
 * classes are non-static, so every injector reads the enclosing component's repository provider
 * and appModule, and those must be in place before any inject call.
 */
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

/**
 * Holds the shared state that the nested factories and injectors read through
 * ActivityComponent.this.
 */
public final class ActivityComponent {

    /**
     * Passed to NetworkHelperProvider.provideNetworkHelper on every inject call, so each injection
     * asks for a network helper again rather than reusing one.
     */
    public final AppModule appModule;
    public final Application application;
    /**
     * These numbered providers are typed only as Provider<Object>, so any value taken from them
     * must be cast where it is used.
     */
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
    /**
     * Every presenter built below calls repository.get(). Because this field is not final and is
     * not set in a constructor here, it must be assigned before any injector runs, or get() throws
     * NullPointerException.
     */
    public Provider<UserRepository> repository;

    /**
     * The module argument is not used; create builds everything it needs from the passed instance.
     */
    public final class AddFamilyMemberFactory implements AndroidInjector.Factory {
        public AddFamilyMemberFactory(ActivityModule module) {
        }

        @Override
        public AndroidInjector create(Object instance) {
            // The cast runs first, so an object of another type throws ClassCastException. Null
            // passes the cast and is then rejected by requireNonNull with NullPointerException.
            AddFamilyMemberActivity input = (AddFamilyMemberActivity) instance;
            Objects.requireNonNull(input);
            // A new FamilyMemberModule is made on every create call, so two injections of this
            // activity never share module state.
            return new AddFamilyMemberInjector(new FamilyMemberModule(), input, null);
        }
    }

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
     * Keeps only the module; the activity given to the constructor is not stored, and inject works
     * on whatever instance it is later handed.
     */
    public final class AddMoreLocationInjector implements AndroidInjector {
        public final AddLocationModule addMoreLocationModule;

        public AddMoreLocationInjector(AddLocationModule addMoreLocationModule, AddMoreLocationActivity addMoreLocationActivity) {
            this.addMoreLocationModule = addMoreLocationModule;

        }

        @Override
        public void inject(Object instance) {
            AddMoreLocationActivity input = (AddMoreLocationActivity) instance;
            // The presenter is built from three things: the repository provider's current value,
            // the database repository for this component, and a network helper derived from
            // appModule.
            AddLocationPresenter provideAddLocationPresenter = addMoreLocationModule.provideAddLocationPresenter(repository.get(), provideDatabaseRepository(ActivityComponent.this), NetworkHelperProvider.provideNetworkHelper(appModule));
            // A null presenter stops injection here with this message, before any field of the
            // activity has been written.
            Objects.requireNonNull(provideAddLocationPresenter, "Cannot return null from a non-@Nullable @Provides method");
            input.presenter = provideAddLocationPresenter;
            input.formValidator = provideFormatter(ActivityComponent.this);
            // This check comes after presenter and formValidator are already assigned. A null
            // location store therefore leaves those two set while officeAdapter and layoutManager
            // stay unset.
            OfficeAdapter provideLocationStore = addMoreLocationModule.provideLocationStore(getContext());
            Objects.requireNonNull(provideLocationStore, "Cannot return null from a non-@Nullable @Provides method");
            input.officeAdapter = provideLocationStore;
            // The layout manager comes from the component, not from AddLocationModule, so it does
            // not depend on this injector's module.
            input.layoutManager = provideLayoutManager(ActivityComponent.this);
        }
    }

    /**
     * Like the other factories, this one makes a new AboutModule per create call and does not use
     * the module argument.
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
     * Stores only its AboutModule; the AboutActivity passed to the constructor is dropped.
     */
    public final class AboutInjector implements AndroidInjector {
        public final AboutModule aboutModule;

        public AboutInjector(AboutModule aboutModule, AboutActivity aboutActivity) {
            this.aboutModule = aboutModule;

        }

        @Override
        public void inject(Object instance) {
            AboutActivity input = (AboutActivity) instance;
            // Uses the same three collaborators as the add-location presenter: repository value,
            // database repository and network helper.
            AboutPresenter provideAboutPresenter = aboutModule.provideAboutPresenter(repository.get(), provideDatabaseRepository(ActivityComponent.this), NetworkHelperProvider.provideNetworkHelper(appModule));
            Objects.requireNonNull(provideAboutPresenter, "Cannot return null from a non-@Nullable @Provides method");
            // This presenter is the only field set, and only after the null check has passed.
            input.presenter = provideAboutPresenter;
        }
    }

    /**
     * Handles fragments rather than activities, but follows the same steps: cast, reject null,
     * wrap in a new ApplicationModule.
     */
    public final class ApplicationFragmentFactory implements AndroidInjector.Factory {
        public ApplicationFragmentFactory(ActivityModule module) {
        }

        @Override
        public AndroidInjector create(Object instance) {
            ApplicationFragment input = (ApplicationFragment) instance;
            Objects.requireNonNull(input);
            // The injector receives a module made for this one fragment instance, so two fragments
            // of this type never share a module.
            return new ApplicationFragmentMembersInjector(new ApplicationModule(), input);
        }
    }

    /**
     * Builds a DashboardFragment injector in the same way as the other factories, with null as the
     * third constructor argument, as for the family-member injector.
     */
    public final class DashboardFragmentBuilder implements AndroidInjector.Factory {
        public DashboardFragmentBuilder(ActivityModule module) {
        }

        @Override
        public AndroidInjector create(Object instance) {
            // A non-DashboardFragment instance fails here with ClassCastException before any
            // module is created.
            DashboardFragment input = (DashboardFragment) instance;
            Objects.requireNonNull(input);
            // Each create call makes a fresh DashboardModule for this fragment instance.
            return new DashboardFragmentInjector(new DashboardModule(), input, null);
        }
    }






}
