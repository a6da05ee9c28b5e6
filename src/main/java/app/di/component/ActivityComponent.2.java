/*
 * Wires dependency injection for the app's screens and background services with Dagger Android.
 * The component keeps one injector-factory provider per injectable activity, fragment or service,
 * and injectorFactoryMap() gathers them into a map keyed by class. Each factory's create(instance)
 * checks and casts the instance, then builds an injector around a fresh module. The injectors'
 * inject() fills the target's presenter, adapter, layout-manager or validator fields from objects
 * the enclosing component shares: appModule, repository and preference providers, and the API
 * service. The provider fields must be assigned before injectorFactoryMap() runs, because the map
 * copies whatever values the fields hold at that moment.
 */
package app.di.component;

import app.addlocation.AddLocationModule;
import app.addlocation.AddLocationPresenter;
import app.office.adapter.OfficeAdapter;
import app.application.ApplicationModule;
import app.application.ApplicationPresenter;
import app.attendance.ui.AttendanceModule;
import app.attendance.ui.adapter.AttendanceAdapter;
import app.attendance.history.AttendanceHistoryModule;
import app.attendance.history.AttendanceHistoryPresenter;
import j.a.a.a.a.h0.approval.ApprovalModule;
import app.data.repository.ProfileRepository;
import android.app.Application;
import app.di.module.AppModule;
import app.di.module.AppModule_ProvideSchedulerProviderFactory;
import app.notify.PresenceJobService;
import app.comingsoon.ComingSoonFragment;
import app.login.LoginFragment;
import reimburse.create.CreateReimburseModule;
import app.renvolia.presenter.DaftarModule;
import testing.listjadwal.addjadwal.AddTestingModule;
import app.tracing.create.handlers.CreateTracingModule;
import j.a.a.a.a.vdp.create.VdpCreateModule;
import dagger.android.AndroidInjector;
import id.co.fenbetec.absenku.service.GpsServices;
import id.co.fenbetec.absenku.service.SyncAttendanceServices;
import id.co.fenbetec.absenku.service.SyncTrackingServices;
import id.co.fenbetec.absenku.ui.about.AboutActivity;
import id.co.fenbetec.absenku.ui.addfamilymember.AddFamilyMemberActivity;
import id.co.fenbetec.absenku.ui.addmorelocation.AddMoreLocationActivity;
import id.co.fenbetec.absenku.ui.approval.detailapproval.DetailApprovalActivity;
import id.co.fenbetec.absenku.ui.attendancemanual.AttendanceManualActivity;
import id.co.fenbetec.absenku.ui.taldetix.TaldeTixActivity;
import id.co.fenbetec.absenku.ui.changepassword.ChangePasswordActivity;
import id.co.fenbetec.absenku.ui.checkincheckout.InOutActivity;
import id.co.fenbetec.absenku.ui.correction.CorrectionActivity;
import id.co.fenbetec.absenku.ui.correction.detail.DetailCorrectionActivity;
import id.co.fenbetec.absenku.ui.dailydetail.DailyDetailActivity;
import id.co.fenbetec.absenku.ui.dashboard.DashboardActivity;
import id.co.fenbetec.absenku.ui.detaillocation.DetailLocationActivity;
import id.co.fenbetec.absenku.ui.digitalid.DigitalIdActivity;
import id.co.fenbetec.absenku.ui.editfamilydata.EditFamilyDataActivity;
import id.co.fenbetec.absenku.ui.editofficedata.EditOfficeDataActivity;
import id.co.fenbetec.absenku.ui.editpersonaldata.GarbeNixActivity;
import id.co.fenbetec.absenku.ui.editphoto.EditPhotoActivity;
import id.co.fenbetec.absenku.ui.editprofile.EditProfileActivity;
import id.co.fenbetec.absenku.ui.edituniform.TorbeRiaActivity;
import id.co.fenbetec.absenku.ui.forgotpassword.LupaPasswordActivity;
import id.co.fenbetec.absenku.ui.ibc.disposition.DispositionActivity;
import id.co.fenbetec.absenku.ui.ibc.disposition.add.DispositionAddActivity;
import id.co.fenbetec.absenku.ui.ibc.disposition.list.DispositionListActivity;
import id.co.fenbetec.absenku.ui.ibc.inbox.InboxActivity;
import id.co.fenbetec.absenku.ui.ibc.listattachment.ListAttachmentActivity;
import id.co.fenbetec.absenku.ui.ibc.sentbox.SentboxActivity;
import id.co.fenbetec.absenku.ui.login.LoginActivity;
import id.co.fenbetec.absenku.ui.login.corporate.LoginCorporateActivity;
import id.co.fenbetec.absenku.ui.login.otp.LoginOTPActivity;
import id.co.fenbetec.absenku.ui.login.verification.LoginVerificationOTPActivity;
import id.co.fenbetec.absenku.ui.master.MasterActivity;
import id.co.fenbetec.absenku.ui.master.application.ApplicationFragment;
import id.co.fenbetec.absenku.ui.master.attendance.AttendanceFragment;
import id.co.fenbetec.absenku.ui.master.attendance.history.AttendanceHistoryActivity;
import id.co.fenbetec.absenku.ui.master.mdashboard.DashboardFragment;
import id.co.fenbetec.absenku.ui.master.more.MoreFragment;
import id.co.fenbetec.absenku.ui.master.myteams.MyTeamsFragment;
import id.co.fenbetec.absenku.ui.memberdetail.MemberDetailActivity;
import id.co.fenbetec.absenku.ui.message.MessageActivity;
import id.co.fenbetec.absenku.ui.message.create.CreateMessageActivity;
import id.co.fenbetec.absenku.ui.notification.NotificationActivity;
import id.co.fenbetec.absenku.ui.overtime.OvertimeActivity;
import id.co.fenbetec.absenku.ui.overtime.detail.DetailOvertimeActivity;
import id.co.fenbetec.absenku.ui.payslip.PaySlipActivity;
import id.co.fenbetec.absenku.ui.profile.ProfileActivity;
import id.co.fenbetec.absenku.ui.register.RegisterActivity;
import id.co.fenbetec.absenku.ui.reimburse.ReimburseActivity;
import id.co.fenbetec.absenku.ui.reimburse.create.CreateReimburseActivity;
import id.co.fenbetec.absenku.ui.reimburse.detail.DetailReimburseActivity;
import id.co.fenbetec.absenku.ui.requestapproval.approval.ApprovalActivity;
import id.co.fenbetec.absenku.ui.requestapproval.request.RequestActivity;
import id.co.fenbetec.absenku.ui.sap.LeaveActivity;
import id.co.fenbetec.absenku.ui.scanqrcode.ScanQrcodeActivity;
import id.co.fenbetec.absenku.ui.schedule.Detail.ScheduleDetailActivity;
import id.co.fenbetec.absenku.ui.schedule.ScheduleActivity;
import id.co.fenbetec.absenku.ui.settings.SettingsActivity;
import id.co.fenbetec.absenku.ui.shiftschedule.ShiftActivity;
import id.co.fenbetec.absenku.ui.splash.SplashActivity;
import id.co.fenbetec.absenku.ui.submission.SubmissionActivity;
import id.co.fenbetec.absenku.ui.submission.approve.SubmissionApproveRejectActivity;
import id.co.fenbetec.absenku.ui.submission.create.CreateSubmissionActivity;
import id.co.fenbetec.absenku.ui.submission.detail.DetailSubmissionActivity;
import id.co.fenbetec.absenku.ui.dradabex.DradabexActivity;
import id.co.fenbetec.absenku.ui.dradabex.detail.DradabexDetailActivity;
import id.co.fenbetec.absenku.ui.dradabex.device.DeviceListActivity;
import id.co.fenbetec.absenku.ui.superior.SuperiorActivity;
import id.co.fenbetec.absenku.ui.superior.approval.SuperiorApprovalActivity;
import id.co.fenbetec.absenku.ui.superior.search.SuperiorSearchActivity;
import id.co.fenbetec.absenku.ui.support.SupportActivity;
import id.co.fenbetec.absenku.ui.team.TeamActivity;
import id.co.fenbetec.absenku.ui.teammember.TeamMemberActivity;
import id.co.fenbetec.absenku.ui.teamreport.TeamReportActivity;
import id.co.fenbetec.absenku.ui.teamreport.create.CreateTeamReportActivity;
import id.co.fenbetec.absenku.ui.testingtraingteatment.testing.renvolia.DaftarActivity;
import id.co.fenbetec.absenku.ui.testingtraingteatment.testing.renvolia.detail.DetailDaftarActivity;
import id.co.fenbetec.absenku.ui.testingtraingteatment.testing.listjadwal.TestingActivity;
import id.co.fenbetec.absenku.ui.testingtraingteatment.testing.listjadwal.addjadwal.AddTestingActivity;
import id.co.fenbetec.absenku.ui.testingtraingteatment.testing.register.RegisterTestingActivity;
import id.co.fenbetec.absenku.ui.testingtraingteatment.testing.register.add.GalveRoActivity;
import id.co.fenbetec.absenku.ui.testingtraingteatment.tracing.TracingActivity;
import id.co.fenbetec.absenku.ui.testingtraingteatment.tracing.create.CreateTracingActivity;
import id.co.fenbetec.absenku.ui.vdp.VdpActivity;
import id.co.fenbetec.absenku.ui.vdp.create.CreateVdpActivity;
import id.co.fenbetec.absenku.ui.viewfile.ViewFileActivity;
import id.co.fenbetec.absenku.ui.viewmap.ViewMapActivity;
import id.co.fenbetec.absenku.ui.welcomepage.WelcomeActivity;

