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
import app.addlocation.AddLocationPresenter;
import app.office.adapter.OfficeAdapter;
import j.a.a.a.a.f.detailapproval.DetailApprovalModule;
import j.a.a.a.a.f.detailapproval.DetailApprovalPresenter;
import app.changepassword.ChangePasswordModule;
import app.correction.CorrectionModule;
import app.correction.CorrectionPresenter;
import app.submission.status.CorrectionStatusAdapter;
import app.submission.status.SubmissionStatusAdapter;
import app.correction.detail.CorrectionPresenterModule;
import app.ui.adapter.InboxAdapter;
import app.ui.adapter.SentboxAdapter;
import app.ui.adapter.SubmissionListAdapter;
import app.disposition.list.DispositionListModule;
import app.disposition.list.DispositionListPresenter;
import app.inbox.InboxModule;
import app.inbox.InboxPresenter;
import app.sentbox.ui.SentboxModule;
import app.sentbox.ui.SentboxPresenter;
import app.application.ApplicationModule;
import app.application.ApplicationPresenter;
import app.attendance.ui.AttendanceModule;
import app.more.MorePresenter;
import app.more.MorePresenterModule;
import app.message.MessageModule;
import app.message.MessagePresenter;
import app.message.adapter.MessageListAdapter;
import app.message.create.CreateMessageModule;
import app.message.create.CreateMessagePresenter;
import app.submission.approve.SubmissionApproveRejectView;
import app.submission.approve.SubmissionPresenterModule;
import app.submission.detail.DetailSubmissionModule;
import app.submission.detail.DetailSubmissionPresenter;
import app.submission.detail.adapter.FileAttachmentAdapter;
import testing.listjadwal.addjadwal.AddTestingModule;
import app.galvero.listener.GalveRoModule;
import app.picker.calendar.CalendarPickerSheet;
import app.timepicker.TimePickerSheet;
import dagger.android.AndroidInjector;
import id.co.fenbetec.absenku.ui.about.AboutActivity;
import id.co.fenbetec.absenku.ui.addfamilymember.AddFamilyMemberActivity;
import id.co.fenbetec.absenku.ui.addmorelocation.AddMoreLocationActivity;
import id.co.fenbetec.absenku.ui.approval.detailapproval.DetailApprovalActivity;
import id.co.fenbetec.absenku.ui.changepassword.ChangePasswordActivity;
import id.co.fenbetec.absenku.ui.correction.CorrectionActivity;
import id.co.fenbetec.absenku.ui.correction.detail.DetailCorrectionActivity;
import id.co.fenbetec.absenku.ui.ibc.disposition.list.DispositionListActivity;
import id.co.fenbetec.absenku.ui.ibc.inbox.InboxActivity;
import id.co.fenbetec.absenku.ui.ibc.sentbox.SentboxActivity;
import id.co.fenbetec.absenku.ui.master.application.ApplicationFragment;
import id.co.fenbetec.absenku.ui.master.attendance.AttendanceFragment;
import id.co.fenbetec.absenku.ui.master.more.MoreFragment;
import id.co.fenbetec.absenku.ui.message.MessageActivity;
import id.co.fenbetec.absenku.ui.message.create.CreateMessageActivity;
import id.co.fenbetec.absenku.ui.submission.approve.SubmissionApproveRejectActivity;
import id.co.fenbetec.absenku.ui.submission.detail.DetailSubmissionActivity;
import id.co.fenbetec.absenku.ui.testingtraingteatment.testing.listjadwal.addjadwal.AddTestingActivity;
import id.co.fenbetec.absenku.ui.testingtraingteatment.testing.register.add.GalveRoActivity;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * This is the graph that supplies presenters, adapters and helpers to each screen. Every nested
 * factory turns one activity or fragment into an injector, and every injector fills that screen's
 * fields. The repository, localDataSource and other Provider fields must be assigned before any
 * inject runs, because the injectors call get() on them directly. repository.get() is called again
 * on each injection, so any sharing of the UserRepository is decided by that provider.
 */
