/*
 * Wires Android activities to their dependencies through Dagger's AndroidInjector. Each factory's
 * create casts the incoming object to one activity type, rejects null, and returns an injector
 * built around a new module instance. Each injector's inject casts the activity again, asks its
 * module for a presenter and other objects, and assigns them straight into the activity's fields.
 * All injectors share the enclosing component's appModule, its repository provider and its static
 * provide helpers. As a result, a factory's injector must be created and its inject called only
 * after the component's repository provider has been set.
 */
package app.di.component;

import android.app.Application;
import app.data.repository.LocalRepository;
import app.data.repository.UserRepository;
import app.di.module.AppModule;
import app.di.module.NetworkHelperProvider;
import about.AboutModule;
import about.AboutPresenter;
import family.member.FamilyMemberModule;
import app.addlocation.AddLocationModule;
import app.addlocation.AddLocationPresenter;
import app.office.adapter.OfficeAdapter;
import taldetix.TaldeTixModule;
import taldetix.TaldeTixPresenter;
import taldetix.adapter.PresensiAdapter;
import app.changepassword.ChangePasswordModule;
import app.changepassword.ChangePasswordPresenter;
import app.leave.LeaveModule;
import app.leave.LeavePresenter;
import app.leave.adapter.LeaveListAdapter;
import app.message.create.CreateMessageModule;
import app.payslip.PaySlipModule;
import app.payslip.PaySlipPresenter;
import app.picker.month.MonthYearPickerSheet;
import approval.list.adapter.ApprovalAdapter;
import approval.list.adapter.RequestAdapter;
import j.a.a.a.a.h0.approval.ApprovalModule;
import j.a.a.a.a.h0.approval.ApprovalPresenter;
import j.a.a.a.a.h0.request.RequestModule;
import j.a.a.a.a.h0.request.RequestPresenter;
import app.submission.adapter.FilterAdapter;
import app.dradabex.DradabexModule;
import app.dradabex.DradabexPresenter;
import list.adapter.ProfileAdapter;
import dradabex.detail.DradabexDetailModule;
import dradabex.detail.DradabexDetailPresenter;
import app.superior.SuperiorModule;
import app.superior.SuperiorPresenter;
import app.superior.adapter.SuperiorAdapter;
import app.superior.approval.SuperiorApprovalModule;
import app.superior.approval.SuperiorApprovalPresenter;
import superior.search.SuperiorSearchModule;
import superior.search.SuperiorSearchPresenter;
import app.renvolia.presenter.DaftarModule;
import testing.listjadwal.addjadwal.AddTestingModule;
import app.galvero.listener.GalveRoModule;
import dagger.android.AndroidInjector;
import id.co.fenbetec.absenku.ui.about.AboutActivity;
import id.co.fenbetec.absenku.ui.addfamilymember.AddFamilyMemberActivity;
import id.co.fenbetec.absenku.ui.addmorelocation.AddMoreLocationActivity;
import id.co.fenbetec.absenku.ui.taldetix.TaldeTixActivity;
import id.co.fenbetec.absenku.ui.changepassword.ChangePasswordActivity;
import id.co.fenbetec.absenku.ui.message.create.CreateMessageActivity;
import id.co.fenbetec.absenku.ui.payslip.PaySlipActivity;
import id.co.fenbetec.absenku.ui.requestapproval.approval.ApprovalActivity;
import id.co.fenbetec.absenku.ui.requestapproval.request.RequestActivity;
import id.co.fenbetec.absenku.ui.sap.LeaveActivity;
import id.co.fenbetec.absenku.ui.dradabex.DradabexActivity;
import id.co.fenbetec.absenku.ui.dradabex.detail.DradabexDetailActivity;
import id.co.fenbetec.absenku.ui.superior.SuperiorActivity;
import id.co.fenbetec.absenku.ui.superior.approval.SuperiorApprovalActivity;
import id.co.fenbetec.absenku.ui.superior.search.SuperiorSearchActivity;
import id.co.fenbetec.absenku.ui.testingtraingteatment.testing.renvolia.DaftarActivity;
import id.co.fenbetec.absenku.ui.testingtraingteatment.testing.listjadwal.addjadwal.AddTestingActivity;
import id.co.fenbetec.absenku.ui.testingtraingteatment.testing.register.add.GalveRoActivity;
import java.util.Objects;

import javax.inject.Provider;