import java.util.Map;
import java.util.Objects;

import javax.inject.Provider;

/**
 * All the nested factories and injectors except Builder are inner classes, so each one holds a
 * reference to this component instance. Every injector they create reads the component's shared
 * objects through ActivityComponent.this, which means two screens injected by the same component
 * get their scheduler and repositories from the same appModule and providers.
 */
public final class ActivityComponent {
    /**
     * Passed to SchedulerFactory.provideScheduler on every inject() call below, so each presenter
     * built here gets its scheduler from this one module. It is final and has no null check in the
     * code shown, so it must be set when the component is constructed.
     */
    public final AppModule appModule;
    /**
     * Final like appModule, so the Application reference is fixed for the component's lifetime.
     */
    public final Application application;
    /**
     * From here down to the four service providers there is one provider per class that
     * injectorFactoryMap() registers, 93 in all. They are declared in the same order as the map
     * entries. The fields are public and non-final, so they stay null until they are assigned. Any
     * of them still null when the map is built becomes a null map value.
     */
    public Provider<Object> splashActivityInjectorFactoryProvider;
    public Provider<Object> masterActivityInjectorFactoryProvider;
    public Provider<Object> loginFragmentInjectorFactoryProvider;
    public Provider<Object> registerActivityInjectorFactoryProvider;
    public Provider<Object> changePasswordActivityInjectorFactoryProvider;
    public Provider<Object> lupaPasswordActivityInjectorFactoryProvider;
    public Provider<Object> loginActivityInjectorFactoryProvider;
    public Provider<Object> dashboardActivityInjectorFactoryProvider;
    public Provider<Object> dashboardFragmentInjectorFactoryProvider;
    public Provider<Object> comingSoonFragmentInjectorFactoryProvider;
    public Provider<Object> welcomeActivityInjectorFactoryProvider;
    public Provider<Object> attendanceFragmentInjectorFactoryProvider;
    public Provider<Object> myTeamsFragmentInjectorFactoryProvider;
    public Provider<Object> inOutActivityInjectorFactoryProvider;
    public Provider<Object> scheduleActivityInjectorFactoryProvider;
    public Provider<Object> dailyDetailActivityInjectorFactoryProvider;
    public Provider<Object> attendanceManualActivityInjectorFactoryProvider;
    public Provider<Object> viewMapActivityInjectorFactoryProvider;
    public Provider<Object> teamActivityInjectorFactoryProvider;
    public Provider<Object> submissionActivityInjectorFactoryProvider;
    public Provider<Object> createSubmissionActivityInjectorFactoryProvider;
    public Provider<Object> viewFileActivityInjectorFactoryProvider;
    public Provider<Object> notificationActivityInjectorFactoryProvider;
    public Provider<Object> detailSubmissionActivityInjectorFactoryProvider;
    public Provider<Object> detailApprovalActivityInjectorFactoryProvider;
    public Provider<Object> correctionActivityInjectorFactoryProvider;
    public Provider<Object> detailCorrectionActivityInjectorFactoryProvider;
    public Provider<Object> submissionApproveRejectActivityInjectorFactoryProvider;
    public Provider<Object> messageActivityInjectorFactoryProvider;
    public Provider<Object> createMessageActivityInjectorFactoryProvider;
    public Provider<Object> applicationFragmentInjectorFactoryProvider;
    public Provider<Object> inboxActivityInjectorFactoryProvider;
    public Provider<Object> sentboxActivityInjectorFactoryProvider;
    public Provider<Object> moreFragmentInjectorFactoryProvider;
    public Provider<Object> dispositionListActivityInjectorFactoryProvider;
    public Provider<Object> aboutActivityInjectorFactoryProvider;
    public Provider<Object> supportActivityInjectorFactoryProvider;
    public Provider<Object> teamReportActivityInjectorFactoryProvider;
    public Provider<Object> dispositionAddActivityInjectorFactoryProvider;
    public Provider<Object> profileActivityInjectorFactoryProvider;
    public Provider<Object> dispositionActivityInjectorFactoryProvider;
    public Provider<Object> teamMemberActivityInjectorFactoryProvider;
    public Provider<Object> createTeamReportActivityInjectorFactoryProvider;
    public Provider<Object> editProfileActivityInjectorFactoryProvider;
    public Provider<Object> garbeNixActivityInjectorFactoryProvider;
    public Provider<Object> editOfficeDataActivityInjectorFactoryProvider;
    public Provider<Object> torbeRiaActivityInjectorFactoryProvider;
    public Provider<Object> editFamilyDataActivityInjectorFactoryProvider;
    public Provider<Object> editPhotoActivityInjectorFactoryProvider;
    public Provider<Object> digitalIdActivityInjectorFactoryProvider;
    public Provider<Object> detailLocationActivityInjectorFactoryProvider;
    public Provider<Object> addMoreLocationActivityInjectorFactoryProvider;
    public Provider<Object> addFamilyMemberActivityInjectorFactoryProvider;
    public Provider<Object> scanQrcodeActivityInjectorFactoryProvider;
    public Provider<Object> memberDetailActivityInjectorFactoryProvider;
    public Provider<Object> overtimeActivityInjectorFactoryProvider;
    public Provider<Object> detailOvertimeActivityInjectorFactoryProvider;
    public Provider<Object> shiftActivityInjectorFactoryProvider;
    public Provider<Object> loginCorporateActivityInjectorFactoryProvider;
    public Provider<Object> leaveActivityInjectorFactoryProvider;
    public Provider<Object> taldeTixActivityInjectorFactoryProvider;
    public Provider<Object> requestActivityInjectorFactoryProvider;
    public Provider<Object> approvalActivityInjectorFactoryProvider;
    public Provider<Object> superiorActivityInjectorFactoryProvider;
    public Provider<Object> superiorSearchActivityInjectorFactoryProvider;
    public Provider<Object> superiorApprovalActivityInjectorFactoryProvider;
    public Provider<Object> dradabexActivityInjectorFactoryProvider;
    public Provider<Object> dradabexDetailActivityInjectorFactoryProvider;
    public Provider<Object> paySlipActivityInjectorFactoryProvider;
    public Provider<Object> loginOTPActivityInjectorFactoryProvider;
    public Provider<Object> loginVerificationOTPActivityInjectorFactoryProvider;
    public Provider<Object> scheduleDetailActivityInjectorFactoryProvider;
    public Provider<Object> deviceListActivityInjectorFactoryProvider;
    public Provider<Object> settingsActivityInjectorFactoryProvider;
    public Provider<Object> attendanceHistoryActivityInjectorFactoryProvider;
    public Provider<Object> reimburseActivityInjectorFactoryProvider;
    public Provider<Object> createReimburseActivityInjectorFactoryProvider;
    public Provider<Object> detailReimburseActivityInjectorFactoryProvider;
    public Provider<Object> listAttachmentActivityInjectorFactoryProvider;
    public Provider<Object> vdpActivityInjectorFactoryProvider;
    public Provider<Object> createVdpActivityInjectorFactoryProvider;
    public Provider<Object> testingActivityInjectorFactoryProvider;
    public Provider<Object> addTestingActivityInjectorFactoryProvider;
    public Provider<Object> registerTestingActivityInjectorFactoryProvider;
    public Provider<Object> daftarActivityInjectorFactoryProvider;
    public Provider<Object> galveRoActivityInjectorFactoryProvider;
    public Provider<Object> detailDaftarActivityInjectorFactoryProvider;
    public Provider<Object> tracingActivityInjectorFactoryProvider;
    public Provider<Object> createTracingActivityInjectorFactoryProvider;
    /**
     * These four providers are for background services rather than screens. They are stored and
     * registered the same way as the screen providers above.
     */
    public Provider<Object> gpsServicesInjectorFactoryProvider;
    public Provider<Object> presenceJobServiceInjectorFactoryProvider;
    public Provider<Object> syncAttendanceServicesInjectorFactoryProvider;
    public Provider<Object> syncTrackingServicesInjectorFactoryProvider;