public final class ActivityComponent {
    public final AppModule appModule;
    public final Application application;
    public Provider<Object> detailDaftarBuilderProvider;
    public Provider<Object> daftarBuilderProvider;
    public Provider<Object> applicationFragmentFactory;
    public Provider<Object> attendanceFragmentProvider;
    public Provider<Object> errorProvider;
    public Provider<Object> apiServiceProvider;
    public Provider<Object> alarmProvider;
    public Provider<Object> approvalMembersProvider;
    public Provider<Object> listAttachmentFactory;
    public Provider<Object> aboutFactoryProvider;
    public Provider<Object> attendanceHistoryFactoryProvider;
    public Provider<Object> addMoreLocationActivityProvider;
    public Provider<Object> aboutActivityProvider;
    public Provider<Object> addFamilyMemberActivityProvider;
    public Provider<Object> aboutFactory;
    public Provider<Object> galveRoBuilderProvider;
    public Provider<Object> addMoreLocationProvider;
    public Provider<Object> aboutAppFactory;
    public Provider<Object> applicationFragmentProvider;
    public Provider<Object> addMoreLocationFactory;
    public Provider<Object> addMoreLocationBuilderProvider;
    public Provider<Object> addFamilyMemberBuilderProvider;
    public Provider<Object> aboutBuilderProvider;
    public Provider<Object> attendanceBuilderProvider;
    /**
     * MoreInjector and ApplicationFragmentMembersInjector read this provider, and must not run
     * while it is unset.
     */
    public Provider<PrefHelper> localDataSource;
    public Provider<Retrofit> retrofitFileProvider;
    /**
     * Every injector here reads this provider on each inject call. A null field causes a
     * NullPointerException before any of the screen's fields are assigned.
     */
    public Provider<UserRepository> repository;

    // The AccessMarker argument of the factories and injectors is always passed as null.
    public final class GalveRoFactory implements AndroidInjector.Factory {
        public GalveRoFactory(AccessMarker marker) {
        }

        @Override
        public AndroidInjector create(Object object) {
            // Casting null succeeds, so the explicit check below is what rejects a missing
            // activity.
            GalveRoActivity galveRoActivity = (GalveRoActivity) object;
            if (galveRoActivity == null) {
                throw new NullPointerException();
            }
            // The trailing null fills the AccessMarker parameter of this injector's constructor.
            return new GalveRoInjector(new GalveRoModule(), galveRoActivity, null);
        }
    }

    /**
     * The AddTestingInjector constructor takes no marker, so nothing is passed for one here.
     */
    public final class AddTestingFactory implements AndroidInjector.Factory {
        public AddTestingFactory(AccessMarker marker) {
        }

        @Override
        public AndroidInjector create(Object object) {
            AddTestingActivity addTestingActivity = (AddTestingActivity) object;
            if (addTestingActivity == null) {
                throw new NullPointerException();
            }
            return new AddTestingInjector(new AddTestingModule(), addTestingActivity);
        }
    }

    public final class AddFamilyMemberFactory implements AndroidInjector.Factory {
        public AddFamilyMemberFactory(AccessMarker marker) {
        }

        @Override
        public AndroidInjector create(Object object) {
            AddFamilyMemberActivity addFamilyMemberActivity = (AddFamilyMemberActivity) object;
            if (addFamilyMemberActivity == null) {
                throw new NullPointerException();
            }
            // FamilyMemberModule is passed into AddFamilyMemberInjector, together with a null
            // marker.
            return new AddFamilyMemberInjector(new FamilyMemberModule(), addFamilyMemberActivity, null);
        }
    }

    /**
     * This injects AddMoreLocationActivity. It fills presenter, dataHelper, adapter and
     * layoutManager in that order. The constructor keeps only the module.
     */
    public final class AddMoreLocationInjector implements AndroidInjector {
        public final AddLocationModule addMoreLocationModule;

        public AddMoreLocationInjector(AddLocationModule module, AddMoreLocationActivity activity) {
            this.addMoreLocationModule = module;
        }