/**
 * The nested factories and injectors are non-static inner classes, because they reach appModule,
 * repository and getContext through ActivityComponent.this. Each one therefore needs an enclosing
 * component instance to be created, for example component.new AboutFactory(module).
 */
public final class ActivityComponent {
    /**
     * Every presenter built in this file gets its network helper from
     * NetworkHelperProvider.provideNetworkHelper(appModule), so AddMoreLocation, About and
     * ChangePassword all depend on this module.
     */
    public final AppModule appModule;
    public final Application application;
    public Provider<Object> daftarBuilderProvider;
    public Provider<Object> daftarInjectorProvider;
    public Provider<Object> detailDaftarBuilderProvider;
    public Provider<Object> aboutBuilderProvider;
    public Provider<Object> aboutAppFactory;
    public Provider<Object> galveRoBuilderProvider;
    public Provider<Object> addMoreLocationBuilderProvider;
    public Provider<Object> addMoreLocationFactory;
    public Provider<Object> addFamilyMemberBuilderProvider;
    public Provider<Object> apiServiceProvider;
    public Provider<Object> alarmProvider;
    public Provider<Object> databaseProvider;
    public Provider<Object> dataSourceProvider;
    public Provider<Object> connectivityProvider;
    public Provider<Object> notificationActivityProvider;
    public Provider<Object> attendanceFragmentProvider;
    public Provider<Object> applicationFragmentProvider;
    /**
     * Of the provider fields, the injectors here read only repository. It is not final, so it must
     * be assigned before any inject runs, because every presenter-building inject calls
     * repository.get() and would otherwise throw a NullPointerException.
     */
    public Provider<UserRepository> repository;

    /**
     * Factory for GalveRoActivity. The ActivityModule argument is accepted but not kept; each
     * create builds its own GalveRoModule.
     */
    public final class GalveRoFactory implements AndroidInjector.Factory {
        public GalveRoFactory(ActivityModule activityModule) {}

        @Override
        public AndroidInjector create(Object instance) {
            GalveRoActivity activity = (GalveRoActivity) instance;
            // A cast of null succeeds, so this check is what turns a null instance into a
            // NullPointerException. An object of the wrong type has already failed at the cast
            // with a ClassCastException.
            Objects.requireNonNull(activity);
            // Each create call builds its own GalveRoModule, so two activity instances never share
            // a module or anything it caches.
            return new GalveRoInjector(new GalveRoModule(), activity, null);
        }
    }

    public final class DaftarSubcomponentFactory implements AndroidInjector.Factory {
        public DaftarSubcomponentFactory(ActivityModule activityModule) {}

        @Override
        public AndroidInjector create(Object instance) {
            DaftarActivity activity = (DaftarActivity) instance;
            Objects.requireNonNull(activity);
            // As with GalveRo, the third argument is always null from this factory.
            return new DaftarInjector(new DaftarModule(), activity, null);
        }
    }

    /**
     * Unlike the GalveRo and Daftar factories, this one calls an injector constructor that takes
     * only a module and the activity.
     */
    public final class AddTestingSubcomponentFactory implements AndroidInjector.Factory {
        public AddTestingSubcomponentFactory(ActivityModule activityModule) {}

        @Override
        public AndroidInjector create(Object instance) {
            AddTestingActivity activity = (AddTestingActivity) instance;
            Objects.requireNonNull(activity);
            return new AddTestingInjector(new AddTestingModule(), activity);
        }
    }

    public final class AddFamilyMemberFactory implements AndroidInjector.Factory {
        public AddFamilyMemberFactory(ActivityModule activityModule) {}

        @Override
        public AndroidInjector create(Object instance) {
            AddFamilyMemberActivity activity = (AddFamilyMemberActivity) instance;
            Objects.requireNonNull(activity);
            // Passes null as the third argument, as the GalveRo and Daftar factories do.
            return new AddFamilyMemberInjector(new FamilyMemberModule(), activity, null);
        }
    }

    /**
     * Keeps only the module. The activity passed to the constructor is not stored, and inject
     * works on whatever instance it is given.
     */
    public final class AddMoreLocationInjector implements AndroidInjector {
        public final AddLocationModule module;

        public AddMoreLocationInjector(AddLocationModule module, AddMoreLocationActivity activity) {
            this.module = module;
        }