    /**
     * Builds the injector for one CreateTracingActivity instance. A fresh CreateTracingModule is
     * created on each call, so no module state carries over from one activity instance to the
     * next.
     */
    public final class CreateTracingActivitySubcomponentFactory implements AndroidInjector.Factory {
        /**
         * The marker parameter is accepted but not stored. It only restricts who can call the
         * constructor, and the factory itself keeps no state.
         */
        public CreateTracingActivitySubcomponentFactory(AccessMarker marker) {}

        @Override
        public AndroidInjector create(Object instance) {
            // Casting null succeeds in Java, so this line lets a null through, and the next check
            // is what rejects it. Passing an instance of any other class fails here with
            // ClassCastException, before any module is built.
            CreateTracingActivity activity = (CreateTracingActivity) instance;
            // Fails fast with NullPointerException, so a null activity never reaches the
            // subcomponent constructor.
            Objects.requireNonNull(activity);
            return new CreateTracingActivitySubcomponentImpl(new CreateTracingModule(), activity, null);
        }
    }

    /**
     * Same pattern as the tracing factory: cast, null check, then a new DaftarModule for each
     * DaftarActivity instance.
     */
    public final class DaftarActivitySubcomponentFactory implements AndroidInjector.Factory {
        public DaftarActivitySubcomponentFactory(AccessMarker marker) {}

