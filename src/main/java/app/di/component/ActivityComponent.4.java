package app.di.component;

import android.app.Application;
import app.data.repository.UserRepository;
import app.di.module.AppModule;
import app.di.module.NetworkHelperProvider;
import about.AboutModule;
import app.addlocation.AddLocationModule;
import app.attachment.list.AttachmentModule;
import app.changepassword.ChangePasswordModule;
import family.member.FamilyMemberModule;
import app.application.ApplicationModule;
import app.attendance.history.AttendanceHistoryModule;
import app.reimburse.ui.ReimburseModule;
import reimburse.create.CreateReimburseModule;
import app.schedule.detail.ScheduleDetailModule;
import app.settings.SettingsPresenterModule;
import device.list.DeviceListModule;
import testing.listjadwal.addjadwal.AddTestingModule;
import app.galvero.listener.GalveRoModule;
import app.vdp.handlers.VdpModule;
import j.a.a.a.a.vdp.create.VdpCreateModule;
import dagger.android.AndroidInjector;
import id.co.fenbetec.absenku.ui.about.AboutActivity;
import id.co.fenbetec.absenku.ui.addfamilymember.AddFamilyMemberActivity;
import id.co.fenbetec.absenku.ui.addmorelocation.AddMoreLocationActivity;
import id.co.fenbetec.absenku.ui.changepassword.ChangePasswordActivity;
import id.co.fenbetec.absenku.ui.ibc.listattachment.ListAttachmentActivity;
import id.co.fenbetec.absenku.ui.master.application.ApplicationFragment;
import id.co.fenbetec.absenku.ui.master.attendance.history.AttendanceHistoryActivity;
import id.co.fenbetec.absenku.ui.reimburse.ReimburseActivity;
import id.co.fenbetec.absenku.ui.reimburse.create.CreateReimburseActivity;
import id.co.fenbetec.absenku.ui.reimburse.detail.DetailReimburseActivity;
import id.co.fenbetec.absenku.ui.schedule.Detail.ScheduleDetailActivity;
import id.co.fenbetec.absenku.ui.settings.SettingsActivity;
import id.co.fenbetec.absenku.ui.dradabex.device.DeviceListActivity;
import id.co.fenbetec.absenku.ui.testingtraingteatment.testing.listjadwal.addjadwal.AddTestingActivity;
import id.co.fenbetec.absenku.ui.testingtraingteatment.testing.register.add.GalveRoActivity;
import id.co.fenbetec.absenku.ui.vdp.VdpActivity;
import id.co.fenbetec.absenku.ui.vdp.create.CreateVdpActivity;
import java.util.Objects;

import javax.inject.Provider;

// Dagger component: builds the injectors that fill the screens' dependencies.
public final class ActivityComponent {
    public final AppModule appModule;
    public final Application application;
    public Provider<Object> sixthBindingProvider;
    public Provider<Object> seventhBindingProvider;
    public Provider<Object> eighthBindingProvider;
    public Provider<Object> ninthBindingProvider;
    public Provider<Object> eleventhBindingProvider;
    public Provider<Object> twelfthBindingProvider;
    public Provider<Object> sixteenthBindingProvider;
    public Provider<Object> seventeenthBindingProvider;
    public Provider<Object> eighteenthBindingProvider;
    public Provider<Object> twentyFourthBindingProvider;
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
    public Provider<Object> fiftyEighthBindingProvider;
    public Provider<Object> fiftyNinthBindingProvider;
    public Provider<Object> sixtyThirdBindingProvider;
    public Provider<Object> sixtyFourthBindingProvider;
    public Provider<Object> sixtySixthBindingProvider;
    public Provider<Object> sixtySeventhBindingProvider;
    public Provider<Object> sixtyEighthBindingProvider;
    public Provider<Object> seventyFifthBindingProvider;
    public Provider<UserRepository> repository;

    /**
     * Builds the injector for GalveRoActivity. The ActivityModule argument is accepted but
     * never used, so the factory holds no state of its own.
     */
    public final class GalveRoFactory implements AndroidInjector.Factory {
        public GalveRoFactory(ActivityModule activityModule) {
        }

        @Override
        public AndroidInjector create(Object instance) {
            // Any other type fails this cast with ClassCastException. A null passes the cast and
            // is then rejected by requireNonNull on the next line, so the injector is never built
            // around a missing screen.
            GalveRoActivity builder = (GalveRoActivity) instance;
            Objects.requireNonNull(builder);
            // A new GalveRoModule is made on every create call, so two screens never share
            // module state. The third argument is passed as null.
            return new GalveRoInjector(new GalveRoModule(), builder, null);
        }
    }

    /**
     * Builds the injector for AddTestingActivity. It follows the same cast-then-null-check rule as
     * the other factories in this class.
     */
    public final class AddTestingSubcomponentFactory implements AndroidInjector.Factory {
        public AddTestingSubcomponentFactory(ActivityModule activityModule) {
        }

        @Override
        public AndroidInjector create(Object instance) {
            AddTestingActivity builder = (AddTestingActivity) instance;
            Objects.requireNonNull(builder);
            return new AddTestingInjector(new AddTestingModule(), builder);
        }
    }