        @Override
        public void inject(Object instance) {
            AddMoreLocationActivity activity = (AddMoreLocationActivity) instance;
            // Arguments are evaluated left to right, so repository.get() runs before the database
            // repository and the network helper are obtained. The presenter receives all three.
            AddLocationPresenter presenter = module.providePresenter(ActivityComponent.this.repository.get(),
                    ActivityComponent.provideDatabaseRepository(ActivityComponent.this),
                    NetworkHelperProvider.provideNetworkHelper(ActivityComponent.this.appModule));
            // This check runs before any field is assigned, so a null presenter leaves all four
            // activity fields untouched.
            Objects.requireNonNull(presenter, "Cannot return null from a non-@Nullable @Provides method");
            activity.presenter = presenter;
            activity.dataHelper = ActivityComponent.provideFormatter(ActivityComponent.this);
            // By the time a null adapter throws here, presenter and dataHelper have already been
            // set. The activity is then left partly injected, with adapter and layoutManager still
            // unset.
            OfficeAdapter adapter = module.provideAdapter(ActivityComponent.this.getContext());
            Objects.requireNonNull(adapter, "Cannot return null from a non-@Nullable @Provides method");
            activity.adapter = adapter;
            // The layout manager comes from a component-level helper rather than from the module,
            // so it does not vary with the AddLocationModule instance.
            activity.layoutManager = ActivityComponent.provideLayoutManager(ActivityComponent.this);
        }
    }

    /**
     * Injects only the presenter. AboutActivity gets no adapter, formatter or layout manager from
     * this injector.
     */
    public final class AboutInjector implements AndroidInjector {
        public final AboutModule module;

        public AboutInjector(AboutModule module, AboutActivity activity) {
            this.module = module;
        }

        @Override
        public void inject(Object instance) {
            AboutActivity activity = (AboutActivity) instance;
            // Uses the same three dependencies as the AddMoreLocation presenter: repository,
            // database repository and network helper.
            AboutPresenter presenter = module.providePresenter(ActivityComponent.this.repository.get(),
                    ActivityComponent.provideDatabaseRepository(ActivityComponent.this),
                    NetworkHelperProvider.provideNetworkHelper(ActivityComponent.this.appModule));
            Objects.requireNonNull(presenter, "Cannot return null from a non-@Nullable @Provides method");
            activity.presenter = presenter;
        }
    }

    /**
     * Pairs each AboutActivity with a new AboutModule and hands both to AboutInjector. The
     * injector ignores the activity until inject is called.
     */
    public final class AboutFactory implements AndroidInjector.Factory {
        public AboutFactory(ActivityModule activityModule) {}

        @Override
        public AndroidInjector create(Object instance) {
            AboutActivity activity = (AboutActivity) instance;
            Objects.requireNonNull(activity);
            return new AboutInjector(new AboutModule(), activity);
        }
    }

    public final class CreateMessageFactory implements AndroidInjector.Factory {
        public CreateMessageFactory(ActivityModule activityModule) {}

        @Override
        public AndroidInjector create(Object instance) {
            CreateMessageActivity activity = (CreateMessageActivity) instance;
            Objects.requireNonNull(activity);
            // Like the AddTesting and About factories, this one passes just the module and the
            // activity to the injector's constructor.
            return new CreateMessageInjector(new CreateMessageModule(), activity);
        }
    }

    public final class ChangePasswordInjector implements AndroidInjector {
        public final ChangePasswordModule module;

        public ChangePasswordInjector(ChangePasswordModule module, ChangePasswordActivity activity) {
            this.module = module;
        }

        @Override
        public void inject(Object instance) {
            ChangePasswordActivity activity = (ChangePasswordActivity) instance;
            // This presenter takes the repository and network helper but no database repository,
            // unlike the About and AddMoreLocation presenters.
            ChangePasswordPresenter presenter = module.providePresenter(ActivityComponent.this.repository.get(),
                    NetworkHelperProvider.provideNetworkHelper(ActivityComponent.this.appModule));
            Objects.requireNonNull(presenter, "Cannot return null from a non-@Nullable @Provides method");
            activity.presenter = presenter;
            // validator is filled from the same provideFormatter helper that supplies
            // AddMoreLocationActivity.dataHelper. It is assigned only after the presenter check
            // passes, so a null presenter leaves both fields unset.
            activity.validator = ActivityComponent.provideFormatter(ActivityComponent.this);
        }
    }




}