        @Override
        public AndroidInjector create(Object instance) {
            DaftarActivity activity = (DaftarActivity) instance;
            Objects.requireNonNull(activity);
            // Each create() call returns a new injector. Calling it twice for the same activity
            // gives two independent injectors, each with its own module.
            return new DaftarActivitySubcomponentImpl(new DaftarModule(), activity, null);
        }
    }

    /**
     * Follows the same cast-then-null-check order as the factories above, for AddTestingActivity.
     */
    public final class AddTestingActivitySubcomponentFactory implements AndroidInjector.Factory {
        public AddTestingActivitySubcomponentFactory(AccessMarker marker) {}

        @Override
        public AndroidInjector create(Object instance) {
            AddTestingActivity activity = (AddTestingActivity) instance;
            Objects.requireNonNull(activity);
            // Unlike the neighbouring factories, this constructor takes two arguments and no
            // trailing null. Keep the argument count in step with
            // AddTestingActivitySubcomponentImpl's constructor if either one changes.
            return new AddTestingActivitySubcomponentImpl(new AddTestingModule(), activity);
        }
    }

    /**
     * Builds a CreateVdpActivity injector around a new VdpCreateModule, using the same two guards
     * as the other factories.
     */
    public final class CreateVdpActivitySubcomponentFactory implements AndroidInjector.Factory {
        public CreateVdpActivitySubcomponentFactory(AccessMarker marker) {}

        @Override
        public AndroidInjector create(Object instance) {
            CreateVdpActivity activity = (CreateVdpActivity) instance;
            Objects.requireNonNull(activity);
            return new CreateVdpActivitySubcomponentImpl(new VdpCreateModule(), activity, null);
        }
    }

    /**
     * Builds a CreateReimburseActivity injector around a new CreateReimburseModule. A wrong class
     * or null instance fails before the module is created.
     */
    public final class CreateReimburseActivitySubcomponentFactory implements AndroidInjector.Factory {
        public CreateReimburseActivitySubcomponentFactory(AccessMarker marker) {}