    /**
     * Builds the injector for AddFamilyMemberActivity. It uses a new FamilyMemberModule per call
     * and passes null as the third argument.
     */
    public final class AddFamilyMemberFactory implements AndroidInjector.Factory {
        public AddFamilyMemberFactory(ActivityModule activityModule) {
        }

        @Override
        public AndroidInjector create(Object instance) {
            AddFamilyMemberActivity builder = (AddFamilyMemberActivity) instance;
            Objects.requireNonNull(builder);
            return new AddFamilyMemberInjector(new FamilyMemberModule(), builder, null);
        }
    }

    /**
     * Fills AddMoreLocationActivity's fields. The activity passed to the constructor is not kept,
     * because none of these bindings need it.
     */
    public final class AddMoreLocationInjector implements AndroidInjector {
        public final AddLocationModule addMoreLocationModule;

        public AddMoreLocationInjector(AddLocationModule addMoreLocationModule, AddMoreLocationActivity builder) {
            this.addMoreLocationModule = addMoreLocationModule;
        }

        @Override
        public void inject(Object object) {
            AddMoreLocationActivity instance = (AddMoreLocationActivity) object;
            // The presenter gets the shared repository, the database repository and the network
            // helper. The repository provider is read again on every inject call. A null from the
            // module fails here with the given message instead of later inside the screen.
            instance.presenter = Objects.requireNonNull(this.addMoreLocationModule.provideAddLocationPresenter(ActivityComponent.this.repository.get(), ActivityComponent.provideDatabaseRepository(ActivityComponent.this), NetworkHelperProvider.provideNetworkHelper(ActivityComponent.this.appModule)), "Cannot return null from a non-@Nullable @Provides method");
            instance.dataHelper = ActivityComponent.provideFormatter(ActivityComponent.this);
            // The location store is built from the component's context, not from the activity, so
            // it does not hold the screen itself.
            instance.adapter = Objects.requireNonNull(this.addMoreLocationModule.provideLocationStore(ActivityComponent.this.getContext()), "Cannot return null from a non-@Nullable @Provides method");
            instance.layoutManager = ActivityComponent.provideLayoutManager(ActivityComponent.this);
        }
    }

    /**
     * Creates a new AddLocationModule per screen. The ActivityModule argument is ignored.
     */
    public final class AddMoreLocationFactory implements AndroidInjector.Factory {
        public AddMoreLocationFactory(ActivityModule activityModule) {
        }

        @Override
        public AndroidInjector create(Object instance) {
            AddMoreLocationActivity builder = (AddMoreLocationActivity) instance;
            Objects.requireNonNull(builder);
            return new AddMoreLocationInjector(new AddLocationModule(), builder);
        }
    }

    /**
     * Only the presenter is injected here. The AboutActivity constructor argument is dropped.
     */
    public final class AboutInjector implements AndroidInjector {
        public final AboutModule aboutModule;

        public AboutInjector(AboutModule aboutModule, AboutActivity builder) {
            this.aboutModule = aboutModule;
        }

        @Override
        public void inject(Object object) {
            AboutActivity instance = (AboutActivity) object;
            // Same three dependencies as the other presenters. A null result fails fast with the
            // @Provides message.
            instance.presenter = Objects.requireNonNull(this.aboutModule.provideAboutPresenter(ActivityComponent.this.repository.get(), ActivityComponent.provideDatabaseRepository(ActivityComponent.this), NetworkHelperProvider.provideNetworkHelper(ActivityComponent.this.appModule)), "Cannot return null from a non-@Nullable @Provides method");
        }
    }

    public final class AboutFactory implements AndroidInjector.Factory {
        public AboutFactory(ActivityModule activityModule) {
        }

        @Override
        public AndroidInjector create(Object instance) {
            AboutActivity builder = (AboutActivity) instance;
            Objects.requireNonNull(builder);
            return new AboutInjector(new AboutModule(), builder);
        }
    }

    /**
     * Serves a fragment rather than an activity. The cast therefore expects ApplicationFragment,
     * and any other instance throws.
     */
    public final class ApplicationFragmentFactory implements AndroidInjector.Factory {
        public ApplicationFragmentFactory(ActivityModule activityModule) {
        }

        @Override
        public AndroidInjector create(Object instance) {
            ApplicationFragment builder = (ApplicationFragment) instance;
            Objects.requireNonNull(builder);
            return new ApplicationFragmentMembersInjector(new ApplicationModule(), builder);
        }
    }

    /**
     * A factory despite its name: each create call returns a new ChangePasswordInjector with its
     * own module.
     */
    public final class ChangePasswordBuilder implements AndroidInjector.Factory {
        public ChangePasswordBuilder(ActivityModule activityModule) {
        }

        @Override
        public AndroidInjector create(Object instance) {
            ChangePasswordActivity builder = (ChangePasswordActivity) instance;
            Objects.requireNonNull(builder);
            return new ChangePasswordInjector(new ChangePasswordModule(), builder);
        }
    }



    /**
     */

        }

        @Override
        public void inject(Object object) {
        }
    }

    /**
     */
        }

        @Override
        public AndroidInjector create(Object instance) {
            Objects.requireNonNull(builder);
        }
    }
}