        @Override
        public void inject(Object object) {
            AddMoreLocationActivity activity = (AddMoreLocationActivity) object;
            // Every presenter in this component is built from the same three inputs: the user
            // repository, the database repository and a network helper made from appModule.
            AddLocationPresenter addLocationPresenter =
                    addMoreLocationModule.provideAddLocationPresenter(
                            ActivityComponent.this.repository.get(),
                            provideDatabaseRepository(ActivityComponent.this),
                            NetworkHelperProvider.provideNetworkHelper(ActivityComponent.this.appModule));
            // These checks enforce the rule that a non-@Nullable @Provides method never returns
            // null. They fail fast during injection, before the screen can hit the null later.
            if (addLocationPresenter == null) {
                throw new NullPointerException(
                        "Cannot return null from a non-@Nullable @Provides method");
            }
            // The presenter is assigned only after its check passes. A null adapter below would
            // still leave the presenter set.
            activity.presenter = addLocationPresenter;
            activity.dataHelper = provideFormatter(ActivityComponent.this);
            OfficeAdapter mAdapter = addMoreLocationModule.provideLocationStore(ActivityComponent.this.getContext());
            if (mAdapter == null) {
                throw new NullPointerException(
                        "Cannot return null from a non-@Nullable @Provides method");
            }
            activity.adapter = mAdapter;
            activity.layoutManager = provideLayoutManager(ActivityComponent.this);
        }
    }

    /**
     * This injects AboutActivity. Only the presenter field is filled.
     */
    public final class AboutInjector implements AndroidInjector {
        public final AboutModule aboutModule;

        public AboutInjector(AboutModule module, AboutActivity aboutActivity) {
            this.aboutModule = module;
        }

        @Override
        public void inject(Object object) {
            AboutActivity aboutActivity = (AboutActivity) object;
            AboutPresenter aboutPresenter = aboutModule.provideAboutPresenter(ActivityComponent.this.repository.get(),
                    provideDatabaseRepository(ActivityComponent.this),
                    NetworkHelperProvider.provideNetworkHelper(ActivityComponent.this.appModule));


            // A null presenter throws here, and the activity's presenter field is left untouched.
            if (aboutPresenter == null) {
                throw new NullPointerException(
                        "Cannot return null from a non-@Nullable @Provides method");
            }
            aboutActivity.presenter = aboutPresenter;
        }
    }

    public final class AboutFactory implements AndroidInjector.Factory {
        public AboutFactory(AccessMarker marker) {
        }

        @Override
        public AndroidInjector create(Object object) {
            AboutActivity aboutActivity = (AboutActivity) object;
            if (aboutActivity == null) {
                throw new NullPointerException();
            }
            return new AboutInjector(new AboutModule(), aboutActivity);
        }
    }

    /**
     * This is named a builder but acts as the factory for AttendanceFragment. It follows the same
     * cast, null-check and new-module pattern as the other factories.
     */
    public final class AttendanceBuilder implements AndroidInjector.Factory {
        public AttendanceBuilder(AccessMarker marker) {
        }

        @Override
        public AndroidInjector create(Object object) {
            AttendanceFragment attendanceFragment = (AttendanceFragment) object;
            if (attendanceFragment == null) {
                throw new NullPointerException();
            }
            // The trailing null fills AttendanceInjector's marker parameter.
            return new AttendanceInjector(new AttendanceModule(), attendanceFragment, null);
        }
    }

    public final class ChangePasswordBuilder implements AndroidInjector.Factory {
        public ChangePasswordBuilder(AccessMarker marker) {
        }

        @Override
        public AndroidInjector create(Object object) {
            ChangePasswordActivity changePasswordActivity = (ChangePasswordActivity) object;
            if (changePasswordActivity == null) {
                throw new NullPointerException();
            }
            return new ChangePasswordInjector(new ChangePasswordModule(), changePasswordActivity);
        }
    }

    /**
     */

        }

        @Override
        public void inject(Object object) {

            }
        }
    }
        }

        @Override
        public AndroidInjector create(Object object) {
                throw new NullPointerException();
            }
        }
    }





}