        @Override
        public AndroidInjector create(Object instance) {
            CreateReimburseActivity activity = (CreateReimburseActivity) instance;
            Objects.requireNonNull(activity);
            return new CreateReimburseActivitySubcomponentImpl(new CreateReimburseModule(), activity, null);
        }
    }

    /**
     * Static, so unlike the other nested classes it can be created without a component instance.
     */
    public static final class Builder {
        /**
         * Public and not set by either constructor, so it stays null until a caller assigns it.
         */
        public Application application;

        /**
         * The private no-arg constructor cannot be called from outside, so outside code has to go
         * through the marker overload below.
         */
        private Builder() {}

        /**
         * Delegates to the private constructor and ignores the marker. Its only effect is to
         * require an AccessMarker from the caller.
         */
        public Builder(AccessMarker marker) {
            this();
        }
    }

    // Maps every injectable activity, fragment and service class to the provider of its injector factory.
    public final Map<Class<?>, Provider<AndroidInjector.Factory<?>>> injectorFactoryMap() {
        // The literal 93 here and in the next line matches the 93 entries added below, one for
        // each provider field. Adding or removing an entry means updating both literals along with
        // the new field.
        d1.e.b.b.c.b(93, "expectedSize");
        // Raw generic type, so no key or value types are checked when entries are added to this
        // builder.
        d1.e.b.b.g.a builder = new d1.e.b.b.g.a<>(93);
        // Each entry copies the current value of its field, not a live reference to it. If a
        // provider field is reassigned after this method returns, the map already built keeps the
        // old provider. A field that is still null puts a null value into the map.
        builder.b(SplashActivity.class, splashActivityInjectorFactoryProvider);
        builder.b(MasterActivity.class, masterActivityInjectorFactoryProvider);
        builder.b(LoginFragment.class, loginFragmentInjectorFactoryProvider);
        builder.b(RegisterActivity.class, registerActivityInjectorFactoryProvider);
        builder.b(ChangePasswordActivity.class, changePasswordActivityInjectorFactoryProvider);
        builder.b(LupaPasswordActivity.class, lupaPasswordActivityInjectorFactoryProvider);
        builder.b(LoginActivity.class, loginActivityInjectorFactoryProvider);
        builder.b(DashboardActivity.class, dashboardActivityInjectorFactoryProvider);
        builder.b(DashboardFragment.class, dashboardFragmentInjectorFactoryProvider);
        builder.b(ComingSoonFragment.class, comingSoonFragmentInjectorFactoryProvider);
        builder.b(WelcomeActivity.class, welcomeActivityInjectorFactoryProvider);
        builder.b(AttendanceFragment.class, attendanceFragmentInjectorFactoryProvider);
        builder.b(MyTeamsFragment.class, myTeamsFragmentInjectorFactoryProvider);
        builder.b(InOutActivity.class, inOutActivityInjectorFactoryProvider);
        builder.b(ScheduleActivity.class, scheduleActivityInjectorFactoryProvider);
        builder.b(DailyDetailActivity.class, dailyDetailActivityInjectorFactoryProvider);
        builder.b(AttendanceManualActivity.class, attendanceManualActivityInjectorFactoryProvider);
        builder.b(ViewMapActivity.class, viewMapActivityInjectorFactoryProvider);
        builder.b(TeamActivity.class, teamActivityInjectorFactoryProvider);
        builder.b(SubmissionActivity.class, submissionActivityInjectorFactoryProvider);
        builder.b(CreateSubmissionActivity.class, createSubmissionActivityInjectorFactoryProvider);
        builder.b(ViewFileActivity.class, viewFileActivityInjectorFactoryProvider);
        builder.b(NotificationActivity.class, notificationActivityInjectorFactoryProvider);
        builder.b(DetailSubmissionActivity.class, detailSubmissionActivityInjectorFactoryProvider);
        builder.b(DetailApprovalActivity.class, detailApprovalActivityInjectorFactoryProvider);
        builder.b(CorrectionActivity.class, correctionActivityInjectorFactoryProvider);
        builder.b(DetailCorrectionActivity.class, detailCorrectionActivityInjectorFactoryProvider);
        builder.b(SubmissionApproveRejectActivity.class, submissionApproveRejectActivityInjectorFactoryProvider);
        builder.b(MessageActivity.class, messageActivityInjectorFactoryProvider);
        builder.b(CreateMessageActivity.class, createMessageActivityInjectorFactoryProvider);
        builder.b(ApplicationFragment.class, applicationFragmentInjectorFactoryProvider);
        builder.b(InboxActivity.class, inboxActivityInjectorFactoryProvider);
        builder.b(SentboxActivity.class, sentboxActivityInjectorFactoryProvider);
        builder.b(MoreFragment.class, moreFragmentInjectorFactoryProvider);
        builder.b(DispositionListActivity.class, dispositionListActivityInjectorFactoryProvider);
        builder.b(AboutActivity.class, aboutActivityInjectorFactoryProvider);
        builder.b(SupportActivity.class, supportActivityInjectorFactoryProvider);
        builder.b(TeamReportActivity.class, teamReportActivityInjectorFactoryProvider);
        builder.b(DispositionAddActivity.class, dispositionAddActivityInjectorFactoryProvider);
        builder.b(ProfileActivity.class, profileActivityInjectorFactoryProvider);
        builder.b(DispositionActivity.class, dispositionActivityInjectorFactoryProvider);
        builder.b(TeamMemberActivity.class, teamMemberActivityInjectorFactoryProvider);
        builder.b(CreateTeamReportActivity.class, createTeamReportActivityInjectorFactoryProvider);
        builder.b(EditProfileActivity.class, editProfileActivityInjectorFactoryProvider);
        builder.b(GarbeNixActivity.class, garbeNixActivityInjectorFactoryProvider);
        builder.b(EditOfficeDataActivity.class, editOfficeDataActivityInjectorFactoryProvider);
        builder.b(TorbeRiaActivity.class, torbeRiaActivityInjectorFactoryProvider);
        builder.b(EditFamilyDataActivity.class, editFamilyDataActivityInjectorFactoryProvider);
        builder.b(EditPhotoActivity.class, editPhotoActivityInjectorFactoryProvider);
        builder.b(DigitalIdActivity.class, digitalIdActivityInjectorFactoryProvider);
        builder.b(DetailLocationActivity.class, detailLocationActivityInjectorFactoryProvider);
        builder.b(AddMoreLocationActivity.class, addMoreLocationActivityInjectorFactoryProvider);
        builder.b(AddFamilyMemberActivity.class, addFamilyMemberActivityInjectorFactoryProvider);
        builder.b(ScanQrcodeActivity.class, scanQrcodeActivityInjectorFactoryProvider);
        builder.b(MemberDetailActivity.class, memberDetailActivityInjectorFactoryProvider);
        builder.b(OvertimeActivity.class, overtimeActivityInjectorFactoryProvider);
        builder.b(DetailOvertimeActivity.class, detailOvertimeActivityInjectorFactoryProvider);
        builder.b(ShiftActivity.class, shiftActivityInjectorFactoryProvider);
        builder.b(LoginCorporateActivity.class, loginCorporateActivityInjectorFactoryProvider);
        builder.b(LeaveActivity.class, leaveActivityInjectorFactoryProvider);
        builder.b(TaldeTixActivity.class, taldeTixActivityInjectorFactoryProvider);
        builder.b(RequestActivity.class, requestActivityInjectorFactoryProvider);
        builder.b(ApprovalActivity.class, approvalActivityInjectorFactoryProvider);
        builder.b(SuperiorActivity.class, superiorActivityInjectorFactoryProvider);
        builder.b(SuperiorSearchActivity.class, superiorSearchActivityInjectorFactoryProvider);
        builder.b(SuperiorApprovalActivity.class, superiorApprovalActivityInjectorFactoryProvider);
        builder.b(DradabexActivity.class, dradabexActivityInjectorFactoryProvider);
        builder.b(DradabexDetailActivity.class, dradabexDetailActivityInjectorFactoryProvider);
        builder.b(PaySlipActivity.class, paySlipActivityInjectorFactoryProvider);
        builder.b(LoginOTPActivity.class, loginOTPActivityInjectorFactoryProvider);
        builder.b(LoginVerificationOTPActivity.class, loginVerificationOTPActivityInjectorFactoryProvider);
        builder.b(ScheduleDetailActivity.class, scheduleDetailActivityInjectorFactoryProvider);
        builder.b(DeviceListActivity.class, deviceListActivityInjectorFactoryProvider);
        builder.b(SettingsActivity.class, settingsActivityInjectorFactoryProvider);
        builder.b(AttendanceHistoryActivity.class, attendanceHistoryActivityInjectorFactoryProvider);
        builder.b(ReimburseActivity.class, reimburseActivityInjectorFactoryProvider);
        builder.b(CreateReimburseActivity.class, createReimburseActivityInjectorFactoryProvider);
        builder.b(DetailReimburseActivity.class, detailReimburseActivityInjectorFactoryProvider);
        builder.b(ListAttachmentActivity.class, listAttachmentActivityInjectorFactoryProvider);
        builder.b(VdpActivity.class, vdpActivityInjectorFactoryProvider);
        builder.b(CreateVdpActivity.class, createVdpActivityInjectorFactoryProvider);
        builder.b(TestingActivity.class, testingActivityInjectorFactoryProvider);
        builder.b(AddTestingActivity.class, addTestingActivityInjectorFactoryProvider);
        builder.b(RegisterTestingActivity.class, registerTestingActivityInjectorFactoryProvider);
        builder.b(DaftarActivity.class, daftarActivityInjectorFactoryProvider);
        builder.b(GalveRoActivity.class, galveRoActivityInjectorFactoryProvider);
        builder.b(DetailDaftarActivity.class, detailDaftarActivityInjectorFactoryProvider);
        builder.b(TracingActivity.class, tracingActivityInjectorFactoryProvider);
        builder.b(CreateTracingActivity.class, createTracingActivityInjectorFactoryProvider);
        // GpsServices, PresenceJobService, SyncAttendanceServices and SyncTrackingServices are
        // keyed by class exactly like the screens above them.
        builder.b(GpsServices.class, gpsServicesInjectorFactoryProvider);
        builder.b(PresenceJobService.class, presenceJobServiceInjectorFactoryProvider);
        builder.b(SyncAttendanceServices.class, syncAttendanceServicesInjectorFactoryProvider);
        builder.b(SyncTrackingServices.class, syncTrackingServicesInjectorFactoryProvider);
        // The last four entries are services, not activities or fragments. They use the same map,
        // so service injection is looked up the same way as for screens.
        // This flag is set only after the last entry is added. Keep any new entries above this
        // line.
        builder.c_3 = true;
        // A new map is built on every call, so changes made to the provider fields between two
        // calls show up in the second map only.
        return d1.e.b.b.n.f(builder.b, builder.a);
    }

    // Moved from ActivityComponent.java until their screens are in the build.
  public final class AddTestingSubcomponentFactory implements AndroidInjector.Factory {
    /**
     * Takes an ActivityModule as its marker instead of the AccessMarker used by the factories
     * above, and ignores it in the same way.
     */
    public AddTestingSubcomponentFactory(ActivityModule marker) {
    }

    @Override
    public AndroidInjector create(Object instance) {
      // Same guard order as the other factories: a wrong class fails at the cast, and a null
      // activity fails on the next line.
      AddTestingActivity activity = (AddTestingActivity) instance;
      Objects.requireNonNull(activity);
      // Builds an AddTestingInjector, not AddTestingActivitySubcomponentImpl, even though both
      // factories handle AddTestingActivity. Which of the two is used depends on which factory the
      // provider field supplies.
      return new AddTestingInjector(new AddTestingModule(), activity);
    }
  }

  /**
   * Fills AttendanceHistoryActivity's presenter, adapter and layoutManager fields. The activity
   * passed to the constructor is not kept; inject() works on the instance passed to it instead.
   */
  public final class AttendanceHistoryActivityMembersInjector implements AndroidInjector {
    /**
     * The only state kept between construction and inject(). Every provide call in inject() goes
     * through this module.
     */
    public final AttendanceHistoryModule module;

    public AttendanceHistoryActivityMembersInjector(AttendanceHistoryModule module, AttendanceHistoryActivity activity) {
      // The activity parameter is dropped here, so inject() must be given the instance to fill.
      this.module = module;
    }

    @Override
    public void inject(Object instance) {
      // A wrong class fails at this cast with ClassCastException before any dependency is built.
      AttendanceHistoryActivity activity = (AttendanceHistoryActivity) instance;
      // Each inject() call fetches the app repository from its provider and builds a new
      // presenter. Injecting the same activity twice replaces its presenter with a different
      // instance.
      AttendanceHistoryPresenter presenter = module.provideAttendanceHistoryPresenter(
          ActivityComponent.this.appRepositoryProvider.get(),
          ActivityComponent.getPresensiRepository(ActivityComponent.this),
          SchedulerFactory.provideScheduler(ActivityComponent.this.appModule));
      // A provide method that returns null stops injection here with this message. In that case
      // the presenter, adapter and layoutManager fields are all left as they were, because none of
      // them has been assigned yet.
      Objects.requireNonNull(presenter, "Cannot return null from a non-@Nullable @Provides method");
      // The presenter is assigned before the adapter is built. If the adapter check on the next
      // lines fails, the activity is left holding a presenter but no adapter.
      activity.presenter = presenter;
      // The adapter gets the component's context, not the activity, so it does not depend on the
      // instance being injected.
      AttendanceAdapter adapter = module.provideAttendanceAdapter(ActivityComponent.this.getContext());
      Objects.requireNonNull(adapter, "Cannot return null from a non-@Nullable @Provides method");
      activity.adapter = adapter;
      // Assigned without a null check, unlike the two provide results above. A null returned by
      // the helper would be stored in the field as is.
      activity.layoutManager = ActivityComponent.getLinearLayoutManager(ActivityComponent.this);
    }
  }

  /**
   * Produces an AttendanceHistoryActivityMembersInjector wrapped around a new
   * AttendanceHistoryModule, one per activity instance.
   */
  public final class AttendanceHistoryActivitySubcomponentFactory implements AndroidInjector.Factory {
    public AttendanceHistoryActivitySubcomponentFactory(ActivityModule marker) {
    }

    @Override
    public AndroidInjector create(Object instance) {
      AttendanceHistoryActivity activity = (AttendanceHistoryActivity) instance;
      Objects.requireNonNull(activity);
      // The activity is handed to the injector's constructor, but the injector does not keep it,
      // so inject() must still be called with the same instance.
      return new AttendanceHistoryActivityMembersInjector(new AttendanceHistoryModule(), activity);
    }
  }

  /**
   * Builds an ApprovalSubcomponent for ApprovalActivity using ApprovalModule, after the same cast
   * and null check as the other factories.
   */
  public final class ApprovalActivitySubcomponentFactory implements AndroidInjector.Factory {
    public ApprovalActivitySubcomponentFactory(ActivityModule marker) {
    }

    @Override
    public AndroidInjector create(Object instance) {
      ApprovalActivity activity = (ApprovalActivity) instance;
      Objects.requireNonNull(activity);
      // A new ApprovalModule is created on each call, so separate ApprovalActivity instances never
      // share module state.
      return new ApprovalSubcomponent(new ApprovalModule(), activity);
    }
  }

  /**
   * Fills AddMoreLocationActivity's presenter, formValidator, adapter and layoutManager fields, in
   * that order.
   */
  public final class AddMoreLocationInjector implements AndroidInjector {
    public final AddLocationModule module;

    /**
     * Only the module is kept. The activity argument is not stored.
     */
    public AddMoreLocationInjector(AddLocationModule module, AddMoreLocationActivity activity) {
      this.module = module;
    }

    @Override
    public void inject(Object instance) {
      // The cast guards the type. A null instance passes the cast and fails later, at the first
      // field assignment.
      AddMoreLocationActivity activity = (AddMoreLocationActivity) instance;
      // The presenter gets the same three dependencies as the attendance-history presenter: the
      // app repository, the attendance repository helper and a scheduler from appModule.
      AddLocationPresenter presenter = module.provideAddLocationPresenter(
          ActivityComponent.this.appRepositoryProvider.get(),
          ActivityComponent.getPresensiRepository(ActivityComponent.this),
          SchedulerFactory.provideScheduler(ActivityComponent.this.appModule));
      Objects.requireNonNull(presenter, "Cannot return null from a non-@Nullable @Provides method");
      activity.presenter = presenter;
      // Set after the presenter and without a null check. If the presenter check above throws,
      // this field is never reached.
      activity.formValidator = ActivityComponent.getFormValidator(ActivityComponent.this);
      // If this null check fails, the activity is left with a presenter and formValidator but no
      // adapter or layoutManager.
      OfficeAdapter adapter = module.provideOfficeAdapter(ActivityComponent.this.getContext());
      Objects.requireNonNull(adapter, "Cannot return null from a non-@Nullable @Provides method");
      activity.adapter = adapter;
      // Comes last, so a failure anywhere earlier leaves the layout manager unset.
      activity.layoutManager = ActivityComponent.getLinearLayoutManager(ActivityComponent.this);
    }
  }

  /**
   * Pairs AddMoreLocationActivity with a fresh AddLocationModule and returns an
   * AddMoreLocationInjector.
   */
  public final class AddMoreLocationFactory implements AndroidInjector.Factory {
    public AddMoreLocationFactory(ActivityModule marker) {
    }

    @Override
    public AndroidInjector create(Object instance) {
      AddMoreLocationActivity activity = (AddMoreLocationActivity) instance;
      Objects.requireNonNull(activity);
      // The module is created before the injector, so every injector built by this factory owns a
      // separate module.
      return new AddMoreLocationInjector(new AddLocationModule(), activity);
    }
  }

  /**
   * Injects only the presenter into ApplicationFragment. The fragment passed to the constructor is
   * not kept.
   */
  public final class ApplicationFragmentMembersInjector implements AndroidInjector {
    public final ApplicationModule module;

    /**
     * As with the other injectors, only the module outlives the constructor.
     */
    public ApplicationFragmentMembersInjector(ApplicationModule module, ApplicationFragment fragment) {
      this.module = module;
    }

    @Override
    public void inject(Object instance) {
      ApplicationFragment fragment = (ApplicationFragment) instance;
      // The user and profile repositories are built anew on every inject() call, each from the
      // component's API service and preference helper. getApiService() and
      // prefHelperProvider.get() are each called twice, once for each repository.
      ApplicationPresenter presenter = module.provideApplicationPresenter(
          ActivityComponent.this.appRepositoryProvider.get(),
          new UserRepository(ActivityComponent.this.getApiService(), ActivityComponent.this.prefHelperProvider.get()),
          new ProfileRepository(ActivityComponent.this.getApiService(), ActivityComponent.this.prefHelperProvider.get()),
          SchedulerFactory.provideScheduler(ActivityComponent.this.appModule));
      // A null presenter stops injection with this message and leaves the fragment's presenter
      // field untouched.
      Objects.requireNonNull(presenter, "Cannot return null from a non-@Nullable @Provides method");
      fragment.presenter = presenter;
    }
  }

  /**
   * Builds an ApplicationFragmentMembersInjector around a new ApplicationModule after checking the
   * fragment type and rejecting null.
   */
  public final class ApplicationFragmentFactory implements AndroidInjector.Factory {
    public ApplicationFragmentFactory(ActivityModule marker) {
    }

    @Override
    public AndroidInjector create(Object instance) {
      ApplicationFragment fragment = (ApplicationFragment) instance;
      Objects.requireNonNull(fragment);
      // The fragment is passed in but not stored by the injector, so inject() must be given the
      // same fragment.
      return new ApplicationFragmentMembersInjector(new ApplicationModule(), fragment);
    }
  }

  /**
   * Despite its name this class is a factory: create() returns an AttendanceInjector for one
   * AttendanceFragment.
   */
  public final class AttendanceBuilder implements AndroidInjector.Factory {
    public AttendanceBuilder(ActivityModule marker) {
    }

    @Override
    public AndroidInjector create(Object instance) {
      AttendanceFragment fragment = (AttendanceFragment) instance;
      Objects.requireNonNull(fragment);
      // Passes null as the third argument, the same shape used by most of the subcomponent
      // factories above. Each call creates a new AttendanceModule.
      return new AttendanceInjector(new AttendanceModule(), fragment, null);
    }
  }


    // Provider slots of the screens not yet in the build, moved from the constructor of
    // ActivityComponent.java (slot N is entry N of injectorFactoryMap()).
    void initInjectorFactoryProviders() {
    // Each of the three providers is constructed with this component, and this must run before
    // injectorFactoryMap() if the map is to see non-null values for them.
    injectorFactoryProvider13 = new InjectorFactoryProvider13(this);
    injectorFactoryProvider17 = new InjectorFactoryProvider17(this);
    injectorFactoryProvider27 = new InjectorFactoryProvider27(this);
    }
}
