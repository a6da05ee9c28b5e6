/*
 * Builds the app's object graph by hand and gives each screen, fragment and background service its
 * dependencies. The constructor creates the shared providers in dependency order: preferences,
 * interceptors, OkHttp, two Retrofit instances with their APIs, the database source and the user
 * repository, most of them cached with Dagger's DoubleCheck. Each nested factory casts its target,
 * rejects null and pairs the target with a fresh module in a new injector. That injector's inject
 * asks the module for a presenter and UI helpers, fed from the shared providers, and writes them
 * into the target's fields. getProviderMap keys each target class to a provider slot, and the
 * constructor must finish before any inject runs.
 */
package app.di.component;

import app.correction.detail.CorrectionPresenterModule;
import id.co.fenbetec.absenku.ui.correction.detail.DetailCorrectionActivity;
import app.di.module.ApiFileSppdProvider;
import id.co.fenbetec.absenku.data.source.remote.ApiFileSppd;
import app.teams.adapter.TeamsAdapter;
import id.co.fenbetec.absenku.ui.master.myteams.MyTeamsFragment;
import app.myteams.MyTeamsPresenter;
import app.myteams.MyTeamsModule;
import id.co.fenbetec.absenku.ui.correction.CorrectionActivity;
import app.submission.status.SubmissionStatusAdapter;
import app.submission.status.CorrectionStatusAdapter;
import app.correction.CorrectionPresenter;
import app.correction.CorrectionModule;
import id.co.fenbetec.absenku.ui.master.attendance.history.AttendanceHistoryActivity;
import app.attendance.history.AttendanceHistoryModule;
import id.co.fenbetec.absenku.ui.dailydetail.DailyDetailActivity;
import app.dailydetail.DailyDetailPresenter;
import app.dailydetail.DailyDetailModule;
import id.co.fenbetec.absenku.ui.taldetix.TaldeTixActivity;
import taldetix.adapter.PresensiAdapter;
import taldetix.TaldeTixPresenter;
import taldetix.TaldeTixModule;
import id.co.fenbetec.absenku.ui.master.attendance.AttendanceFragment;
import app.attendance.ui.AttendancePresenter;
import app.attendance.ui.AttendanceModule;
import id.co.fenbetec.absenku.service.SyncAttendanceServices;
import id.co.fenbetec.absenku.service.SyncTrackingServices;
import app.notify.PresenceJobService;
import app.login.LoginFragment;
import app.disposition.DispositionPresenter;
import app.disposition.DispositionModule;
import app.ui.adapter.ActionListAdapter;
import id.co.fenbetec.absenku.ui.ibc.disposition.DispositionActivity;
import id.co.fenbetec.absenku.ui.ibc.sentbox.SentboxActivity;
import id.co.fenbetec.absenku.ui.ibc.inbox.InboxActivity;
import id.co.fenbetec.absenku.ui.ibc.disposition.list.DispositionListActivity;
import app.sentbox.ui.SentboxPresenter;
import app.sentbox.ui.SentboxModule;
import app.inbox.InboxPresenter;
import app.inbox.InboxModule;
import app.disposition.list.DispositionListPresenter;
import app.disposition.list.DispositionListModule;
import app.ui.adapter.SubmissionListAdapter;
import app.ui.adapter.SentboxAdapter;
import app.ui.adapter.InboxAdapter;
import app.application.ApplicationPresenter;
import app.application.ApplicationModule;
import id.co.fenbetec.absenku.ui.master.application.ApplicationFragment;
import id.co.fenbetec.absenku.ui.testingtraingteatment.tracing.TracingActivity;
import app.jadwal.adapter.JadwalRtaExpiredAdapter;
import app.tracing.listener.TracingPresenter;
import app.tracing.listener.TracingModule;
import id.co.fenbetec.absenku.ui.testingtraingteatment.testing.renvolia.DaftarActivity;
import app.jadwal.adapter.JadwalRtaAdapter;
import app.renvolia.presenter.DaftarPresenter;
import app.renvolia.presenter.DaftarModule;
import id.co.fenbetec.absenku.ui.testingtraingteatment.testing.register.RegisterTestingActivity;
import testing.register.presenter.RegisterTestingPresenter;
import testing.register.presenter.RegisterTestingModule;
import id.co.fenbetec.absenku.ui.testingtraingteatment.testing.listjadwal.addjadwal.AddTestingActivity;
import testing.listjadwal.addjadwal.AddTestingPresenter;
import testing.listjadwal.addjadwal.AddTestingModule;
import id.co.fenbetec.absenku.ui.testingtraingteatment.testing.listjadwal.TestingActivity;
import app.jadwal.adapter.JadwalRtaAltAdapter;
import testing.listjadwal.presenter.TestingPresenter;
import testing.listjadwal.presenter.TestingModule;
import id.co.fenbetec.absenku.ui.reimburse.create.CreateReimburseActivity;
import id.co.fenbetec.absenku.ui.reimburse.ReimburseActivity;
import reimburse.create.CreateReimburseModule;
import app.reimburse.ui.ReimburseModule;
import id.co.fenbetec.absenku.ui.reimburse.detail.DetailReimburseActivity;
import id.co.fenbetec.absenku.ui.notification.NotificationActivity;
import app.notification.NotificationModule;
import app.notification.NotificationView;
import app.notification.adapter.NotificationAdapter;
import app.renvolia.presenter.detail.DetailModule;
import app.renvolia.presenter.detail.DetailPresenter;
import id.co.fenbetec.absenku.ui.testingtraingteatment.testing.renvolia.detail.DetailDaftarActivity;
import app.ui.report.adapter.MemberDispositionAdapter;
import android.app.ProgressDialog;
import app.galvero.listener.GalveRoModule;
import app.galvero.listener.GalveRoPresenter;
import id.co.fenbetec.absenku.ui.testingtraingteatment.testing.register.add.GalveRoActivity;
import id.co.fenbetec.absenku.ui.teamreport.create.CreateTeamReportActivity;
import app.teamreport.create.CreateTeamReportPresenter;
import app.more.MorePresenterModule;
import app.more.MorePresenter;
import id.co.fenbetec.absenku.ui.master.more.MoreFragment;
import id.co.fenbetec.absenku.ui.profile.ProfileActivity;
import app.profile.ProfileModule;
import app.profile.ProfilePresenter;
import id.co.fenbetec.absenku.ui.editprofile.EditProfileActivity;
import app.editprofile.EditProfileModule;
import app.editprofile.EditProfilePresenter;
import id.co.fenbetec.absenku.ui.team.TeamActivity;
import team.ui.TeamModule;
import team.ui.TeamView;
import app.team.adapter.TeamAdapter;
import app.picker.sheet.RecyclerPickerSheet;
import id.co.fenbetec.absenku.ui.teammember.TeamMemberActivity;
import app.teammember.TeamMemberModule;
import app.teammember.TeamMemberPresenter;
import app.attendance.ui.adapter.AttendanceAdapter;
import id.co.fenbetec.absenku.ui.message.MessageActivity;
import app.message.MessageModule;
import app.message.MessagePresenter;
import app.message.adapter.MessageListAdapter;
import id.co.fenbetec.absenku.ui.message.create.CreateMessageActivity;
import app.message.create.CreateMessageModule;
import app.message.create.CreateMessagePresenter;
import id.co.fenbetec.absenku.ui.teamreport.TeamReportActivity;
import app.teamreport.TeamReportPresenter;
import app.ui.report.adapter.TeamReportAdapter;
import id.co.fenbetec.absenku.ui.ibc.disposition.add.DispositionAddActivity;
import app.disposition.add.DispositionAddModule;
import app.disposition.add.DispositionAddPresenter;
import app.ui.adapter.TeamListAdapter;
import app.ui.adapter.TeamDispositionAdapter;
import id.co.fenbetec.absenku.ui.memberdetail.MemberDetailActivity;
import app.ui.memberdetail.MemberDetailModule;
import app.ui.memberdetail.MemberDetailView;
import id.co.fenbetec.absenku.ui.submission.SubmissionActivity;
import submission.SubmissionModule;
import submission.SubmissionPresenter;
import app.submission.adapter.SubmissionAdapter;
import app.submission.adapter.FilterAdapter;
import id.co.fenbetec.absenku.ui.submission.create.CreateSubmissionActivity;
import app.submission.create.CreateSubmissionModule;
import app.submission.create.CreateSubmissionPresenter;
import app.submission.adapter.SubmissionAdapter2;
import id.co.fenbetec.absenku.ui.submission.detail.DetailSubmissionActivity;
import app.submission.detail.DetailSubmissionModule;
import app.submission.detail.DetailSubmissionPresenter;
import app.submission.detail.adapter.FileAttachmentAdapter;
import id.co.fenbetec.absenku.ui.sap.LeaveActivity;
import app.leave.LeaveModule;
import app.leave.LeavePresenter;
import app.leave.adapter.LeaveListAdapter;
import id.co.fenbetec.absenku.ui.overtime.OvertimeActivity;
import overtime.OvertimeModule;
import overtime.OvertimePresenter;
import overtime.adapter.OvertimeAdapter;
import id.co.fenbetec.absenku.ui.overtime.detail.DetailOvertimeActivity;
import overtime.detail.OvertimeDetailModule;
import overtime.detail.DetailOvertimePresenter;
import overtime.adapter.AttachFileAdapter;
import overtime.adapter.ApprovalHistoryAdapter;
import id.co.fenbetec.absenku.ui.requestapproval.request.RequestActivity;
import j.a.a.a.a.h0.request.RequestModule;
import j.a.a.a.a.h0.request.RequestPresenter;
import approval.list.adapter.RequestAdapter;
import id.co.fenbetec.absenku.ui.requestapproval.approval.ApprovalActivity;
import j.a.a.a.a.h0.approval.ApprovalModule;
import j.a.a.a.a.h0.approval.ApprovalPresenter;
import approval.list.adapter.ApprovalAdapter;
import id.co.fenbetec.absenku.ui.shiftschedule.ShiftActivity;
import j.a.a.a.a.shift.ShiftModule;
import j.a.a.a.a.shift.ShiftPresenter;
import id.co.fenbetec.absenku.ui.settings.SettingsActivity;
import app.settings.SettingsPresenterModule;
import splash.SplashModule;
import splash.SplashPresenter;
import id.co.fenbetec.absenku.ui.splash.SplashActivity;
import app.viewfile.ui.ViewFileModule;
import app.viewfile.ui.ViewFilePresenter;
import id.co.fenbetec.absenku.ui.viewfile.ViewFileActivity;
import app.attachment.list.AttachmentModule;
import id.co.fenbetec.absenku.ui.ibc.listattachment.ListAttachmentActivity;
import app.tracing.create.handlers.CreateTracingModule;
import app.tracing.create.handlers.CreateTracingPresenter;
import id.co.fenbetec.absenku.ui.testingtraingteatment.tracing.create.CreateTracingActivity;
import app.timepicker.TimePickerSheet;
import app.picker.click.Formatter;
import app.vdp.handlers.VdpModule;
import j.a.a.a.a.vdp.create.CreateVdpView;
import j.a.a.a.a.vdp.create.VdpCreateModule;
import id.co.fenbetec.absenku.ui.vdp.VdpActivity;
import id.co.fenbetec.absenku.ui.vdp.create.CreateVdpActivity;
import app.submission.adapter.UploadFileAdapter;
import family.member.FamilyMemberPresenter;
import family.member.FamilyMemberModule;
import id.co.fenbetec.absenku.ui.addfamilymember.AddFamilyMemberActivity;
import app.profile.family.SpouseAdapter;
import app.profile.family.KidAdapter;
import app.family.gender.GenderAdapter;
import app.editfamily.listener.FamilyDataPresenter;
import app.editfamily.listener.FamilyDataModule;
import id.co.fenbetec.absenku.ui.editfamilydata.EditFamilyDataActivity;
import id.co.fenbetec.absenku.ui.editpersonaldata.GarbeNixActivity;
import garbenix.ui.GarbeNixModule;
import garbenix.ui.EditPersonalDataPresenter;
import app.picker.sheet.SinglePickerSheet;
import id.co.fenbetec.absenku.ui.editofficedata.EditOfficeDataActivity;
import editoffice.EditOfficeDataModule;
import editoffice.EditOfficeDataPresenter;
import officelocation.OfficeLocationAdapter;
import app.picker.calendar.CalendarPickerSheet;
import app.scanqrcode.ScanQrcodePresenter;
import app.scanqrcode.ScanQrcodeModule;
import id.co.fenbetec.absenku.ui.scanqrcode.ScanQrcodeActivity;
import app.editphoto.EditPhotoPresenter;
import app.editphoto.EditPhotoModule;
import id.co.fenbetec.absenku.ui.editphoto.EditPhotoActivity;
import app.digitalid.DigitalIdPresenter;
import app.digitalid.DigitalIdModule;
import id.co.fenbetec.absenku.ui.digitalid.DigitalIdActivity;
import detaillocation.DetailLocationPresenter;
import detaillocation.DetailLocationModule;
import id.co.fenbetec.absenku.ui.detaillocation.DetailLocationActivity;
import app.office.adapter.OfficeAdapter;
import app.addlocation.AddLocationPresenter;
import app.addlocation.AddLocationModule;
import id.co.fenbetec.absenku.ui.addmorelocation.AddMoreLocationActivity;
import app.district.adapter.DistrictAdapter;
import app.torberia.TorbeRiaPresenter;
import app.torberia.TorbeRiaModule;
import id.co.fenbetec.absenku.ui.edituniform.TorbeRiaActivity;
import id.co.fenbetec.absenku.ui.checkincheckout.InOutActivity;
import app.bellelor.InOutPresenter;
import app.bellelor.PresenterModule;
import id.co.fenbetec.absenku.ui.viewmap.ViewMapActivity;
import app.map.MapPresenter;
import app.map.MapPresenterModule;
import id.co.fenbetec.absenku.util.SharedPreferenceManager;
import id.co.fenbetec.absenku.ui.submission.approve.SubmissionApproveRejectActivity;
import app.submission.approve.SubmissionApproveRejectView;
import app.submission.approve.SubmissionPresenterModule;
import id.co.fenbetec.absenku.ui.approval.detailapproval.DetailApprovalActivity;
import j.a.a.a.a.f.detailapproval.DetailApprovalModule;
import j.a.a.a.a.f.detailapproval.DetailApprovalPresenter;
import id.co.fenbetec.absenku.ui.dradabex.device.DeviceListActivity;
import device.list.DeviceListModule;
import id.co.fenbetec.absenku.ui.payslip.PaySlipActivity;
import app.payslip.PaySlipModule;
import app.payslip.PaySlipPresenter;
import app.picker.month.MonthYearPickerSheet;
import id.co.fenbetec.absenku.ui.dradabex.detail.DradabexDetailActivity;
import dradabex.detail.DradabexDetailModule;
import dradabex.detail.DradabexDetailPresenter;
import id.co.fenbetec.absenku.ui.dradabex.DradabexActivity;
import app.dradabex.DradabexModule;
import app.dradabex.DradabexPresenter;
import list.adapter.ProfileAdapter;
import id.co.fenbetec.absenku.ui.superior.approval.SuperiorApprovalActivity;
import app.superior.approval.SuperiorApprovalModule;
import app.superior.approval.SuperiorApprovalPresenter;
import id.co.fenbetec.absenku.ui.superior.search.SuperiorSearchActivity;
import superior.search.SuperiorSearchModule;
import superior.search.SuperiorSearchPresenter;
import app.superior.adapter.SuperiorAdapter;
import id.co.fenbetec.absenku.ui.superior.SuperiorActivity;
import app.superior.SuperiorModule;
import app.superior.SuperiorPresenter;
import id.co.fenbetec.absenku.ui.schedule.Detail.ScheduleDetailActivity;
import app.schedule.detail.ScheduleDetailModule;
import id.co.fenbetec.absenku.ui.schedule.ScheduleActivity;
import app.schedule.SchedulePresenter;
import app.schedule.ScheduleModule;
import id.co.fenbetec.absenku.ui.login.corporate.LoginCorporateActivity;
import app.login.corporate.CorporateLoginPresenter;
import app.login.corporate.CorporateLoginModule;
import android.app.Application;
import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

import id.co.fenbetec.absenku.data.source.db.AppDatabaseSource;
import id.co.fenbetec.absenku.data.source.remote.Api;
import id.co.fenbetec.insidal.network.ApiFile;

import app.data.repository.AppRepository;
import app.data.repository.PresensiRepository;
import app.data.repository.PresensiRepositoryFactory;
import app.data.repository.UserRepository;
import app.data.sources.PrefHelper;
import id.co.fenbetec.absenku.ui.welcomepage.WelcomeActivity;
import app.ui.welcome.WelcomeView;
import app.ui.welcome.WelcomeModule;
import id.co.fenbetec.absenku.service.GpsServices;
import app.di.master.MasterModule;
import app.di.master.MasterContract;
import id.co.fenbetec.absenku.ui.master.MasterActivity;
import id.co.fenbetec.absenku.ui.master.mdashboard.DashboardFragment;
import app.dialog.permission.PermissionBottomSheet;
import app.data.repository.SyncRepository;
import android.view.View;
import id.co.fenbetec.absenku.ui.dashboard.DashboardActivity;
import dashboard.DashboardModule;
import dashboard.DashboardPresenter;
import app.comingsoon.ComingSoonFragment;
import app.comingsoon.ComingSoonModule;
import app.comingsoon.ComingSoonPresenter;
import id.co.fenbetec.absenku.ui.about.AboutActivity;
import about.AboutModule;
import about.AboutPresenter;
import id.co.fenbetec.absenku.ui.support.SupportActivity;
import support.di.SupportModule;
import support.di.SupportPresenter;
import app.data.repository.LocalRepository;
import app.remote.ApiService;
import app.data.source.remote.ApiServiceProvider;
import app.di.module.ApiFileProvider;
import app.di.module.ApiProvider;
import app.di.module.AppDatabaseSourceProvider;
import app.di.module.AppModule;
import app.di.module.CalligraphyConfigProvider;
import app.di.module.ContextProvider;
import app.di.module.DatabaseModule;
import app.di.module.FileRetrofitProvider;
import app.di.module.NetworkModule;
import app.di.module.OkHttpClientProvider;
import app.di.module.PreferenceSourceModule;
import app.di.module.PreferenceSourceProvider;
import app.di.module.RepositoryModule;
import app.di.module.RepositoryProvider;
import app.di.module.RetrofitProvider;
import app.di.module.NetworkHelperProvider;
import app.notify.WorkerServicesFactory;
import app.notify.WorkerServicesFactoryFactory;
import app.work.ChildWorkerFactory;
import app.util.FormValidator;
import app.changepassword.ChangePasswordModule;
import app.changepassword.ChangePasswordPresenter;
import app.forgotpassword.handlers.ForgotPasswordModule;
import app.forgotpassword.handlers.ForgotPasswordPresenter;
import app.login2.LoginModule;
import app.login2.LoginPresenter;
import j.a.a.a.a.register.RegisterModule;
import j.a.a.a.a.register.RegisterPresenter;
import id.co.fenbetec.absenku.ui.changepassword.ChangePasswordActivity;
import id.co.fenbetec.absenku.ui.forgotpassword.LupaPasswordActivity;
import id.co.fenbetec.absenku.ui.login.LoginActivity;
import id.co.fenbetec.absenku.ui.register.RegisterActivity;
import app.login.otp.OtpModule;
import app.login.otp.OtpPresenter;
import app.flaglist.FlagListAdapter;
import id.co.fenbetec.absenku.ui.login.otp.LoginOTPActivity;
import app.login.verification.OtpPresenterModule;
import id.co.fenbetec.absenku.ui.login.verification.LoginVerificationOTPActivity;
import app.rx.scheduler.SchedulerProvider;
import app.network.auth.RequestInterceptor;
import lib.network.RequestInterceptorProvider;
import app.network.auth.ResponseInterceptor;
import lib.network.ResponseInterceptorProvider;

import com.google.common.collect.ImmutableMap;

import dagger.android.AndroidInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.SingleCheck;

import io.github.inflationx.calligraphy3.CalligraphyConfig;
import java.util.Map;
import java.util.Objects;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Dagger component that builds the application's dependency graph and the injectors for its screens.
 */
@SuppressWarnings("unchecked")
public final class ActivityComponent {

  /**
   * Injector for MasterActivity. The constructor keeps only the module, so inject works on
   * whatever object it is handed, not on the activity it was built for.
   */
  public final class MasterInjector implements AndroidInjector {
    /**
     * The module created by MasterFactory. Every inject call on this injector asks this same
     * module instance for a presenter.
     */
    public final MasterModule masterModule;

    public MasterInjector(MasterModule masterModule, MasterActivity masterActivity) {
      this.masterModule = masterModule;
    }

    @Override
    public void inject(Object object) {
      // A target of another type fails here with ClassCastException. A null target passes the cast
      // and fails only at the field assignment below, after the presenter and its repositories
      // have already been built.
      MasterActivity activity = (MasterActivity) object;
      // Arguments in order: user repository, AppRepository, LocalRepository, scheduler provider.
      // The two repositories are built new on this call, each around its own ApiService from
      // createApiRepository, while repository.get() and localDataSource.get() return the cached
      // user repository and PrefHelper. For example, two MasterActivity injections give two
      // AppRepository objects that share one PrefHelper.
      MasterContract masterPresenter = masterModule.provideMasterPresenter(repository.get(), new AppRepository(createApiRepository(), localDataSource.get()),
          new LocalRepository(createApiRepository(), localDataSource.get()), NetworkHelperProvider.provideNetworkHelper(appModule));
      // Keeps Dagger's rule for non-nullable provider methods. A null presenter throws
      // NullPointerException with this message before the activity field is touched, so the
      // activity keeps its earlier value.
      Objects.requireNonNull(masterPresenter, "Cannot return null from a non-@Nullable @Provides method");
      activity.presenter = masterPresenter;
    }
  }

  /**
   * Creates one MasterInjector per MasterActivity instance. The constructor takes an
   * ActivityModule but stores nothing.
   */
  public final class MasterFactory implements AndroidInjector.Factory {
    public MasterFactory(ActivityModule activityModule) {
    }

    @Override
    public AndroidInjector create(Object object) {
      // The cast comes first, so passing a non-MasterActivity throws ClassCastException before the
      // null check runs.
      MasterActivity activity = (MasterActivity) object;
      // Rejects a null target with a message-less NullPointerException before any module or
      // injector is created.
      Objects.requireNonNull(activity);
      // Each create call makes a new MasterModule, so two activities never share a module object
      // through this factory.
      return new MasterInjector(new MasterModule(), activity);
    }
  }

  /**
   * Injector for WelcomeActivity. The welcome activity passed to the constructor is not stored.
   * Only the module is kept for later inject calls.
   */
  public final class WelcomeInjector implements AndroidInjector {
    public final WelcomeModule welcomeModule;

    public WelcomeInjector(WelcomeModule welcomeModule, WelcomeActivity welcomeActivity) {
      this.welcomeModule = welcomeModule;
    }

    @Override
    public void inject(Object object) {
      // Same cast rule as the other injectors: a wrong type throws ClassCastException, and null
      // fails only at the first field write.
      WelcomeActivity activity = (WelcomeActivity) object;
      // Only the cached user repository and the scheduler provider reach this presenter. No
      // ApiService wrapper, AppRepository or PresensiRepository is built for the welcome screen.
      WelcomeView welcomePresenter = welcomeModule.provideWelcomePresenter(repository.get(), NetworkHelperProvider.provideNetworkHelper(appModule));
      // A null presenter stops inject here, before either field of the activity is written.
      Objects.requireNonNull(welcomePresenter, "Cannot return null from a non-@Nullable @Provides method");
      activity.presenter = welcomePresenter;
      // The dataSource field receives the FormValidator from provideFormatter, which asks
      // AppModule for one with the application context on each call.
      activity.dataSource = provideFormatter(ActivityComponent.this);
    }
  }

  /**
   * Creates a WelcomeInjector per WelcomeActivity. The ActivityModule argument is not stored.
   */
  public final class WelcomeFactory implements AndroidInjector.Factory {
    public WelcomeFactory(ActivityModule activityModule) {
    }

    @Override
    public AndroidInjector create(Object object) {
      WelcomeActivity activity = (WelcomeActivity) object;
      Objects.requireNonNull(activity);
      // A new WelcomeModule is made for every create call.
      return new WelcomeInjector(new WelcomeModule(), activity);
    }
  }

  /**
   * Injector for LoginActivity. It uses the LoginModule and LoginPresenter imported from the
   * login2 package. The fragment login below uses another LoginModule class with the same simple
   * name.
   */
  public final class LoginInjector implements AndroidInjector {
    public final LoginModule loginModule;

    public LoginInjector(LoginModule loginModule, LoginActivity loginActivity) {
      this.loginModule = loginModule;
    }

    @Override
    public void inject(Object object) {
      LoginActivity activity = (LoginActivity) object;
      // Two arguments: the cached user repository, and the value of
      // NetworkHelperProvider.provideNetworkHelper(appModule), which is called again on every
      // inject.
      LoginPresenter loginPresenter = loginModule.providePresenter(repository.get(), NetworkHelperProvider.provideNetworkHelper(appModule));
      // If the module returns null, the NullPointerException leaves both presenter and validator
      // unset on the activity.
      Objects.requireNonNull(loginPresenter, "Cannot return null from a non-@Nullable @Provides method");
      activity.presenter = loginPresenter;
      // The validator is written after the presenter, so it is assigned only when the presenter
      // passed its null check.
      activity.validator = provideFormatter(ActivityComponent.this);
    }
  }

  /**
   * Factory for LoginActivity injectors, one LoginModule from login2 per call.
   */
  public final class LoginFactory implements AndroidInjector.Factory {
    public LoginFactory(ActivityModule activityModule) {
    }

    @Override
    public AndroidInjector create(Object object) {
      // Wrong types fail at the cast; null passes the cast and is caught by the next line.
      LoginActivity activity = (LoginActivity) object;
      Objects.requireNonNull(activity);
      return new LoginInjector(new LoginModule(), activity);
    }
  }

  /**
   * Injector for LupaPasswordActivity, fed from ForgotPasswordModule. Only the module is kept from
   * construction.
   */
  public final class LupaPasswordInjector implements AndroidInjector {
    public final ForgotPasswordModule forgotPasswordModule;

    public LupaPasswordInjector(ForgotPasswordModule forgotPasswordModule, LupaPasswordActivity lupaPasswordActivity) {
      this.forgotPasswordModule = forgotPasswordModule;
    }

    @Override
    public void inject(Object object) {
      LupaPasswordActivity activity = (LupaPasswordActivity) object;
      // The forgot-password presenter gets the same two inputs as the login and register
      // presenters: user repository and scheduler provider.
      ForgotPasswordPresenter forgotPasswordPresenter = forgotPasswordModule.providePresenter(repository.get(), NetworkHelperProvider.provideNetworkHelper(appModule));
      Objects.requireNonNull(forgotPasswordPresenter, "Cannot return null from a non-@Nullable @Provides method");
      activity.presenter = forgotPasswordPresenter;
      // The validator field receives the FormValidator from AppModule, using the application
      // context.
      activity.validator = provideFormatter(ActivityComponent.this);
    }
  }

  /**
   * Factory for LupaPasswordActivity. Each create call builds a new ForgotPasswordModule.
   */
  public final class LupaPasswordFactory implements AndroidInjector.Factory {
    public LupaPasswordFactory(ActivityModule activityModule) {
    }

    @Override
    public AndroidInjector create(Object object) {
      LupaPasswordActivity activity = (LupaPasswordActivity) object;
      Objects.requireNonNull(activity);
      // The injector is paired with the cast activity, but the injector keeps only the module.
      return new LupaPasswordInjector(new ForgotPasswordModule(), activity);
    }
  }

  /**
   * Injector for ChangePasswordActivity. Same shape as the login injector: presenter first, then
   * validator.
   */
  public final class ChangePasswordInjector implements AndroidInjector {
    public final ChangePasswordModule changePasswordModule;

    public ChangePasswordInjector(ChangePasswordModule changePasswordModule, ChangePasswordActivity changePasswordActivity) {
      this.changePasswordModule = changePasswordModule;
    }

    @Override
    public void inject(Object object) {
      ChangePasswordActivity activity = (ChangePasswordActivity) object;
      // Cached user repository and scheduler provider only. No per-call repository objects are
      // created here.
      ChangePasswordPresenter changePasswordPresenter = changePasswordModule.providePresenter(repository.get(), NetworkHelperProvider.provideNetworkHelper(appModule));
      Objects.requireNonNull(changePasswordPresenter, "Cannot return null from a non-@Nullable @Provides method");
      activity.presenter = changePasswordPresenter;
      // Set only after the presenter check has passed, so a failed check leaves both fields
      // untouched.
      activity.validator = provideFormatter(ActivityComponent.this);
    }
  }

  /**
   * Factory for ChangePasswordActivity injectors. A fresh ChangePasswordModule is made per call.
   */
  public final class ChangePasswordFactory implements AndroidInjector.Factory {
    public ChangePasswordFactory(ActivityModule activityModule) {
    }

    @Override
    public AndroidInjector create(Object object) {
      ChangePasswordActivity activity = (ChangePasswordActivity) object;
      Objects.requireNonNull(activity);
      // The module instance lives as long as the returned injector.
      return new ChangePasswordInjector(new ChangePasswordModule(), activity);
    }
  }

  /**
   * Injector for RegisterActivity. It fills the presenter and validator fields.
   */
  public final class RegisterInjector implements AndroidInjector {
    public final RegisterModule registerModule;

    public RegisterInjector(RegisterModule registerModule, RegisterActivity registerActivity) {
      this.registerModule = registerModule;
    }

    @Override
    public void inject(Object object) {
      RegisterActivity activity = (RegisterActivity) object;
      // The module method here is provideRegisterPresenter. It takes the cached user repository
      // and the scheduler provider.
      RegisterPresenter registerPresenter = registerModule.provideRegisterPresenter(repository.get(), NetworkHelperProvider.provideNetworkHelper(appModule));
      Objects.requireNonNull(registerPresenter, "Cannot return null from a non-@Nullable @Provides method");
      activity.presenter = registerPresenter;
      // The validator comes from AppModule.provideFormValidator with the application context,
      // through provideFormatter.
      activity.validator = provideFormatter(ActivityComponent.this);
    }
  }

  /**
   * Factory for RegisterActivity. The ActivityModule constructor argument is not stored.
   */
  public final class RegisterFactory implements AndroidInjector.Factory {
    public RegisterFactory(ActivityModule activityModule) {
    }

    @Override
    public AndroidInjector create(Object object) {
      RegisterActivity activity = (RegisterActivity) object;
      Objects.requireNonNull(activity);
      // Each RegisterInjector gets its own RegisterModule.
      return new RegisterInjector(new RegisterModule(), activity);
    }
  }

  /**
   * Injector for LoginFragment. Its module and presenter types are written fully qualified because
   * the simple names LoginModule and LoginPresenter already point to the login2 package in this
   * file.
   */
  public final class LoginFragmentInjector implements AndroidInjector {
    /**
     * The app.login variant of LoginModule, created by LoginFragmentFactory.
     */
    public final app.login.LoginModule loginModule;

    public LoginFragmentInjector(app.login.LoginModule loginModule, LoginFragment loginFragment) {
      this.loginModule = loginModule;
    }

    @Override
    public void inject(Object object) {
      // Casts to LoginFragment; any other class throws ClassCastException.
      LoginFragment fragment = (LoginFragment) object;
      // Three sources plus scheduler: cached user repository, a new AppRepository over a new
      // ApiService and the cached PrefHelper, then the scheduler provider. Unlike LoginActivity's
      // presenter, this one also receives an AppRepository.
      app.login.LoginPresenter loginPresenter = loginModule.providePresenter(repository.get(), new AppRepository(createApiRepository(), localDataSource.get()),
          NetworkHelperProvider.provideNetworkHelper(appModule));
      // A null result stops inject before the fragment's presenter or validator is set.
      Objects.requireNonNull(loginPresenter, "Cannot return null from a non-@Nullable @Provides method");
      fragment.presenter = loginPresenter;
      // The FormValidator is built from the application context, not from the fragment.
      fragment.validator = provideFormatter(ActivityComponent.this);
    }
  }

  /**
   * Factory for LoginFragment injectors.
   */
  public final class LoginFragmentFactory implements AndroidInjector.Factory {
    public LoginFragmentFactory(ActivityModule activityModule) {
    }

    @Override
    public AndroidInjector create(Object object) {
      LoginFragment fragment = (LoginFragment) object;
      Objects.requireNonNull(fragment);
      // Each create call builds a new app.login.LoginModule for the fragment.
      return new LoginFragmentInjector(new app.login.LoginModule(), fragment);
    }
  }

    /**
     * Injector for LoginCorporateActivity. The provider map keys that activity to
     * injectorFactoryProvider59.
     */
    public final class LoginCorporateSubcomponent implements AndroidInjector {
        /**
         * Module created per injector by LoginCorporateSubcomponentFactory.
         */
        public final CorporateLoginModule module;

        public LoginCorporateSubcomponent(CorporateLoginModule module, LoginCorporateActivity activity) {
            this.module = module;
        }

        @Override
        public void inject(Object instance) {
            // The cast fails with ClassCastException for a non-LoginCorporateActivity.
            LoginCorporateActivity activity = (LoginCorporateActivity) instance;
            // Written with explicit ActivityComponent.this qualifiers. These read the same
            // repository and appModule fields as the unqualified calls in the injectors above.
            CorporateLoginPresenter presenter = module.providePresenter(ActivityComponent.this.repository.get(),
                    NetworkHelperProvider.provideNetworkHelper(ActivityComponent.this.appModule));
            // A null presenter aborts inject before either field is written.
            Objects.requireNonNull(presenter, "Cannot return null from a non-@Nullable @Provides method");
            activity.presenter = presenter;
            // Qualified call to the static provideFormatter, which returns AppModule's
            // FormValidator for the application context.
            activity.validator = ActivityComponent.provideFormatter(ActivityComponent.this);
        }
    }

    /**
     * Factory for LoginCorporateActivity. It keeps nothing from the ActivityModule argument.
     */
    public final class LoginCorporateSubcomponentFactory implements AndroidInjector.Factory {
        public LoginCorporateSubcomponentFactory(ActivityModule activityModule) {}

        @Override
        public AndroidInjector create(Object instance) {
            LoginCorporateActivity activity = (LoginCorporateActivity) instance;
            // Null targets fail here, before a CorporateLoginModule is created.
            Objects.requireNonNull(activity);
            return new LoginCorporateSubcomponent(new CorporateLoginModule(), activity);
        }
    }

    /**
     * Injector for LoginOTPActivity. It fills presenter, helper, the flag list adapter and its
     * layout manager.
     */
    public final class LoginOtpSubcomponent implements AndroidInjector {
        public final OtpModule module;

        public LoginOtpSubcomponent(OtpModule module, LoginOTPActivity activity) {
            this.module = module;
        }

        @Override
        public void inject(Object instance) {
            // Wrong types fail at this cast.
            LoginOTPActivity activity = (LoginOTPActivity) instance;
            // OTP presenter inputs: cached user repository and scheduler provider.
            OtpPresenter presenter = module.providePresenter(ActivityComponent.this.repository.get(),
                    NetworkHelperProvider.provideNetworkHelper(ActivityComponent.this.appModule));
            // Stops inject on a null presenter, so the adapter and layout manager are not
            // requested from the module at all.
            Objects.requireNonNull(presenter, "Cannot return null from a non-@Nullable @Provides method");
            activity.presenter = presenter;
            // The helper field receives the FormValidator from AppModule.
            activity.helper = ActivityComponent.provideFormatter(ActivityComponent.this);
            // The flag adapter is built with the context that AppModule.provideContext returns for
            // the application, not with the activity.
            FlagListAdapter adapter = module.provideFlagAdapter(ActivityComponent.this.getContext());
            // Same non-null rule for the adapter. A null adapter leaves presenter and helper set
            // but adapter and layoutManager unset.
            Objects.requireNonNull(adapter, "Cannot return null from a non-@Nullable @Provides method");
            activity.adapter = adapter;
            // The layout manager comes from AppModule.provideLinearLayoutManager with the
            // application context, through getLinearLayoutManager.
            activity.layoutManager = ActivityComponent.getLinearLayoutManager(ActivityComponent.this);
        }
    }

    /**
     * Factory for LoginOTPActivity. Each call builds a new OtpModule.
     */
    public final class LoginOtpSubcomponentFactory implements AndroidInjector.Factory {
        public LoginOtpSubcomponentFactory(ActivityModule activityModule) {}

        @Override
        public AndroidInjector create(Object instance) {
            LoginOTPActivity activity = (LoginOTPActivity) instance;
            Objects.requireNonNull(activity);
            // The OtpModule lives inside the returned injector.
            return new LoginOtpSubcomponent(new OtpModule(), activity);
        }
    }

    /**
     * Injector for LoginVerificationOTPActivity, backed by OtpPresenterModule.
     */
    public final class LoginVerificationOtpSubcomponentImpl implements AndroidInjector {
        /**
         * Set once from the factory; every inject on this injector uses it.
         */
        public final OtpPresenterModule loginVerificationModule;

        public LoginVerificationOtpSubcomponentImpl(OtpPresenterModule loginVerificationModule,
                                                    LoginVerificationOTPActivity builder) {
            this.loginVerificationModule = loginVerificationModule;
        }

        @Override
        public void inject(Object object) {
            // Casts the target; a wrong type throws ClassCastException.
            LoginVerificationOTPActivity instance = (LoginVerificationOTPActivity) object;
            // Creation, null check and assignment are folded into one statement.
            // Objects.requireNonNull returns its argument, so the presenter field is written only
            // when the module returned a non-null value.
            instance.presenter = Objects.requireNonNull(this.loginVerificationModule.provideOtpPresenter(ActivityComponent.this.repository.get(), NetworkHelperProvider.provideNetworkHelper(ActivityComponent.this.appModule)), "Cannot return null from a non-@Nullable @Provides method");
            // The helper receives AppModule's FormValidator.
            instance.helper = ActivityComponent.provideFormatter(ActivityComponent.this);
        }
    }

    /**
     * Factory for LoginVerificationOTPActivity injectors.
     */
    public final class LoginVerificationOtpSubcomponentFactory implements AndroidInjector.Factory {
        public LoginVerificationOtpSubcomponentFactory(ActivityModule activityModule) {
        }

        @Override
        public AndroidInjector create(Object instance) {
            LoginVerificationOTPActivity builder = (LoginVerificationOTPActivity) instance;
            // A null activity throws before any OtpPresenterModule is created.
            Objects.requireNonNull(builder);
            return new LoginVerificationOtpSubcomponentImpl(new OtpPresenterModule(), builder);
        }
    }

    /**
     * Injector for InOutActivity. It sets the presenter and a helper.
     */
    public final class InOutInjector implements AndroidInjector {
        /**
         * The PresenterModule from the bellelor package, one per injector.
         */
        public final PresenterModule module;

        public InOutInjector(PresenterModule module, InOutActivity activity) {
            this.module = module;
        }

        @Override
        public void inject(Object instance) {
            // Wrong types fail here, before any repositories are built.
            InOutActivity activity = (InOutActivity) instance;
            // In this call the user repository comes before the database repository, which is a
            // different order from the map and attendance presenters. Keep it matched to
            // PresenterModule.providePresenter.
            InOutPresenter presenter = module.providePresenter(repository.get(), new AppRepository(createApiRepository(), localDataSource.get()), getPresensiRepository(ActivityComponent.this),
                    new LocalRepository(createApiRepository(), localDataSource.get()), NetworkHelperProvider.provideNetworkHelper(appModule));
            // A null presenter throws here after all five arguments were built, so those objects
            // are discarded and the activity receives neither presenter nor helper.
            Objects.requireNonNull(presenter, "Cannot return null from a non-@Nullable @Provides method");
            // Written only after the null check above.
            activity.presenter = presenter;
            // The helper receives the FormValidator created from the application context.
            activity.helper = provideFormatter(ActivityComponent.this);
        }
    }

    /**
     * Factory for InOutActivity. Each create call builds a new PresenterModule.
     */
    public final class InOutInjectorFactory implements AndroidInjector.Factory {
        public InOutInjectorFactory(ActivityModule activityModule) {}

        @Override
        public AndroidInjector create(Object instance) {
            InOutActivity activity = (InOutActivity) instance;
            Objects.requireNonNull(activity);
            // The returned injector holds the module only.
            return new InOutInjector(new PresenterModule(), activity);
        }
    }

    /**
     * Injector for ViewMapActivity. It sets the presenter and a preference manager.
     */
    public final class ViewMapInjector implements AndroidInjector {
        public final MapPresenterModule module;

        public ViewMapInjector(MapPresenterModule module, ViewMapActivity activity) {
            this.module = module;
        }

        @Override
        public void inject(Object instance) {
            // Wrong types fail at this cast.
            ViewMapActivity activity = (ViewMapActivity) instance;
            // The argument order here is user, database, app, local repository, then network
            // helper. It has to match MapPresenterModule.provideMapPresenter's parameter order.
            MapPresenter presenter = module.provideMapPresenter(repository.get(), getPresensiRepository(ActivityComponent.this), new AppRepository(createApiRepository(), localDataSource.get()),
                    new LocalRepository(createApiRepository(), localDataSource.get()), NetworkHelperProvider.provideNetworkHelper(appModule));
            // Null presenters stop inject before the preference manager is created.
            Objects.requireNonNull(presenter, "Cannot return null from a non-@Nullable @Provides method");
            // Assigned after the check, so a null presenter leaves this field untouched.
            activity.presenter = presenter;
            // A new SharedPreferenceManager is constructed directly on every inject. It does not
            // come from the module or any provider field, so each map screen holds its own manager
            // object.
            activity.preferences = new SharedPreferenceManager();
        }
    }

    /**
     * Factory for ViewMapActivity injectors.
     */
    public final class ViewMapInjectorFactory implements AndroidInjector.Factory {
        public ViewMapInjectorFactory(ActivityModule activityModule) {}

        @Override
        public AndroidInjector create(Object instance) {
            ViewMapActivity activity = (ViewMapActivity) instance;
            Objects.requireNonNull(activity);
            // A new MapPresenterModule per create call.
            return new ViewMapInjector(new MapPresenterModule(), activity);
        }
    }

    /**
     * Injector for ShiftActivity. It fills the adapter and layout manager before the presenter.
     */
    public final class ShiftInjector implements AndroidInjector {
        /**
         * The shift module, set from the constructor argument.
         */
        public final ShiftModule shiftModule;

        public ShiftInjector(ShiftModule shiftModuleParam, ShiftActivity shiftActivityParam) {
            shiftModule = shiftModuleParam;
        }

        @Override
        public void inject(Object shiftActivityInjected) {
            // Wrong types throw ClassCastException here.
            ShiftActivity instance = (ShiftActivity) shiftActivityInjected;
            // The adapter type is the AttendanceAdapter from the j.a.a.a.a.shift.adapter package,
            // written fully qualified because another AttendanceAdapter is imported. It is built
            // with the application context.
            j.a.a.a.a.shift.adapter.AttendanceAdapter adapter = shiftModule.provideAttendanceAdapter(ActivityComponent.this.getContext());
            // A null adapter stops inject before the layout manager or presenter is set.
            Objects.requireNonNull(adapter, "Cannot return null from a non-@Nullable @Provides method");
            instance.adapterShift = adapter;
            // Because the adapter and layout manager are assigned before the presenter, a null
            // presenter later still leaves these two fields set on the activity.
            instance.layoutManager = ActivityComponent.getLinearLayoutManager(ActivityComponent.this);
            // Four arguments: cached user repository, a new AppRepository and a new
            // LocalRepository each wrapping their own ApiService, then the scheduler provider.
            // createApiRepository runs twice per inject.
            ShiftPresenter presenter = shiftModule.providePresenter(ActivityComponent.this.repository.get(),
                    new AppRepository(ActivityComponent.this.createApiRepository(),
                            ActivityComponent.this.localDataSource.get()),
                    new LocalRepository(ActivityComponent.this.createApiRepository(),
                            ActivityComponent.this.localDataSource.get()),
                    NetworkHelperProvider.provideNetworkHelper(ActivityComponent.this.appModule));
            // A null presenter throws after the adapter fields were already written.
            Objects.requireNonNull(presenter, "Cannot return null from a non-@Nullable @Provides method");
            instance.presenter = presenter;
        }
    }

    /**
     * Factory for ShiftActivity. Each call builds a new ShiftModule.
     */
    public final class ShiftFactory implements AndroidInjector.Factory {
        public ShiftFactory(ActivityModule activityModule) {}

        @Override
        public AndroidInjector create(Object shiftActivityInstance) {
            ShiftActivity shiftActivity = (ShiftActivity) shiftActivityInstance;
            Objects.requireNonNull(shiftActivity);
            // The injector keeps the module only.
            return new ShiftInjector(new ShiftModule(), shiftActivity);
        }
    }

    /**
     * Injects GpsServices. This injector sets only the repository and the scheduler provider.
     * The attendance repository is not assigned here, unlike the other three services.
     * The presensi repository is not assigned here, unlike the other three services.
     */
    public final class GpsServicesSubcomponentImpl implements AndroidInjector {
        /**
         * Keeps no reference to the service. inject writes straight into whatever GpsServices
         * object it is handed.
         */
        public GpsServicesSubcomponentImpl(GpsServices services) {}

        @Override
        public void inject(Object instance) {
            // A target of another type throws ClassCastException; a null target throws
            // NullPointerException at the next assignment.
            GpsServices services = (GpsServices) instance;
            // The cached user repository, the same instance the screens receive.
            services.userRepository = ActivityComponent.this.repository.get();
            // The field is named schedulerProvider and receives the result of
            // NetworkHelperProvider.provideNetworkHelper(appModule), the same call each presenter
            // gets as one of its arguments.
            services.schedulerProvider = NetworkHelperProvider.provideNetworkHelper(ActivityComponent.this.appModule);
        }
    }

    /**
     * Factory for GpsServices injectors. It takes an ActivityModule but stores nothing.
     */
    public final class GpsServicesSubcomponentFactory implements AndroidInjector.Factory {
        public GpsServicesSubcomponentFactory(ActivityModule marker) {}

        @Override
        public AndroidInjector create(Object instance) {
            GpsServices services = (GpsServices) instance;
            // A null service is rejected before an injector is created.
            Objects.requireNonNull(services);
            // No module is involved for services. The injector writes fields from the component's
            // providers directly.
            return new GpsServicesSubcomponentImpl(services);
        }
    }

    /**
     * Injector for SyncTrackingServices. It sets the user repository, a PresensiRepository and the
     * scheduler provider, with no module and no null checks, since none of these come from a
     * module method.
     */
    public final class SyncTrackingServicesSubcomponentImpl implements AndroidInjector {
        /**
         * Holds no fields. The service passed here is not kept.
         */
        public SyncTrackingServicesSubcomponentImpl(SyncTrackingServices services) {}

        @Override
        public void inject(Object instance) {
            // Cast first; a wrong type throws ClassCastException.
            SyncTrackingServices services = (SyncTrackingServices) instance;
            // Shared cached user repository.
            services.userRepository = ActivityComponent.this.repository.get();
            // getPresensiRepository builds a new PresensiRepository over a new ApiService and the
            // cached database source on each call. Each injected service therefore holds its own
            // repository object over shared storage.
            services.referenceRepository = ActivityComponent.getPresensiRepository(ActivityComponent.this);
            // Same scheduler provider call as the other services.
            services.schedulerProvider = NetworkHelperProvider.provideNetworkHelper(ActivityComponent.this.appModule);
        }
    }

    /**
     * Factory for SyncTrackingServices. It stores nothing from its argument.
     */
    public final class SyncTrackingServicesSubcomponentFactory implements AndroidInjector.Factory {
        public SyncTrackingServicesSubcomponentFactory(ActivityModule marker) {}

        @Override
        public AndroidInjector create(Object instance) {
            SyncTrackingServices services = (SyncTrackingServices) instance;
            // Null services fail here.
            Objects.requireNonNull(services);
            return new SyncTrackingServicesSubcomponentImpl(services);
        }
    }

    /**
     * Injects SyncAttendanceServices. It sets the same three fields as the tracking service: user
     * repository, presensi repository and scheduler provider.
     */
    public final class SyncAttendanceServicesSubcomponentImpl implements AndroidInjector {
        /**
         * Holds nothing. The service argument is not stored.
         */
        public SyncAttendanceServicesSubcomponentImpl(SyncAttendanceServices services) {}

        @Override
        public void inject(Object instance) {
            // Cast to the attendance sync service; other types throw ClassCastException.
            SyncAttendanceServices services = (SyncAttendanceServices) instance;
            services.userRepository = ActivityComponent.this.repository.get();
            // New PresensiRepository per injection, built from a fresh ApiService and the cached
            // database source.
            services.referenceRepository = ActivityComponent.getPresensiRepository(ActivityComponent.this);
            // Filled last; if an earlier getter throws, this field stays unset.
            services.schedulerProvider = NetworkHelperProvider.provideNetworkHelper(ActivityComponent.this.appModule);
        }
    }

    /**
     * Factory for SyncAttendanceServices injectors.
     */
    public final class SyncAttendanceServicesSubcomponentFactory implements AndroidInjector.Factory {
        public SyncAttendanceServicesSubcomponentFactory(ActivityModule marker) {}

        @Override
        public AndroidInjector create(Object instance) {
            SyncAttendanceServices services = (SyncAttendanceServices) instance;
            // A null service throws NullPointerException here.
            Objects.requireNonNull(services);
            return new SyncAttendanceServicesSubcomponentImpl(services);
        }
    }

    /**
     * Injects PresenceJobService. It sets both repositories and the scheduler provider, like the
     * sync services.
     */
    public final class PresenceJobServiceSubcomponentImpl implements AndroidInjector {
        /**
         * Keeps no reference to the job service it was built for.
         */
        public PresenceJobServiceSubcomponentImpl(PresenceJobService service) {}

        @Override
        public void inject(Object instance) {
            // Wrong types throw at this cast.
            PresenceJobService service = (PresenceJobService) instance;
            // Same cached user repository as every other injector uses.
            service.userRepository = ActivityComponent.this.repository.get();
            // The field is named localRepository but receives a PresensiRepository, the same type
            // the sync services store in referenceRepository.
            service.localRepository = ActivityComponent.getPresensiRepository(ActivityComponent.this);
            // The scheduler provider from NetworkHelperProvider, called once per inject.
            service.schedulerProvider = NetworkHelperProvider.provideNetworkHelper(ActivityComponent.this.appModule);
        }
    }

    /**
     * Factory for PresenceJobService injectors.
     */
    public final class PresenceJobServiceSubcomponentFactory implements AndroidInjector.Factory {
        public PresenceJobServiceSubcomponentFactory(ActivityModule marker) {}

        @Override
        public AndroidInjector create(Object instance) {
            PresenceJobService service = (PresenceJobService) instance;
            // Rejects null before the injector is made.
            Objects.requireNonNull(service);
            return new PresenceJobServiceSubcomponentImpl(service);
        }
    }


  /**
   * Injector for DashboardFragment in the master screen. Unlike most injectors, it keeps the
   * fragment from construction and uses that stored reference, not the inject argument, when
   * asking the module for the root view.
   */
  public final class MasterDashboardInjector implements AndroidInjector {
    /**
     * The app.dashboard module, written fully qualified because DashboardModule is imported from
     * the dashboard package for DashboardActivity.
     */
    public final app.dashboard.DashboardModule dashboardModule;
    /**
     * The fragment captured at creation. It is passed to provideDialogView below.
     */
    public final DashboardFragment dashboardFragment;

    /**
     * The ActivityModule parameter is not stored. MasterDashboardFactory passes null for it.
     */
    public MasterDashboardInjector(app.dashboard.DashboardModule dashboardModule, DashboardFragment dashboardFragment, ActivityModule activityModule) {
      this.dashboardModule = dashboardModule;
      this.dashboardFragment = dashboardFragment;
    }

    @Override
    public void inject(Object object) {
      // The inject argument is cast to DashboardFragment, but the view below comes from the stored
      // fragment, not from this one.
      DashboardFragment fragment = (DashboardFragment) object;
      // Five arguments: user repository, a new PresensiRepository, a new SyncRepository, a new
      // LocalRepository, then the scheduler provider. createApiRepository runs three times here,
      // once each for the PresensiRepository, the SyncRepository and the LocalRepository.
      app.dashboard.DashboardPresenter dashboardPresenter = dashboardModule.providePresenter(repository.get(), getPresensiRepository(ActivityComponent.this),
          new SyncRepository(createApiRepository(), localDataSource.get()), new LocalRepository(createApiRepository(), localDataSource.get()),
          NetworkHelperProvider.provideNetworkHelper(appModule));
      // A null presenter throws before any fragment field is set.
      Objects.requireNonNull(dashboardPresenter, "Cannot return null from a non-@Nullable @Provides method");
      fragment.presenter = dashboardPresenter;
      // The validator is the FormValidator from AppModule.
      fragment.validator = provideFormatter(ActivityComponent.this);
      // The module method provideAdapter returns a PermissionBottomSheet, which is stored in
      // permissionBottomSheet.
      PermissionBottomSheet permissionBottomSheet = dashboardModule.provideAdapter();
      // A null sheet leaves presenter and validator set but the sheet and root view unset.
      Objects.requireNonNull(permissionBottomSheet, "Cannot return null from a non-@Nullable @Provides method");
      fragment.permissionBottomSheet = permissionBottomSheet;
      // Uses the fragment captured when the injector was built. If inject were called with a
      // different fragment, the view would still come from the first one.
      View view = dashboardModule.provideDialogView(dashboardFragment);
      Objects.requireNonNull(view, "Cannot return null from a non-@Nullable @Provides method");
      // Written last, after all other checks have passed.
      fragment.rootView = view;
    }
  }

  /**
   * Factory for the master DashboardFragment.
   */
  public final class MasterDashboardFactory implements AndroidInjector.Factory {
    public MasterDashboardFactory(ActivityModule activityModule) {
    }

    @Override
    public AndroidInjector create(Object object) {
      DashboardFragment fragment = (DashboardFragment) object;
      // A null fragment throws here.
      Objects.requireNonNull(fragment);
      // Passes the fragment twice in effect: as the create argument it becomes the stored
      // dashboardFragment. null fills the ActivityModule slot.
      return new MasterDashboardInjector(new app.dashboard.DashboardModule(), fragment, null);
    }
  }

  /**
   * Injector for DashboardActivity, using the DashboardModule from the dashboard package.
   */
  public final class DashboardInjector implements AndroidInjector {
    public final DashboardModule dashboardModule;

    public DashboardInjector(DashboardModule dashboardModule, DashboardActivity dashboardActivity) {
      this.dashboardModule = dashboardModule;
    }

    @Override
    public void inject(Object object) {
      // Wrong types fail at this cast.
      DashboardActivity activity = (DashboardActivity) object;
      // Three arguments: cached user repository, a new PresensiRepository over a fresh ApiService,
      // and the scheduler provider.
      DashboardPresenter dashboardPresenter = dashboardModule.provideDashboardPresenter(repository.get(), getPresensiRepository(ActivityComponent.this), NetworkHelperProvider.provideNetworkHelper(appModule));
      // A null presenter stops inject before the validator is assigned.
      Objects.requireNonNull(dashboardPresenter, "Cannot return null from a non-@Nullable @Provides method");
      activity.presenter = dashboardPresenter;
      // FormValidator from AppModule with the application context.
      activity.validator = provideFormatter(ActivityComponent.this);
    }
  }

  /**
   * Factory for DashboardActivity. A new DashboardModule per call.
   */
  public final class DashboardFactory implements AndroidInjector.Factory {
    public DashboardFactory(ActivityModule activityModule) {
    }

    @Override
    public AndroidInjector create(Object object) {
      DashboardActivity activity = (DashboardActivity) object;
      Objects.requireNonNull(activity);
      // The injector holds only the module.
      return new DashboardInjector(new DashboardModule(), activity);
    }
  }

  /**
   * Injector for ComingSoonFragment. Only its presenter is set.
   */
  public final class ComingSoonInjector implements AndroidInjector {
    public final ComingSoonModule comingSoonModule;

    public ComingSoonInjector(ComingSoonModule comingSoonModule, ComingSoonFragment comingSoonFragment) {
      this.comingSoonModule = comingSoonModule;
    }

    @Override
    public void inject(Object object) {
      // Wrong types throw ClassCastException here.
      ComingSoonFragment fragment = (ComingSoonFragment) object;
      // Arguments: user repository, a new AppRepository, a new LocalRepository, scheduler
      // provider. Two ApiService wrappers are built per inject, one inside each repository.
      ComingSoonPresenter comingSoonPresenter = comingSoonModule.providePresenter(repository.get(), new AppRepository(createApiRepository(), localDataSource.get()),
          new LocalRepository(createApiRepository(), localDataSource.get()), NetworkHelperProvider.provideNetworkHelper(appModule));
      // A null presenter leaves the fragment's presenter field unchanged.
      Objects.requireNonNull(comingSoonPresenter, "Cannot return null from a non-@Nullable @Provides method");
      fragment.presenter = comingSoonPresenter;
    }
  }

  /**
   * Factory for ComingSoonFragment injectors.
   */
  public final class ComingSoonFactory implements AndroidInjector.Factory {
    public ComingSoonFactory(ActivityModule activityModule) {
    }

    @Override
    public AndroidInjector create(Object object) {
      ComingSoonFragment fragment = (ComingSoonFragment) object;
      Objects.requireNonNull(fragment);
      // A new ComingSoonModule per create call.
      return new ComingSoonInjector(new ComingSoonModule(), fragment);
    }
  }

  /**
   * Injector for AboutActivity. It sets the presenter only.
   */
  public final class AboutInjector implements AndroidInjector {
    public final AboutModule aboutModule;

    public AboutInjector(AboutModule aboutModule, AboutActivity aboutActivity) {
      this.aboutModule = aboutModule;
    }

    @Override
    public void inject(Object object) {
      // Cast to AboutActivity; any other class throws.
      AboutActivity activity = (AboutActivity) object;
      // User repository, a fresh PresensiRepository, and the scheduler provider, in that order.
      AboutPresenter aboutPresenter = aboutModule.provideAboutPresenter(repository.get(), getPresensiRepository(ActivityComponent.this), NetworkHelperProvider.provideNetworkHelper(appModule));
      // A null presenter throws here.
      Objects.requireNonNull(aboutPresenter, "Cannot return null from a non-@Nullable @Provides method");
      activity.presenter = aboutPresenter;
    }
  }

  /**
   * Factory for AboutActivity.
   */
  public final class AboutFactory implements AndroidInjector.Factory {
    public AboutFactory(ActivityModule activityModule) {
    }

    @Override
    public AndroidInjector create(Object object) {
      AboutActivity activity = (AboutActivity) object;
      Objects.requireNonNull(activity);
      // Each call builds its own AboutModule.
      return new AboutInjector(new AboutModule(), activity);
    }
  }

  /**
   * Injector for SupportActivity, presenter only.
   */
  public final class SupportInjector implements AndroidInjector {
    public final SupportModule supportModule;

    public SupportInjector(SupportModule supportModule, SupportActivity supportActivity) {
      this.supportModule = supportModule;
    }

    @Override
    public void inject(Object object) {
      // Wrong types throw ClassCastException.
      SupportActivity activity = (SupportActivity) object;
      // Same three inputs as the About presenter: user repository, new PresensiRepository,
      // scheduler provider.
      SupportPresenter supportPresenter = supportModule.providePresenter(repository.get(), getPresensiRepository(ActivityComponent.this), NetworkHelperProvider.provideNetworkHelper(appModule));
      // A null presenter stops inject.
      Objects.requireNonNull(supportPresenter, "Cannot return null from a non-@Nullable @Provides method");
      activity.presenter = supportPresenter;
    }
  }

  /**
   * Factory for SupportActivity injectors.
   */
  public final class SupportFactory implements AndroidInjector.Factory {
    public SupportFactory(ActivityModule activityModule) {
    }

    @Override
    public AndroidInjector create(Object object) {
      SupportActivity activity = (SupportActivity) object;
      Objects.requireNonNull(activity);
      // A fresh SupportModule per call.
      return new SupportInjector(new SupportModule(), activity);
    }
  }



    /**
     * Injector for SettingsActivity. It sets the presenter and a number picker bottom sheet.
     */
    public final class SettingsSubcomponentImpl implements AndroidInjector {
        /**
         * The settings module, created by SettingsSubcomponentFactory.
         */
        public final SettingsPresenterModule settingsModule;

        public SettingsSubcomponentImpl(SettingsPresenterModule settingsModule, SettingsActivity builder) {
            this.settingsModule = settingsModule;
        }

        @Override
        public void inject(Object object) {
            // Wrong types fail at this cast.
            SettingsActivity instance = (SettingsActivity) object;
            // Presenter from the cached user repository, a fresh PresensiRepository and the
            // scheduler provider. requireNonNull returns it, so the field is written only when
            // non-null.
            instance.presenter = Objects.requireNonNull(this.settingsModule.providePresenter(ActivityComponent.this.repository.get(), ActivityComponent.getPresensiRepository(ActivityComponent.this), NetworkHelperProvider.provideNetworkHelper(ActivityComponent.this.appModule)), "Cannot return null from a non-@Nullable @Provides method");
            // The number picker is requested only after the presenter has passed its null check,
            // and it needs no context.
            instance.numberPickerBottomSheet = Objects.requireNonNull(this.settingsModule.provideNumberPicker(), "Cannot return null from a non-@Nullable @Provides method");
        }
    }

    /**
     * Factory for SettingsActivity injectors.
     */
    public final class SettingsSubcomponentFactory implements AndroidInjector.Factory {
        public SettingsSubcomponentFactory(ActivityModule activityModule) {
        }

        @Override
        public AndroidInjector create(Object instance) {
            SettingsActivity builder = (SettingsActivity) instance;
            // A null activity throws before a SettingsPresenterModule is created.
            Objects.requireNonNull(builder);
            return new SettingsSubcomponentImpl(new SettingsPresenterModule(), builder);
        }
    }

    /**
     * Injector for NotificationActivity. It sets presenter, date helper, list adapter and layout
     * manager.
     */
    public final class NotificationInjector implements AndroidInjector {
        public final NotificationModule module;

        public NotificationInjector(NotificationModule module, NotificationActivity activity) {
            this.module = module;
        }

        @Override
        public void inject(Object instance) {
            // Wrong types throw ClassCastException.
            NotificationActivity activity = (NotificationActivity) instance;
            // The module returns a NotificationView that is assigned to the presenter field.
            // Inputs: user repository, new PresensiRepository, scheduler provider.
            NotificationView presenter = module.provideNotificationPresenter(ActivityComponent.this.repository.get(), ActivityComponent.getPresensiRepository(ActivityComponent.this), NetworkHelperProvider.provideNetworkHelper(ActivityComponent.this.appModule));
            // A null presenter stops inject before any other field is set.
            Objects.requireNonNull(presenter, "Cannot return null from a non-@Nullable @Provides method");
            activity.presenter = presenter;
            // The dateHelper field receives the FormValidator from AppModule.
            activity.dateHelper = ActivityComponent.provideFormatter(ActivityComponent.this);
            // The adapter is built with the application context.
            NotificationAdapter adapter = module.provideNotificationAdapter(ActivityComponent.this.getContext());
            // A null adapter leaves the presenter and dateHelper already set.
            Objects.requireNonNull(adapter, "Cannot return null from a non-@Nullable @Provides method");
            activity.adapter = adapter;
            // Layout manager for the notification list, requested from AppModule.
            activity.layoutManager = ActivityComponent.getLinearLayoutManager(ActivityComponent.this);
        }
    }

    /**
     * Factory for NotificationActivity injectors.
     */
    public final class NotificationInjectorFactory implements AndroidInjector.Factory {
        public NotificationInjectorFactory(ActivityModule activityModule) {}

        @Override
        public AndroidInjector create(Object instance) {
            NotificationActivity activity = (NotificationActivity) instance;
            Objects.requireNonNull(activity);
            // A new NotificationModule per create call.
            return new NotificationInjector(new NotificationModule(), activity);
        }
    }

    /**
     * Injector for ScheduleActivity. It sets presenter and helper.
     */
    public final class ScheduleInjector implements AndroidInjector {
        public final ScheduleModule module;

        public ScheduleInjector(ScheduleModule module, ScheduleActivity activity) {
            this.module = module;
        }

        @Override
        public void inject(Object instance) {
            // Wrong types throw at this cast.
            ScheduleActivity activity = (ScheduleActivity) instance;
            // Only the user repository and the scheduler provider are used for the schedule
            // presenter.
            SchedulePresenter presenter = module.provideSchedulePresenter(ActivityComponent.this.repository.get(), NetworkHelperProvider.provideNetworkHelper(ActivityComponent.this.appModule));
            // A null presenter stops inject before the helper is set.
            Objects.requireNonNull(presenter, "Cannot return null from a non-@Nullable @Provides method");
            activity.presenter = presenter;
            // The helper receives the FormValidator.
            activity.helper = ActivityComponent.provideFormatter(ActivityComponent.this);
        }
    }

    /**
     * Factory for ScheduleActivity.
     */
    public final class ScheduleInjectorFactory implements AndroidInjector.Factory {
        public ScheduleInjectorFactory(ActivityModule activityModule) {}

        @Override
        public AndroidInjector create(Object instance) {
            ScheduleActivity activity = (ScheduleActivity) instance;
            Objects.requireNonNull(activity);
            // A new ScheduleModule each call.
            return new ScheduleInjector(new ScheduleModule(), activity);
        }
    }

    /**
     * Injector for ScheduleDetailActivity. It sets presenter and navigator.
     */
    public final class ScheduleDetailSubcomponentImpl implements AndroidInjector {
        /**
         * Set from the factory, one module per injector.
         */
        public final ScheduleDetailModule scheduleDetailModule;

        public ScheduleDetailSubcomponentImpl(ScheduleDetailModule scheduleDetailModule, ScheduleDetailActivity builder) {
            this.scheduleDetailModule = scheduleDetailModule;
        }

        @Override
        public void inject(Object object) {
            // Wrong types fail here.
            ScheduleDetailActivity instance = (ScheduleDetailActivity) object;
            // Uses the same two inputs as ScheduleInjector: user repository and scheduler
            // provider.
            instance.presenter = Objects.requireNonNull(this.scheduleDetailModule.provideScheduleDetailPresenter(ActivityComponent.this.repository.get(), NetworkHelperProvider.provideNetworkHelper(ActivityComponent.this.appModule)), "Cannot return null from a non-@Nullable @Provides method");
            // The navigator field receives the FormValidator from provideFormatter.
            instance.navigator = ActivityComponent.provideFormatter(ActivityComponent.this);
        }
    }

    /**
     * Factory for ScheduleDetailActivity injectors.
     */
    public final class ScheduleDetailSubcomponentFactory implements AndroidInjector.Factory {
        public ScheduleDetailSubcomponentFactory(ActivityModule activityModule) {
        }

        @Override
        public AndroidInjector create(Object instance) {
            ScheduleDetailActivity builder = (ScheduleDetailActivity) instance;
            // A null activity throws here.
            Objects.requireNonNull(builder);
            return new ScheduleDetailSubcomponentImpl(new ScheduleDetailModule(), builder);
        }
    }

    /**
     * Injector for SubmissionApproveRejectActivity. It sets the presenter and a FormValidator.
     */
    public final class SubmissionApproveRejectInjector implements AndroidInjector {
        /**
         * Module created by SubmissionApproveRejectFactory.
         */
        public final SubmissionPresenterModule module;

        public SubmissionApproveRejectInjector(SubmissionPresenterModule submissionPresenterModule, SubmissionApproveRejectActivity submissionApproveRejectActivity) {
            this.module = submissionPresenterModule;
        }

        @Override
        public void inject(Object object) {
            // Wrong types throw ClassCastException.
            SubmissionApproveRejectActivity submissionApproveRejectActivity = (SubmissionApproveRejectActivity) object;
            // The module returns a SubmissionApproveRejectView, built from user repository, a new
            // PresensiRepository and the scheduler provider.
            SubmissionApproveRejectView submissionApproveRejectView = this.module.provideSubmissionPresenter(ActivityComponent.this.repository.get(), getPresensiRepository(ActivityComponent.this), NetworkHelperProvider.provideNetworkHelper(ActivityComponent.this.appModule));
            // An explicit null test with the same message used by Objects.requireNonNull
            // elsewhere. The result is the same NullPointerException.
            if (submissionApproveRejectView == null) {
                throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
            }
            // Reached only with a non-null presenter.
            submissionApproveRejectActivity.presenter = submissionApproveRejectView;
            // The repository field receives the FormValidator from AppModule.
            submissionApproveRejectActivity.repository = ActivityComponent.provideFormatter(ActivityComponent.this);
        }
    }

    /**
     * Factory for SubmissionApproveRejectActivity injectors.
     */
    public final class SubmissionApproveRejectFactory implements AndroidInjector.Factory {
        public SubmissionApproveRejectFactory(ActivityModule marker) {
        }

        @Override
        public AndroidInjector create(Object object) {
            SubmissionApproveRejectActivity submissionApproveRejectActivity = (SubmissionApproveRejectActivity) object;
            // A null target throws a message-less NullPointerException, matching the
            // Objects.requireNonNull(target) calls in the other factories.
            if (submissionApproveRejectActivity == null) {
                throw new NullPointerException();
            }
            // A new SubmissionPresenterModule for each created injector.
            return new SubmissionApproveRejectInjector(new SubmissionPresenterModule(), submissionApproveRejectActivity);
        }
    }

    /**
     * Injector for DetailApprovalActivity. It sets presenter and router.
     */
    public final class DetailApprovalInjector implements AndroidInjector {
        public final DetailApprovalModule module;

        public DetailApprovalInjector(DetailApprovalModule detailApprovalModule, DetailApprovalActivity detailApprovalActivity) {
            this.module = detailApprovalModule;
        }

        @Override
        public void inject(Object object) {
            // Wrong types fail at this cast.
            DetailApprovalActivity detailApprovalActivity = (DetailApprovalActivity) object;
            // The detail approval presenter takes user repository, a new PresensiRepository and
            // the scheduler provider.
            DetailApprovalPresenter detailApprovalPresenter = this.module.provideDetailApprovalPresenter(ActivityComponent.this.repository.get(), getPresensiRepository(ActivityComponent.this), NetworkHelperProvider.provideNetworkHelper(ActivityComponent.this.appModule));
            // Explicit null check; throws before the router is assigned.
            if (detailApprovalPresenter == null) {
                throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
            }
            detailApprovalActivity.presenter = detailApprovalPresenter;
            // The router field receives the FormValidator from provideFormatter.
            detailApprovalActivity.router = ActivityComponent.provideFormatter(ActivityComponent.this);
        }
    }

    /**
     * Factory for DetailApprovalActivity.
     */
    public final class DetailApprovalFactory implements AndroidInjector.Factory {
        public DetailApprovalFactory(ActivityModule marker) {
        }

        @Override
        public AndroidInjector create(Object object) {
            DetailApprovalActivity detailApprovalActivity = (DetailApprovalActivity) object;
            // A null target throws NullPointerException with no message.
            if (detailApprovalActivity == null) {
                throw new NullPointerException();
            }
            // A fresh DetailApprovalModule per call.
            return new DetailApprovalInjector(new DetailApprovalModule(), detailApprovalActivity);
        }
    }

    /**
     * Injector for TeamActivity. It fills presenter, validator, team adapter, legend sheet and
     * layout manager.
     */
    public final class TeamInjector implements AndroidInjector {
        public final TeamModule module;

        public TeamInjector(TeamModule module, TeamActivity activity) {
            this.module = module;
        }

        @Override
        public void inject(Object instance) {
            TeamActivity activity = (TeamActivity) instance;
            // This presenter takes an AppRepository and a LocalRepository, built new on every
            // inject. Each one calls createApiRepository separately and reads the current
            // PrefHelper from its provider. No database repository is passed here, unlike most
            // other screens.
            TeamView presenter = module.providePresenter(repository.get(), new AppRepository(createApiRepository(), localDataSource.get()),
                    new LocalRepository(createApiRepository(), localDataSource.get()), NetworkHelperProvider.provideNetworkHelper(appModule));
            // A null presenter throws after both repositories were built, leaving every activity
            // field unset.
            Objects.requireNonNull(presenter, "Cannot return null from a non-@Nullable @Provides method");
            activity.presenter = presenter;
            activity.formValidator = provideFormatter(ActivityComponent.this);
            // The team adapter is built with the application context.
            TeamAdapter teamAdapter = module.provideTeamAdapter(getContext());
            // A null adapter leaves presenter and formValidator set but adapter, legend sheet and
            // layout manager unset.
            Objects.requireNonNull(teamAdapter, "Cannot return null from a non-@Nullable @Provides method");
            activity.adapter = teamAdapter;
            // The legend picker sheet needs no context.
            RecyclerPickerSheet pickerSheet = module.provideLegendSheet();
            Objects.requireNonNull(pickerSheet, "Cannot return null from a non-@Nullable @Provides method");
            activity.legendSheet = pickerSheet;
            // Written last, after all module results have passed their checks.
            activity.layoutManager = getLinearLayoutManager(ActivityComponent.this);
        }
    }

    /**
     * Factory for TeamActivity injectors.
     */
    public final class TeamInjectorFactory implements AndroidInjector.Factory {
        public TeamInjectorFactory(ActivityModule activityModule) {}

        @Override
        public AndroidInjector create(Object instance) {
            TeamActivity activity = (TeamActivity) instance;
            Objects.requireNonNull(activity);
            // A new TeamModule per create call.
            return new TeamInjector(new TeamModule(), activity);
        }
    }

    /**
     * Injector for CreateMessageActivity. It sets presenter and validator.
     */
    public final class CreateMessageInjector implements AndroidInjector {
        public final CreateMessageModule module;

        public CreateMessageInjector(CreateMessageModule createMessageModule, CreateMessageActivity createMessageActivity) {
            this.module = createMessageModule;
        }

        @Override
        public void inject(Object object) {
            // Wrong types throw ClassCastException.
            CreateMessageActivity createMessageActivity = (CreateMessageActivity) object;
            // User repository, a fresh PresensiRepository and the scheduler provider, in that
            // order.
            CreateMessagePresenter createMessagePresenter = this.module.provideCreateMessagePresenter(ActivityComponent.this.repository.get(), ActivityComponent.getPresensiRepository(ActivityComponent.this), NetworkHelperProvider.provideNetworkHelper(ActivityComponent.this.appModule));
            // Explicit null check; the validator is not set if this throws.
            if (createMessagePresenter == null) {
                throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
            }
            createMessageActivity.presenter = createMessagePresenter;
            // FormValidator from AppModule.
            createMessageActivity.validator = ActivityComponent.provideFormatter(ActivityComponent.this);
        }
    }

    /**
     * Factory for CreateMessageActivity.
     */
    public final class CreateMessageFactory implements AndroidInjector.Factory {
        public CreateMessageFactory(ActivityModule activityModule) {
        }

        @Override
        public AndroidInjector create(Object object) {
            CreateMessageActivity createMessageActivity = (CreateMessageActivity) object;
            // A null target throws NullPointerException before the module is made.
            if (createMessageActivity == null) {
                throw new NullPointerException();
            }
            // A new CreateMessageModule per call.
            return new CreateMessageInjector(new CreateMessageModule(), createMessageActivity);
        }
    }

    /**
     * Injector for MessageActivity. It sets presenter, the FormValidator, a message list adapter
     * and its layout manager.
     */
    public final class MessageInjector implements AndroidInjector {
        public final MessageModule module;

        public MessageInjector(MessageModule messageModule, MessageActivity messageActivity) {
            this.module = messageModule;
        }

        @Override
        public void inject(Object object) {
            // Wrong types throw here.
            MessageActivity messageActivity = (MessageActivity) object;
            // Same three inputs as the create-message presenter.
            MessagePresenter messagePresenter = this.module.providePresenter(ActivityComponent.this.repository.get(), ActivityComponent.getPresensiRepository(ActivityComponent.this), NetworkHelperProvider.provideNetworkHelper(ActivityComponent.this.appModule));
            // A null presenter stops inject before any field is set.
            if (messagePresenter == null) {
                throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
            }
            messageActivity.presenter = messagePresenter;
            // The userRepository field receives the FormValidator from provideFormatter.
            messageActivity.userRepository = ActivityComponent.provideFormatter(ActivityComponent.this);
            // The message list adapter comes from the module method createAdapter, built with the
            // application context.
            MessageListAdapter messageListAdapter = this.module.createAdapter(ActivityComponent.this.getContext());
            // A null adapter leaves presenter and userRepository set.
            if (messageListAdapter == null) {
                throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
            }
            messageActivity.adapter = messageListAdapter;
            // The layout manager is requested only after the adapter passed its check.
            messageActivity.layoutManager = ActivityComponent.getLinearLayoutManager(ActivityComponent.this);
        }
    }

    /**
     * Factory for MessageActivity injectors.
     */
    public final class MessageFactory implements AndroidInjector.Factory {
        public MessageFactory(ActivityModule activityModule) {
        }

        @Override
        public AndroidInjector create(Object object) {
            MessageActivity messageActivity = (MessageActivity) object;
            // A null target throws here.
            if (messageActivity == null) {
                throw new NullPointerException();
            }
            // A fresh MessageModule per call.
            return new MessageInjector(new MessageModule(), messageActivity);
        }
    }

    /**
     * Injector for MemberDetailActivity. It sets only the presenter.
     */
    public final class MemberDetailInjector implements AndroidInjector {
        /**
         * Module created by MemberDetailFactory.
         */
        public final MemberDetailModule memberDetailModule;

        public MemberDetailInjector(MemberDetailModule memberDetailModuleParam,
                                    MemberDetailActivity memberDetailActivityParam) {
            memberDetailModule = memberDetailModuleParam;
        }

        @Override
        public void inject(Object memberDetailActivityInjected) {
            // Wrong types fail at this cast.
            MemberDetailActivity instance = (MemberDetailActivity) memberDetailActivityInjected;
            // The module returns a MemberDetailView stored in the presenter field. Inputs: user
            // repository, new PresensiRepository, scheduler provider.
            MemberDetailView presenter = memberDetailModule.provideMemberDetailPresenter(
                    ActivityComponent.this.repository.get(),
                    ActivityComponent.getPresensiRepository(ActivityComponent.this),
                    NetworkHelperProvider.provideNetworkHelper(ActivityComponent.this.appModule));
            // A null result throws and leaves the field unchanged.
            Objects.requireNonNull(presenter, "Cannot return null from a non-@Nullable @Provides method");
            instance.presenter = presenter;
        }
    }

    /**
     * Factory for MemberDetailActivity.
     */
    public final class MemberDetailFactory implements AndroidInjector.Factory {
        public MemberDetailFactory(ActivityModule activityModule) {}

        @Override
        public AndroidInjector create(Object memberDetailActivityInstance) {
            MemberDetailActivity memberDetailActivity = (MemberDetailActivity) memberDetailActivityInstance;
            Objects.requireNonNull(memberDetailActivity);
            // A new MemberDetailModule per call.
            return new MemberDetailInjector(new MemberDetailModule(), memberDetailActivity);
        }
    }

    /**
     * Fills TeamMemberActivity: presenter, the attendance list adapter and its layout manager.
     */
    public final class TeamMemberInjector implements AndroidInjector {
        /**
         * Module created by TeamMemberInjectorFactory.
         */
        public final TeamMemberModule module;

        public TeamMemberInjector(TeamMemberModule module, TeamMemberActivity activity) {
            this.module = module;
        }

        @Override
        public void inject(Object instance) {
            // Wrong types throw ClassCastException.
            TeamMemberActivity activity = (TeamMemberActivity) instance;
            // User repository, a new AppRepository, a new LocalRepository, then the scheduler
            // provider. Two ApiService wrappers are built per inject.
            TeamMemberPresenter presenter = module.provideTeamMemberPresenter(repository.get(), new AppRepository(createApiRepository(), localDataSource.get()),
                    new LocalRepository(createApiRepository(), localDataSource.get()), NetworkHelperProvider.provideNetworkHelper(appModule));
            // A null presenter stops inject before the adapter is requested.
            Objects.requireNonNull(presenter, "Cannot return null from a non-@Nullable @Provides method");
            activity.presenter = presenter;
            // The module method named provideMemberHelper returns the app.attendance.ui.adapter
            // AttendanceAdapter stored as adapterAttendance. It is built with the application
            // context.
            app.attendance.ui.adapter.AttendanceAdapter attendanceAdapter = module.provideMemberHelper(getContext());
            // A null adapter leaves the presenter set but the adapter and layout manager unset.
            Objects.requireNonNull(attendanceAdapter, "Cannot return null from a non-@Nullable @Provides method");
            activity.adapterAttendance = attendanceAdapter;
            // Layout manager requested from AppModule for the attendance list.
            activity.layoutManager = getLinearLayoutManager(ActivityComponent.this);
        }
    }

    /**
     * Factory for TeamMemberActivity injectors.
     */
    public final class TeamMemberInjectorFactory implements AndroidInjector.Factory {
        public TeamMemberInjectorFactory(ActivityModule activityModule) {}

        @Override
        public AndroidInjector create(Object instance) {
            TeamMemberActivity activity = (TeamMemberActivity) instance;
            Objects.requireNonNull(activity);
            // A new TeamMemberModule per create call.
            return new TeamMemberInjector(new TeamMemberModule(), activity);
        }
    }

    /**
     * Fills TeamReportActivity: presenter, the report list adapter and its layout manager.
     */
    public final class TeamReportInjector implements AndroidInjector {
        /**
         * The app.teamreport TeamReportModule, written fully qualified because a TeamReportModule
         * also exists in app.teamreport.create.
         */
        public final app.teamreport.TeamReportModule module;

        public TeamReportInjector(app.teamreport.TeamReportModule module, TeamReportActivity activity) {
            this.module = module;
        }

        @Override
        public void inject(Object instance) {
            // Wrong types fail here.
            TeamReportActivity activity = (TeamReportActivity) instance;
            // User repository, new PresensiRepository and scheduler provider.
            TeamReportPresenter presenter = module.provideTeamReportPresenter(repository.get(), getPresensiRepository(ActivityComponent.this), NetworkHelperProvider.provideNetworkHelper(appModule));
            // A null presenter stops inject.
            Objects.requireNonNull(presenter, "Cannot return null from a non-@Nullable @Provides method");
            activity.presenter = presenter;
            // The module method provideReportFormatter returns the TeamReportAdapter. It is built
            // with the application context.
            TeamReportAdapter teamReportAdapter = module.provideReportFormatter(getContext());
            // A null adapter leaves the presenter set.
            Objects.requireNonNull(teamReportAdapter, "Cannot return null from a non-@Nullable @Provides method");
            activity.adapter = teamReportAdapter;
            // A layout manager for the report list.
            activity.layoutManager = getLinearLayoutManager(ActivityComponent.this);
        }
    }

    /**
     * Factory for TeamReportActivity.
     */
    public final class TeamReportInjectorFactory implements AndroidInjector.Factory {
        public TeamReportInjectorFactory(ActivityModule activityModule) {}

        @Override
        public AndroidInjector create(Object instance) {
            TeamReportActivity activity = (TeamReportActivity) instance;
            Objects.requireNonNull(activity);
            // A new app.teamreport TeamReportModule per call.
            return new TeamReportInjector(new app.teamreport.TeamReportModule(), activity);
        }
    }

    /**
     * Fills DispositionAddActivity: presenter, validator, the picked-people adapter, the search
     * result adapter and a layout manager for each list.
     */
    public final class DispositionAddInjector implements AndroidInjector {
        /**
         * Module created by DispositionAddInjectorFactory.
         */
        public final DispositionAddModule module;

        public DispositionAddInjector(DispositionAddModule module, DispositionAddActivity activity) {
            this.module = module;
        }

        @Override
        public void inject(Object instance) {
            // Wrong types throw ClassCastException.
            DispositionAddActivity activity = (DispositionAddActivity) instance;
            // User repository, a fresh PresensiRepository and the scheduler provider.
            DispositionAddPresenter presenter = module.providePresenter(repository.get(), getPresensiRepository(ActivityComponent.this), NetworkHelperProvider.provideNetworkHelper(appModule));
            // A null presenter stops inject before any adapter is requested.
            Objects.requireNonNull(presenter, "Cannot return null from a non-@Nullable @Provides method");
            activity.presenter = presenter;
            // The dataHelper field receives the FormValidator.
            activity.dataHelper = provideFormatter(ActivityComponent.this);
            // provideTeamInteractor returns the TeamListAdapter that goes to adapterPegawai.
            TeamListAdapter teamListAdapter = module.provideTeamInteractor(getContext());
            // A null adapter stops inject with presenter and dataHelper already set.
            Objects.requireNonNull(teamListAdapter, "Cannot return null from a non-@Nullable @Provides method");
            activity.adapterPegawai = teamListAdapter;
            // provideTeamAdapter returns the TeamDispositionAdapter that goes to adapter.
            TeamDispositionAdapter teamDispositionAdapter = module.provideTeamAdapter(getContext());
            Objects.requireNonNull(teamDispositionAdapter, "Cannot return null from a non-@Nullable @Provides method");
            activity.adapter = teamDispositionAdapter;
            // The two layout managers come from two separate getLinearLayoutManager calls, one for
            // layoutManager and one for layoutManagerPegawai.
            activity.layoutManager = getLinearLayoutManager(ActivityComponent.this);
            activity.layoutManagerPegawai = getLinearLayoutManager(ActivityComponent.this);
        }
    }

    /**
     * Factory for DispositionAddActivity injectors.
     */
    public final class DispositionAddInjectorFactory implements AndroidInjector.Factory {
        public DispositionAddInjectorFactory(ActivityModule activityModule) {}

        @Override
        public AndroidInjector create(Object instance) {
            DispositionAddActivity activity = (DispositionAddActivity) instance;
            Objects.requireNonNull(activity);
            // A fresh DispositionAddModule per call.
            return new DispositionAddInjector(new DispositionAddModule(), activity);
        }
    }

    /**
     * Injector for SubmissionActivity. It fills presenter, FormValidator, two adapters with layout
     * managers, and a bottom sheet dialog with its view.
     */
    public final class SubmissionInjector implements AndroidInjector {
        /**
         * Module created by SubmissionInjectorFactory.
         */
        public final SubmissionModule module;
        /**
         * The activity captured at construction. The dialog and its view below are built from this
         * stored reference, not from the inject argument.
         */
        public final SubmissionActivity activity;

        public SubmissionInjector(SubmissionModule module, SubmissionActivity activity) {
            this.module = module;
            this.activity = activity;
        }

        @Override
        public void inject(Object instance) {
            // The local variable shadows the stored activity field. Fields are written to this
            // cast argument, while this.activity feeds the dialog calls.
            SubmissionActivity activity = (SubmissionActivity) instance;
            // User repository, new PresensiRepository and scheduler provider.
            SubmissionPresenter presenter = module.provideSubmissionPresenter(ActivityComponent.this.repository.get(), getPresensiRepository(ActivityComponent.this), NetworkHelperProvider.provideNetworkHelper(ActivityComponent.this.appModule));
            // A null presenter stops inject before any other field is set.
            Objects.requireNonNull(presenter, "Cannot return null from a non-@Nullable @Provides method");
            activity.presenter = presenter;
            // The dataManager field receives the FormValidator from provideFormatter.
            activity.dataManager = ActivityComponent.provideFormatter(ActivityComponent.this);
            // The submission list adapter is built with the application context.
            SubmissionAdapter submissionAdapter = module.provideSubmissionAdapter(ActivityComponent.this.getContext());
            Objects.requireNonNull(submissionAdapter, "Cannot return null from a non-@Nullable @Provides method");
            activity.adapter = submissionAdapter;
            // The filter adapter is a second list, also built with the application context.
            FilterAdapter filterAdapter = module.provideFilterAdapter(ActivityComponent.this.getContext());
            Objects.requireNonNull(filterAdapter, "Cannot return null from a non-@Nullable @Provides method");
            activity.adapterFilter = filterAdapter;
            // Two separate layout manager calls, one for the submission list and one for the
            // filter list.
            activity.layoutManager = getLinearLayoutManager(ActivityComponent.this);
            activity.layoutManagerFilter = getLinearLayoutManager(ActivityComponent.this);
            // The bottom sheet dialog is built from the stored activity, so it is tied to the
            // activity given to the factory.
            com.google.android.material.bottomsheet.BottomSheetDialog bottomSheetDialog = module.provideBottomSheetDialog(this.activity);
            // A null dialog leaves the adapters set but the dialog and its view unset.
            Objects.requireNonNull(bottomSheetDialog, "Cannot return null from a non-@Nullable @Provides method");
            activity.pickerBottomSheet = bottomSheetDialog;
            // The view for the picker sheet, also built from the stored activity.
            View view = module.provideView(this.activity);
            Objects.requireNonNull(view, "Cannot return null from a non-@Nullable @Provides method");
            activity.pickerBottomSheetView = view;
        }
    }

    /**
     * Factory for SubmissionActivity injectors.
     */
    public final class SubmissionInjectorFactory implements AndroidInjector.Factory {
        public SubmissionInjectorFactory(ActivityModule token) {}

        @Override
        public AndroidInjector create(Object instance) {
            SubmissionActivity activity = (SubmissionActivity) instance;
            Objects.requireNonNull(activity);
            // The activity is passed on and stored by the injector, unlike most factories whose
            // injectors keep only the module.
            return new SubmissionInjector(new SubmissionModule(), activity);
        }
    }

    /**
     * Injector for CreateSubmissionActivity. It fills presenter, validator, three adapters with
     * layout managers, a bottom sheet with its view, and two time picker sheets.
     */
    public final class CreateSubmissionInjector implements AndroidInjector {
        /**
         * Module created by CreateSubmissionInjectorFactory.
         */
        public final CreateSubmissionModule module;
        /**
         * The stored activity used for the bottom sheet and chooser view.
         */
        public final CreateSubmissionActivity activity;

        public CreateSubmissionInjector(CreateSubmissionModule module, CreateSubmissionActivity activity) {
            this.module = module;
            this.activity = activity;
        }

        @Override
        public void inject(Object instance) {
            // The cast argument receives the fields. The stored activity is used only for the
            // dialog and the view.
            CreateSubmissionActivity activity = (CreateSubmissionActivity) instance;
            // User repository, new PresensiRepository and scheduler provider.
            CreateSubmissionPresenter presenter = module.providePresenter(ActivityComponent.this.repository.get(), getPresensiRepository(ActivityComponent.this), NetworkHelperProvider.provideNetworkHelper(ActivityComponent.this.appModule));
            Objects.requireNonNull(presenter, "Cannot return null from a non-@Nullable @Provides method");
            activity.presenter = presenter;
            // The validator receives the FormValidator.
            activity.validator = ActivityComponent.provideFormatter(ActivityComponent.this);
            // The module method provideFileCompressor returns the UploadFileAdapter for the file
            // list.
            UploadFileAdapter uploadFileAdapter = module.provideFileCompressor(ActivityComponent.this.getContext());
            Objects.requireNonNull(uploadFileAdapter, "Cannot return null from a non-@Nullable @Provides method");
            activity.adapterFile = uploadFileAdapter;
            activity.layoutManagerFile = getLinearLayoutManager(ActivityComponent.this);
            // provideCameraHelper returns the app.submission.adapter ProfileAdapter for the member
            // list. It is written fully qualified because another ProfileAdapter is imported from
            // list.adapter.
            app.submission.adapter.ProfileAdapter profileAdapter = module.provideCameraHelper(ActivityComponent.this.getContext());
            Objects.requireNonNull(profileAdapter, "Cannot return null from a non-@Nullable @Provides method");
            activity.adapterMember = profileAdapter;
            // provideFileHelper returns the SubmissionAdapter2 stored as the main adapter.
            SubmissionAdapter2 optionAdapter = module.provideFileHelper(ActivityComponent.this.getContext());
            Objects.requireNonNull(optionAdapter, "Cannot return null from a non-@Nullable @Provides method");
            activity.adapter = optionAdapter;
            // Three lists in total, so three separate layout manager calls: file, member and main.
            activity.layoutManagerMember = getLinearLayoutManager(ActivityComponent.this);
            activity.layoutManager = getLinearLayoutManager(ActivityComponent.this);
            // provideProgressDialog returns a BottomSheetDialog built from the stored activity and
            // kept as pickerBottomSheet.
            com.google.android.material.bottomsheet.BottomSheetDialog bottomSheetDialog = module.provideProgressDialog(this.activity);
            Objects.requireNonNull(bottomSheetDialog, "Cannot return null from a non-@Nullable @Provides method");
            activity.pickerBottomSheet = bottomSheetDialog;
            // The chooser view is also built from the stored activity.
            View view = module.provideChooserView(this.activity);
            Objects.requireNonNull(view, "Cannot return null from a non-@Nullable @Provides method");
            activity.pickerBottomSheetView = view;
            // The first provideCalendarDialog call returns the start time picker.
            TimePickerSheet firstTimePicker = module.provideCalendarDialog();
            Objects.requireNonNull(firstTimePicker, "Cannot return null from a non-@Nullable @Provides method");
            activity.startTimePickerSheet = firstTimePicker;
            // A second, separate call fills the end time picker, so the two fields come from two
            // module calls rather than one shared result.
            TimePickerSheet secondTimePicker = module.provideCalendarDialog();
            Objects.requireNonNull(secondTimePicker, "Cannot return null from a non-@Nullable @Provides method");
            // Written last; if any earlier check throws, the end picker stays unset.
            activity.endTimePickerSheet = secondTimePicker;
        }
    }

    /**
     * Factory for CreateSubmissionActivity.
     */
    public final class CreateSubmissionInjectorFactory implements AndroidInjector.Factory {
        public CreateSubmissionInjectorFactory(ActivityModule token) {}

        @Override
        public AndroidInjector create(Object instance) {
            CreateSubmissionActivity activity = (CreateSubmissionActivity) instance;
            Objects.requireNonNull(activity);
            // The injector stores both the new module and the activity.
            return new CreateSubmissionInjector(new CreateSubmissionModule(), activity);
        }
    }

    /**
     * Injector for DetailSubmissionActivity. It sets presenter, validator, attachment adapter and
     * layout manager.
     */
    public final class DetailSubmissionInjector implements AndroidInjector {
        public final DetailSubmissionModule module;

        public DetailSubmissionInjector(DetailSubmissionModule detailSubmissionModule, DetailSubmissionActivity detailSubmissionActivity) {
            this.module = detailSubmissionModule;
        }

        @Override
        public void inject(Object object) {
            // Wrong types throw ClassCastException.
            DetailSubmissionActivity detailSubmissionActivity = (DetailSubmissionActivity) object;
            // User repository, a new PresensiRepository and the scheduler provider.
            DetailSubmissionPresenter detailSubmissionPresenter = this.module.providePresenter(ActivityComponent.this.repository.get(), getPresensiRepository(ActivityComponent.this), NetworkHelperProvider.provideNetworkHelper(ActivityComponent.this.appModule));
            // An explicit null check; the later fields stay unset if it throws.
            if (detailSubmissionPresenter == null) {
                throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
            }
            detailSubmissionActivity.presenter = detailSubmissionPresenter;
            // FormValidator from AppModule.
            detailSubmissionActivity.validator = ActivityComponent.provideFormatter(ActivityComponent.this);
            // The attachment adapter is built with the application context.
            FileAttachmentAdapter fileAttachmentAdapter = this.module.provideAttachmentAdapter(ActivityComponent.this.getContext());
            // A null adapter leaves presenter and validator already set.
            if (fileAttachmentAdapter == null) {
                throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
            }
            detailSubmissionActivity.attachmentAdapter = fileAttachmentAdapter;
            // A layout manager for the attachment list.
            detailSubmissionActivity.layoutManager = getLinearLayoutManager(ActivityComponent.this);
        }
    }

    /**
     * Factory for DetailSubmissionActivity.
     */
    public final class DetailSubmissionFactory implements AndroidInjector.Factory {
        public DetailSubmissionFactory(ActivityModule marker) {
        }

        @Override
        public AndroidInjector create(Object object) {
            DetailSubmissionActivity detailSubmissionActivity = (DetailSubmissionActivity) object;
            // A null target throws a message-less NullPointerException.
            if (detailSubmissionActivity == null) {
                throw new NullPointerException();
            }
            // A fresh DetailSubmissionModule per call.
            return new DetailSubmissionInjector(new DetailSubmissionModule(), detailSubmissionActivity);
        }
    }

    /**
     * Injector for LeaveActivity. It sets presenter, validator, list adapter and layout manager.
     */
    public final class LeaveSubcomponent implements AndroidInjector {
        public final LeaveModule module;

        public LeaveSubcomponent(LeaveModule module, LeaveActivity activity) {
            this.module = module;
        }

        @Override
        public void inject(Object instance) {
            // Wrong types fail here.
            LeaveActivity activity = (LeaveActivity) instance;
            // Only the user repository and scheduler provider are passed. No PresensiRepository is
            // built for leave.
            LeavePresenter presenter = module.provideLeavePresenter(ActivityComponent.this.repository.get(),
                    NetworkHelperProvider.provideNetworkHelper(ActivityComponent.this.appModule));
            // A null presenter stops inject before any other field is set.
            Objects.requireNonNull(presenter, "Cannot return null from a non-@Nullable @Provides method");
            activity.presenter = presenter;
            // The validator receives the FormValidator.
            activity.validator = ActivityComponent.provideFormatter(ActivityComponent.this);
            // The leave list adapter is built with the application context.
            LeaveListAdapter adapter = module.provideLeaveAdapter(ActivityComponent.this.getContext());
            Objects.requireNonNull(adapter, "Cannot return null from a non-@Nullable @Provides method");
            activity.adapter = adapter;
            // A layout manager for the leave list.
            activity.layoutManager = getLinearLayoutManager(ActivityComponent.this);
        }
    }

    /**
     * Factory for LeaveActivity injectors.
     */
    public final class LeaveSubcomponentFactory implements AndroidInjector.Factory {
        public LeaveSubcomponentFactory(ActivityModule activityModule) {}

        @Override
        public AndroidInjector create(Object instance) {
            LeaveActivity activity = (LeaveActivity) instance;
            Objects.requireNonNull(activity);
            // A new LeaveModule per call.
            return new LeaveSubcomponent(new LeaveModule(), activity);
        }
    }

    /**
     * Injector for OvertimeActivity. It sets presenter, navigator, adapter and layout manager.
     */
    public final class OvertimeInjector implements AndroidInjector {
        public final OvertimeModule overtimeModule;

        public OvertimeInjector(OvertimeModule overtimeModuleParam, OvertimeActivity overtimeActivityParam) {
            overtimeModule = overtimeModuleParam;
        }

        @Override
        public void inject(Object overtimeActivityInjected) {
            // Wrong types throw ClassCastException.
            OvertimeActivity instance = (OvertimeActivity) overtimeActivityInjected;
            // User repository, a fresh PresensiRepository and the scheduler provider.
            OvertimePresenter presenter = overtimeModule.providePresenter(ActivityComponent.this.repository.get(),
                    getPresensiRepository(ActivityComponent.this),
                    NetworkHelperProvider.provideNetworkHelper(ActivityComponent.this.appModule));
            // A null presenter stops inject.
            Objects.requireNonNull(presenter, "Cannot return null from a non-@Nullable @Provides method");
            instance.presenter = presenter;
            // The navigator field receives the FormValidator from provideFormatter.
            instance.navigator = ActivityComponent.provideFormatter(ActivityComponent.this);
            // The overtime list adapter is built with the application context.
            OvertimeAdapter adapter = overtimeModule.provideAdapter(ActivityComponent.this.getContext());
            Objects.requireNonNull(adapter, "Cannot return null from a non-@Nullable @Provides method");
            instance.adapter = adapter;
            // A layout manager for the overtime list.
            instance.layoutManager = getLinearLayoutManager(ActivityComponent.this);
        }
    }

    /**
     * Factory for OvertimeActivity.
     */
    public final class OvertimeFactory implements AndroidInjector.Factory {
        public OvertimeFactory(ActivityModule access) {}

        @Override
        public AndroidInjector create(Object overtimeActivityInstance) {
            OvertimeActivity overtimeActivity = (OvertimeActivity) overtimeActivityInstance;
            Objects.requireNonNull(overtimeActivity);
            // A fresh OvertimeModule per call.
            return new OvertimeInjector(new OvertimeModule(), overtimeActivity);
        }
    }

    /**
     * Injector for DetailOvertimeActivity. It fills two lists, files and history, each with its
     * own adapter and layout manager.
     */
    public final class DetailOvertimeInjector implements AndroidInjector {
        public final OvertimeDetailModule overtimeDetailModule;

        public DetailOvertimeInjector(OvertimeDetailModule overtimeDetailModuleParam,
                                      DetailOvertimeActivity overtimeDetailActivityParam) {
            overtimeDetailModule = overtimeDetailModuleParam;
        }

        @Override
        public void inject(Object overtimeDetailActivityInjected) {
            // Wrong types fail at this cast.
            DetailOvertimeActivity instance = (DetailOvertimeActivity) overtimeDetailActivityInjected;
            // User repository, new PresensiRepository and scheduler provider.
            DetailOvertimePresenter presenter = overtimeDetailModule.provideOvertimePresenter(
                    ActivityComponent.this.repository.get(),
                    getPresensiRepository(ActivityComponent.this),
                    NetworkHelperProvider.provideNetworkHelper(ActivityComponent.this.appModule));
            Objects.requireNonNull(presenter, "Cannot return null from a non-@Nullable @Provides method");
            instance.presenter = presenter;
            // The validator receives the FormValidator.
            instance.validator = ActivityComponent.provideFormatter(ActivityComponent.this);
            // provideOvertimeDetailAdapter returns the AttachFileAdapter used for fileAdapter.
            AttachFileAdapter attachFileAdapter =
                    overtimeDetailModule.provideOvertimeDetailAdapter(ActivityComponent.this.getContext());
            Objects.requireNonNull(attachFileAdapter, "Cannot return null from a non-@Nullable @Provides method");
            instance.fileAdapter = attachFileAdapter;
            // provideAttachmentAdapter returns the ApprovalHistoryAdapter used for historyAdapter.
            ApprovalHistoryAdapter approvalHistoryAdapter =
                    overtimeDetailModule.provideAttachmentAdapter(ActivityComponent.this.getContext());
            Objects.requireNonNull(approvalHistoryAdapter, "Cannot return null from a non-@Nullable @Provides method");
            instance.historyAdapter = approvalHistoryAdapter;
            // Separate layout manager calls for the file list and the history list.
            instance.fileLayoutManager = getLinearLayoutManager(ActivityComponent.this);
            instance.historyLayoutManager = getLinearLayoutManager(ActivityComponent.this);
        }
    }

    /**
     * Factory for DetailOvertimeActivity injectors.
     */
    public final class OvertimeDetailFactory implements AndroidInjector.Factory {
        public OvertimeDetailFactory(ActivityModule access) {}

        @Override
        public AndroidInjector create(Object overtimeDetailActivityInstance) {
            DetailOvertimeActivity overtimeDetailActivity = (DetailOvertimeActivity) overtimeDetailActivityInstance;
            Objects.requireNonNull(overtimeDetailActivity);
            // A new OvertimeDetailModule per call.
            return new DetailOvertimeInjector(new OvertimeDetailModule(), overtimeDetailActivity);
        }
    }

    /**
     * Injector for RequestActivity. It sets presenter, helper, a filter list and a request list,
     * each with a layout manager.
     */
    public final class RequestSubcomponent implements AndroidInjector {
        public final RequestModule module;

        public RequestSubcomponent(RequestModule module, RequestActivity activity) {
            this.module = module;
        }

        @Override
        public void inject(Object instance) {
            // Wrong types throw ClassCastException.
            RequestActivity activity = (RequestActivity) instance;
            // User repository, fresh PresensiRepository and scheduler provider.
            RequestPresenter presenter = module.providePresenter(ActivityComponent.this.repository.get(),
                    getPresensiRepository(ActivityComponent.this),
                    NetworkHelperProvider.provideNetworkHelper(ActivityComponent.this.appModule));
            Objects.requireNonNull(presenter, "Cannot return null from a non-@Nullable @Provides method");
            activity.presenter = presenter;
            // The helper receives the FormValidator.
            activity.helper = ActivityComponent.provideFormatter(ActivityComponent.this);
            // provideFileManager returns the FilterAdapter for the filter list.
            FilterAdapter filterAdapter = module.provideFileManager(ActivityComponent.this.getContext());
            Objects.requireNonNull(filterAdapter, "Cannot return null from a non-@Nullable @Provides method");
            activity.adapterFilter = filterAdapter;
            activity.layoutManagerFilter = getLinearLayoutManager(ActivityComponent.this);
            // provideRequestLocalSource returns the RequestAdapter for the main list.
            RequestAdapter adapter = module.provideRequestLocalSource(ActivityComponent.this.getContext());
            Objects.requireNonNull(adapter, "Cannot return null from a non-@Nullable @Provides method");
            activity.adapter = adapter;
            // A second, separate layout manager for the request list.
            activity.layoutManager = getLinearLayoutManager(ActivityComponent.this);
        }
    }

    /**
     * Factory for RequestActivity.
     */
    public final class RequestSubcomponentFactory implements AndroidInjector.Factory {
        public RequestSubcomponentFactory(ActivityModule activityModule) {}

        @Override
        public AndroidInjector create(Object instance) {
            RequestActivity activity = (RequestActivity) instance;
            Objects.requireNonNull(activity);
            // A new RequestModule per call.
            return new RequestSubcomponent(new RequestModule(), activity);
        }
    }

    /**
     * Injector for ApprovalActivity. It has the same layout as RequestSubcomponent, with an
     * ApprovalAdapter as the main list.
     */
    public final class ApprovalSubcomponent implements AndroidInjector {
        public final ApprovalModule module;

        public ApprovalSubcomponent(ApprovalModule module, ApprovalActivity activity) {
            this.module = module;
        }

        @Override
        public void inject(Object instance) {
            // Wrong types throw here.
            ApprovalActivity activity = (ApprovalActivity) instance;
            // User repository, a new PresensiRepository and the scheduler provider.
            ApprovalPresenter presenter = module.providePresenter(ActivityComponent.this.repository.get(),
                    getPresensiRepository(ActivityComponent.this),
                    NetworkHelperProvider.provideNetworkHelper(ActivityComponent.this.appModule));
            Objects.requireNonNull(presenter, "Cannot return null from a non-@Nullable @Provides method");
            activity.presenter = presenter;
            // The formValidator field receives the FormValidator.
            activity.formValidator = ActivityComponent.provideFormatter(ActivityComponent.this);
            // The filter adapter for ApprovalActivity, from provideFileManager.
            FilterAdapter filterAdapter = module.provideFileManager(ActivityComponent.this.getContext());
            Objects.requireNonNull(filterAdapter, "Cannot return null from a non-@Nullable @Provides method");
            activity.adapterFilter = filterAdapter;
            activity.layoutManagerFilter = getLinearLayoutManager(ActivityComponent.this);
            // provideApprovalLocalSource returns the ApprovalAdapter for the main list.
            ApprovalAdapter adapter = module.provideApprovalLocalSource(ActivityComponent.this.getContext());
            Objects.requireNonNull(adapter, "Cannot return null from a non-@Nullable @Provides method");
            activity.adapter = adapter;
            // A second layout manager call for the approval list.
            activity.layoutManager = getLinearLayoutManager(ActivityComponent.this);
        }
    }

    /**
     * Factory for ApprovalActivity.
     */
    public final class ApprovalActivitySubcomponentFactory implements AndroidInjector.Factory {
        public ApprovalActivitySubcomponentFactory(ActivityModule activityModule) {}

        @Override
        public AndroidInjector create(Object instance) {
            ApprovalActivity activity = (ApprovalActivity) instance;
            Objects.requireNonNull(activity);
            // A new ApprovalModule per call.
            return new ApprovalSubcomponent(new ApprovalModule(), activity);
        }
    }

  /**
   * Injector for SplashActivity. It sets the presenter only. The provider map keys SplashActivity
   * to injectorFactoryProvider1.
   */
  public final class SplashInjector implements AndroidInjector {
    public final SplashModule splashModule;

    public SplashInjector(SplashModule splashModule, SplashActivity splashActivity) {
      this.splashModule = splashModule;
    }

    @Override
    public void inject(Object object) {
      // Wrong types fail at this cast.
      SplashActivity activity = (SplashActivity) object;
      // The splash presenter takes the cached user repository and the scheduler provider.
      SplashPresenter splashPresenter = splashModule.providePresenter(repository.get(), NetworkHelperProvider.provideNetworkHelper(appModule));
      // A null presenter throws here.
      Objects.requireNonNull(splashPresenter, "Cannot return null from a non-@Nullable @Provides method");
      activity.presenter = splashPresenter;
    }
  }

  /**
   * Factory for SplashActivity injectors.
   */
  public final class SplashFactory implements AndroidInjector.Factory {
    public SplashFactory(ActivityModule activityModule) {
    }

    @Override
    public AndroidInjector create(Object object) {
      SplashActivity activity = (SplashActivity) object;
      Objects.requireNonNull(activity);
      // A new SplashModule per call.
      return new SplashInjector(new SplashModule(), activity);
    }
  }

    /**
     * Injector for DetailReimburseActivity. It fills three lists, each with its own adapter and
     * layout manager, plus presenter and session.
     */
    public final class DetailReimburseSubcomponentImpl implements AndroidInjector {
        /**
         * The reimburse.detail ReimburseModule, written fully qualified because the simple name
         * ReimburseModule is imported from app.reimburse.ui.
         */
        public final reimburse.detail.ReimburseModule detailReimburseModule;

        public DetailReimburseSubcomponentImpl(reimburse.detail.ReimburseModule detailReimburseModule, DetailReimburseActivity builder) {
            this.detailReimburseModule = detailReimburseModule;
        }

        @Override
        public void inject(Object object) {
            // Wrong types throw ClassCastException.
            DetailReimburseActivity instance = (DetailReimburseActivity) object;
            // Presenter from user repository, a fresh PresensiRepository and the scheduler
            // provider, checked and assigned in one statement.
            instance.presenter = Objects.requireNonNull(this.detailReimburseModule.providePresenter(ActivityComponent.this.repository.get(), ActivityComponent.getPresensiRepository(ActivityComponent.this), NetworkHelperProvider.provideNetworkHelper(ActivityComponent.this.appModule)), "Cannot return null from a non-@Nullable @Provides method");
            // The session field receives the FormValidator.
            instance.session = ActivityComponent.provideFormatter(ActivityComponent.this);
            // provideFileManager returns the adapter stored in adapter.
            instance.adapter = Objects.requireNonNull(this.detailReimburseModule.provideFileManager(ActivityComponent.this.getContext()), "Cannot return null from a non-@Nullable @Provides method");
            instance.layoutManager = ActivityComponent.getLinearLayoutManager(ActivityComponent.this);
            // provideDateHelper returns the adapter stored in adapterFile.
            instance.adapterFile = Objects.requireNonNull(this.detailReimburseModule.provideDateHelper(ActivityComponent.this.getContext()), "Cannot return null from a non-@Nullable @Provides method");
            // provideReimburseHelper returns the adapter stored in adapterHistory.
            instance.adapterHistory = Objects.requireNonNull(this.detailReimburseModule.provideReimburseHelper(ActivityComponent.this.getContext()), "Cannot return null from a non-@Nullable @Provides method");
            // Three lists, three separate layout manager calls: main, file and history.
            instance.layoutManagerFile = ActivityComponent.getLinearLayoutManager(ActivityComponent.this);
            instance.layoutManagerHistory = ActivityComponent.getLinearLayoutManager(ActivityComponent.this);
        }
    }

    /**
     * Factory for DetailReimburseActivity.
     */
    public final class DetailReimburseSubcomponentFactory implements AndroidInjector.Factory {
        public DetailReimburseSubcomponentFactory(ActivityModule activityModule) {
        }

        @Override
        public AndroidInjector create(Object instance) {
            DetailReimburseActivity builder = (DetailReimburseActivity) instance;
            Objects.requireNonNull(builder);
            // A new reimburse.detail ReimburseModule per call.
            return new DetailReimburseSubcomponentImpl(new reimburse.detail.ReimburseModule(), builder);
        }
    }

    /**
     * Fills CreateTeamReportActivity: presenter, validator, the participant and file adapters, the
     * date and time sheets, and the camera/document chooser sheet with its view.
     */
    public final class CreateTeamReportInjector implements AndroidInjector {
        /**
         * The app.teamreport.create TeamReportModule, written fully qualified because a
         * TeamReportModule also exists in app.teamreport.
         */
        public final app.teamreport.create.TeamReportModule module;
        /**
         * The activity captured at construction, used for the picker dialog and its view.
         */
        public final CreateTeamReportActivity activity;

        public CreateTeamReportInjector(app.teamreport.create.TeamReportModule module, CreateTeamReportActivity activity) {
            this.module = module;
            this.activity = activity;
        }

        @Override
        public void inject(Object instance) {
            // The cast argument receives every field. The stored activity is used only for the
            // dialog and the view.
            CreateTeamReportActivity target = (CreateTeamReportActivity) instance;
            // User repository, new PresensiRepository and scheduler provider.
            CreateTeamReportPresenter presenter = module.providePresenter(repository.get(), getPresensiRepository(ActivityComponent.this), NetworkHelperProvider.provideNetworkHelper(appModule));
            Objects.requireNonNull(presenter, "Cannot return null from a non-@Nullable @Provides method");
            target.presenter = presenter;
            // The validator receives the FormValidator.
            target.validator = provideFormatter(ActivityComponent.this);
            // provideFileChooser returns the participant list adapter.
            target.adapter = Objects.requireNonNull(module.provideFileChooser(getContext()), "Cannot return null from a non-@Nullable @Provides method");
            // provideImageHelper returns the file adapter.
            target.fileAdapter = Objects.requireNonNull(module.provideImageHelper(getContext()), "Cannot return null from a non-@Nullable @Provides method");
            // The start time picker comes from provideCalendarHelper.
            target.startTimePickerSheet = Objects.requireNonNull(module.provideCalendarHelper(), "Cannot return null from a non-@Nullable @Provides method");
            // A second, separate provideCalendarHelper call fills the end time picker.
            target.endTimePickerSheet = Objects.requireNonNull(module.provideCalendarHelper(), "Cannot return null from a non-@Nullable @Provides method");
            // The calendar sheet needs no context or activity.
            target.calendarBottomSheet = Objects.requireNonNull(module.provideCalendarBottomSheet(), "Cannot return null from a non-@Nullable @Provides method");
            // provideDatePicker returns the picker bottom sheet, built from the stored activity.
            target.pickerBottomSheet = Objects.requireNonNull(module.provideDatePicker(activity), "Cannot return null from a non-@Nullable @Provides method");
            // The chooser view is also built from the stored activity. It is written last.
            target.pickerView = Objects.requireNonNull(module.provideActivityView(activity), "Cannot return null from a non-@Nullable @Provides method");
        }
    }

    /**
     * Factory for CreateTeamReportActivity.
     */
    public final class CreateTeamReportFactory implements AndroidInjector.Factory {
        public CreateTeamReportFactory(ActivityModule activityModule) {}

        @Override
        public AndroidInjector create(Object createTeamReportActivityInstance) {
            CreateTeamReportActivity createTeamReportActivity =
                    (CreateTeamReportActivity) createTeamReportActivityInstance;
            Objects.requireNonNull(createTeamReportActivity);
            // The injector keeps both the new module and the activity.
            return new CreateTeamReportInjector(new app.teamreport.create.TeamReportModule(), createTeamReportActivity);
        }
    }

    /**
     * Injector for MoreFragment. It sets only the presenter.
     */
    public final class MoreInjector implements AndroidInjector {
        public final MorePresenterModule module;

        public MoreInjector(MorePresenterModule morePresenterModule, MoreFragment moreFragment) {
            this.module = morePresenterModule;
        }

        @Override
        public void inject(Object object) {
            // Wrong types throw ClassCastException.
            MoreFragment moreFragment = (MoreFragment) object;
            // User repository, a new AppRepository, a new LocalRepository and the scheduler
            // provider. Two ApiService wrappers are built per inject.
            MorePresenter morePresenter = this.module.providePresenter(ActivityComponent.this.repository.get(),
                    new AppRepository(ActivityComponent.this.createApiRepository(), ActivityComponent.this.localDataSource.get()),
                    new LocalRepository(ActivityComponent.this.createApiRepository(), ActivityComponent.this.localDataSource.get()),
                    NetworkHelperProvider.provideNetworkHelper(ActivityComponent.this.appModule));
            // An explicit null check with the shared message.
            if (morePresenter == null) {
                throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
            }
            moreFragment.presenter = morePresenter;
        }
    }

    /**
     * Factory for MoreFragment injectors.
     */
    public final class MoreFactory implements AndroidInjector.Factory {
        public MoreFactory(ActivityModule marker) {
        }

        @Override
        public AndroidInjector create(Object object) {
            MoreFragment moreFragment = (MoreFragment) object;
            // A null fragment throws a message-less NullPointerException.
            if (moreFragment == null) {
                throw new NullPointerException();
            }
            // A fresh MorePresenterModule per call.
            return new MoreInjector(new MorePresenterModule(), moreFragment);
        }
    }

  /**
   * Injector for AttendanceFragment. It sets the adapter, layout manager, a permission sheet and
   * the root view before the presenter.
   */
  public final class AttendanceInjector implements AndroidInjector {
    /**
     * Module created by AttendanceFactory.
     */
    public final AttendanceModule attendanceModule;
    /**
     * The fragment captured at construction. provideAttendanceView uses it rather than the inject
     * argument.
     */
    public final AttendanceFragment attendanceFragment;

    /**
     * The ActivityModule parameter is not stored. AttendanceFactory passes null for it.
     */
    public AttendanceInjector(AttendanceModule attendanceModule, AttendanceFragment attendanceFragment, ActivityModule activityModule) {
      this.attendanceModule = attendanceModule;
      this.attendanceFragment = attendanceFragment;
    }

    @Override
    public void inject(Object object) {
      // Fields are written to this cast argument; the view below comes from the stored fragment.
      AttendanceFragment fragment = (AttendanceFragment) object;
      // The attendance adapter is built with the application context and set first.
      AttendanceAdapter attendanceAdapter = attendanceModule.provideAttendanceAdapter(ActivityComponent.this.getContext());
      Objects.requireNonNull(attendanceAdapter, "Cannot return null from a non-@Nullable @Provides method");
      fragment.adapterAttendance = attendanceAdapter;
      fragment.layoutManager = getLinearLayoutManager(ActivityComponent.this);
      // provideHelper returns a PermissionBottomSheet stored as attendanceHelper.
      PermissionBottomSheet permissionBottomSheet = attendanceModule.provideHelper();
      Objects.requireNonNull(permissionBottomSheet, "Cannot return null from a non-@Nullable @Provides method");
      fragment.attendanceHelper = permissionBottomSheet;
      // Uses the fragment captured when the injector was built.
      View view = attendanceModule.provideAttendanceView(attendanceFragment);
      Objects.requireNonNull(view, "Cannot return null from a non-@Nullable @Provides method");
      // The root view is set before the presenter, so a null presenter still leaves adapter,
      // helper and view in place.
      fragment.rootView = view;
      // Five arguments: user repository, new AppRepository, new LocalRepository, new
      // PresensiRepository, then scheduler provider. createApiRepository runs three times per
      // inject.
      AttendancePresenter attendancePresenter = attendanceModule.provideAttendancePresenter(repository.get(), new AppRepository(createApiRepository(), localDataSource.get()),
          new LocalRepository(createApiRepository(), localDataSource.get()), getPresensiRepository(ActivityComponent.this), NetworkHelperProvider.provideNetworkHelper(appModule));
      // The last check. It throws after the other four fragment fields were already written.
      Objects.requireNonNull(attendancePresenter, "Cannot return null from a non-@Nullable @Provides method");
      fragment.presenter = attendancePresenter;
    }
  }

  /**
   * Factory for AttendanceFragment injectors.
   */
  public final class AttendanceFactory implements AndroidInjector.Factory {
    public AttendanceFactory(ActivityModule activityModule) {
    }

    @Override
    public AndroidInjector create(Object object) {
      AttendanceFragment fragment = (AttendanceFragment) object;
      // A null fragment throws here.
      Objects.requireNonNull(fragment);
      // The fragment becomes the stored attendanceFragment; null fills the ActivityModule slot.
      return new AttendanceInjector(new AttendanceModule(), fragment, null);
    }
  }


    /**
     * Injects TaldeTixActivity. Unlike the other injectors, it assigns the adapter and
     * layout manager before the presenter.
     */
    public final class TaldeTixSubcomponent implements AndroidInjector {
        /**
         * Module created by TaldeTixSubcomponentFactory.
         */
        public final TaldeTixModule module;

        public TaldeTixSubcomponent(TaldeTixModule module, TaldeTixActivity activity) {
            this.module = module;
        }

        @Override
        public void inject(Object instance) {
            // Wrong types throw ClassCastException.
            TaldeTixActivity activity = (TaldeTixActivity) instance;
            // The PresensiAdapter is built with the application context.
            PresensiAdapter adapter = module.provideAdapter(ActivityComponent.this.getContext());
            Objects.requireNonNull(adapter, "Cannot return null from a non-@Nullable @Provides method");
            activity.adapterAttendance = adapter;
            // Set before the presenter, so a null presenter leaves the adapter and layout manager
            // on the activity.
            activity.layoutManager = ActivityComponent.getLinearLayoutManager(ActivityComponent.this);
            // This presenter is the only one here that takes four dependencies. The argument order
            // must match TaldeTixModule.providePresenter.
            TaldeTixPresenter presenter = module.providePresenter(ActivityComponent.this.repository.get(),
                    ActivityComponent.getPresensiRepository(ActivityComponent.this),
                    new LocalRepository(ActivityComponent.this.createApiRepository(), ActivityComponent.this.localDataSource.get()),
                    NetworkHelperProvider.provideNetworkHelper(ActivityComponent.this.appModule));
            // A null presenter throws after the adapter fields are set.
            Objects.requireNonNull(presenter, "Cannot return null from a non-@Nullable @Provides method");
            activity.presenter = presenter;
        }
    }

    /**
     * Factory for TaldeTixActivity. The ActivityModule argument is ignored.
     */
    public final class TaldeTixSubcomponentFactory implements AndroidInjector.Factory {
        /**
         * Keeps nothing from its argument.
         */
        public TaldeTixSubcomponentFactory(ActivityModule activityModule) {}

        @Override
        public AndroidInjector create(Object instance) {
            TaldeTixActivity activity = (TaldeTixActivity) instance;
            Objects.requireNonNull(activity);
            // A new TaldeTixModule per call.
            return new TaldeTixSubcomponent(new TaldeTixModule(), activity);
        }
    }


    /**
     * Injector for DailyDetailActivity. It sets presenter, helper, a file list and two dialog
     * views.
     */
    public final class DailyDetailInjector implements AndroidInjector {
        /**
         * Module created by DailyDetailInjectorFactory.
         */
        public final DailyDetailModule module;
        /**
         * The activity captured at construction, passed to provideDialogView.
         */
        public final DailyDetailActivity activity;

        /**
         * The token parameter is not stored. DailyDetailInjectorFactory passes null for it.
         */
        public DailyDetailInjector(DailyDetailModule module, DailyDetailActivity activity, ActivityModule token) {
            this.module = module;
            this.activity = activity;
        }

        @Override
        public void inject(Object instance) {
            // Fields go to this cast argument; the dialog views come from the stored activity.
            DailyDetailActivity activity = (DailyDetailActivity) instance;
            // appRepositoryProvider is the same provider object as repository, so this user
            // repository is the cached instance the other injectors also receive.
            DailyDetailPresenter presenter = module.providePresenter(ActivityComponent.this.appRepositoryProvider.get(), ActivityComponent.getPresensiRepository(ActivityComponent.this), NetworkHelperProvider.provideNetworkHelper(ActivityComponent.this.appModule));
            Objects.requireNonNull(presenter, "Cannot return null from a non-@Nullable @Provides method");
            activity.presenter = presenter;
            // The helper receives the FormValidator.
            activity.helper = ActivityComponent.provideFormatter(ActivityComponent.this);
            // The module method provideDialogPresenter returns the UploadFileAdapter from the
            // j.a.a.a.a.upload package. It is built with the application context.
            j.a.a.a.a.upload.UploadFileAdapter adapter = module.provideDialogPresenter(ActivityComponent.this.getContext());
            Objects.requireNonNull(adapter, "Cannot return null from a non-@Nullable @Provides method");
            activity.adapterFile = adapter;
            // A layout manager for the file list.
            activity.layoutManagerFile = ActivityComponent.getLinearLayoutManager(ActivityComponent.this);
            // provideView is called twice with the stored activity, once for each view field.
            // dialogViewMasuk and dialogViewKeluar must each receive their own call.
            View view = module.provideDialogView(this.activity);
            Objects.requireNonNull(view, "Cannot return null from a non-@Nullable @Provides method");
            activity.dialogViewMasuk = view;
            View view1 = module.provideDialogView(this.activity);
            Objects.requireNonNull(view1, "Cannot return null from a non-@Nullable @Provides method");
            activity.dialogViewKeluar = view1;
        }
    }

    /**
     * Factory for DailyDetailActivity.
     */
    public final class DailyDetailInjectorFactory implements AndroidInjector.Factory {
        public DailyDetailInjectorFactory(ActivityModule token) {}

        @Override
        public AndroidInjector create(Object instance) {
            DailyDetailActivity activity = (DailyDetailActivity) instance;
            Objects.requireNonNull(activity);
            // The activity is stored by the injector; null fills the token slot.
            return new DailyDetailInjector(new DailyDetailModule(), activity, null);
        }
    }


    /**
     * Injector for AttendanceHistoryActivity. It sets presenter, adapter and layout manager.
     */
    public final class AttendanceHistoryActivityMembersInjector implements AndroidInjector {
        /**
         * Module created by AttendanceHistoryActivitySubcomponentFactory.
         */
        public final AttendanceHistoryModule attendanceHistoryModule;

        public AttendanceHistoryActivityMembersInjector(AttendanceHistoryModule attendanceHistoryModule, AttendanceHistoryActivity builder) {
            this.attendanceHistoryModule = attendanceHistoryModule;
        }

        @Override
        public void inject(Object object) {
            // Wrong types throw ClassCastException.
            AttendanceHistoryActivity instance = (AttendanceHistoryActivity) object;
            // User repository, a fresh PresensiRepository and the scheduler provider, checked and
            // assigned in one statement.
            instance.presenter = Objects.requireNonNull(this.attendanceHistoryModule.providePresenter(ActivityComponent.this.repository.get(), ActivityComponent.getPresensiRepository(ActivityComponent.this), NetworkHelperProvider.provideNetworkHelper(ActivityComponent.this.appModule)), "Cannot return null from a non-@Nullable @Provides method");
            // provideHistoryHelper returns the adapter stored in adapterAttendance. It is built
            // with the application context.
            instance.adapterAttendance = Objects.requireNonNull(this.attendanceHistoryModule.provideHistoryHelper(ActivityComponent.this.getContext()), "Cannot return null from a non-@Nullable @Provides method");
            // A layout manager for the history list.
            instance.layoutManager = ActivityComponent.getLinearLayoutManager(ActivityComponent.this);
        }
    }

    /**
     * Factory for AttendanceHistoryActivity.
     */
    public final class AttendanceHistoryActivitySubcomponentFactory implements AndroidInjector.Factory {
        public AttendanceHistoryActivitySubcomponentFactory(ActivityModule activityModule) {
        }

        @Override
        public AndroidInjector create(Object instance) {
            AttendanceHistoryActivity builder = (AttendanceHistoryActivity) instance;
            Objects.requireNonNull(builder);
            // A new AttendanceHistoryModule per call.
            return new AttendanceHistoryActivityMembersInjector(new AttendanceHistoryModule(), builder);
        }
    }

    /**
     * Injector for CorrectionActivity. It sets presenter, validator, two lists with layout
     * managers, two time picker sheets and a calendar sheet.
     */
    public final class CorrectionInjector implements AndroidInjector {
        public final CorrectionModule module;

        public CorrectionInjector(CorrectionModule correctionModule, CorrectionActivity correctionActivity) {
            this.module = correctionModule;
        }

        @Override
        public void inject(Object object) {
            // Wrong types throw ClassCastException.
            CorrectionActivity correctionActivity = (CorrectionActivity) object;
            // User repository, new PresensiRepository and scheduler provider.
            CorrectionPresenter correctionPresenter = this.module.provideCorrectionPresenter(ActivityComponent.this.repository.get(), ActivityComponent.getPresensiRepository(ActivityComponent.this), NetworkHelperProvider.provideNetworkHelper(ActivityComponent.this.appModule));
            if (correctionPresenter == null) {
                throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
            }
            correctionActivity.presenter = correctionPresenter;
            // The validator receives the FormValidator.
            correctionActivity.validator = ActivityComponent.provideFormatter(ActivityComponent.this);
            // provideDataAdapter returns the SubmissionStatusAdapter for the main list.
            SubmissionStatusAdapter adapter = this.module.provideDataAdapter(ActivityComponent.this.getContext());
            if (adapter == null) {
                throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
            }
            correctionActivity.adapter = adapter;
            // Layout manager for the main list.
            correctionActivity.layoutManager = ActivityComponent.getLinearLayoutManager(ActivityComponent.this);
            // provideHeaderAdapter returns the CorrectionStatusAdapter stored in adapterWfhWfo.
            CorrectionStatusAdapter correctionStatusAdapter = this.module.provideHeaderAdapter(ActivityComponent.this.getContext());
            if (correctionStatusAdapter == null) {
                throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
            }
            correctionActivity.adapterWfhWfo = correctionStatusAdapter;
            // A separate layout manager call for the second list.
            correctionActivity.layoutManagerWfhWfo = ActivityComponent.getLinearLayoutManager(ActivityComponent.this);
            // The first provideDatePickerDialog call fills timePickerSheet.
            TimePickerSheet timePickerSheet = this.module.provideDatePickerDialog();
            if (timePickerSheet == null) {
                throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
            }
            correctionActivity.timePickerSheet = timePickerSheet;
            // The calendar sheet for the date field, requested between the two time pickers.
            CalendarPickerSheet calendarPickerSheet = this.module.provideCalendarBottomSheet();
            if (calendarPickerSheet == null) {
                throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
            }
            correctionActivity.datePickerSheet = calendarPickerSheet;
            // A second, separate provideDatePickerDialog call fills correctionTimePickerSheet, so
            // the two time fields come from two module calls.
            TimePickerSheet timePickerSheet2 = this.module.provideDatePickerDialog();
            if (timePickerSheet2 == null) {
                throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
            }
            // Written last; any earlier null check leaves it unset.
            correctionActivity.correctionTimePickerSheet = timePickerSheet2;
        }
    }

    /**
     * Factory for CorrectionActivity.
     */
    public final class CorrectionFactory implements AndroidInjector.Factory {
        public CorrectionFactory(ActivityModule marker) {
        }

        @Override
        public AndroidInjector create(Object object) {
            CorrectionActivity correctionActivity = (CorrectionActivity) object;
            // A null target throws here.
            if (correctionActivity == null) {
                throw new NullPointerException();
            }
            // A new CorrectionModule per call.
            return new CorrectionInjector(new CorrectionModule(), correctionActivity);
        }
    }

    /**
     * Injector for ApplicationFragment. It sets the presenter only.
     */
    public final class ApplicationFragmentMembersInjector implements AndroidInjector {
        public final ApplicationModule module;

        public ApplicationFragmentMembersInjector(ApplicationModule applicationModule, ApplicationFragment applicationFragment) {
            this.module = applicationModule;
        }

        @Override
        public void inject(Object object) {
            // Wrong types throw ClassCastException.
            ApplicationFragment applicationFragment = (ApplicationFragment) object;
            // User repository, a new AppRepository, a new LocalRepository and the scheduler
            // provider. createApiRepository runs twice.
            ApplicationPresenter applicationPresenter = this.module.providePresenter(ActivityComponent.this.repository.get(), new AppRepository(ActivityComponent.this.createApiRepository(), ActivityComponent.this.localDataSource.get()), new LocalRepository(ActivityComponent.this.createApiRepository(), ActivityComponent.this.localDataSource.get()), NetworkHelperProvider.provideNetworkHelper(ActivityComponent.this.appModule));
            // An explicit null check with the shared message.
            if (applicationPresenter == null) {
                throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
            }
            applicationFragment.presenter = applicationPresenter;
        }
    }

    /**
     * Factory for ApplicationFragment.
     */
    public final class ApplicationFragmentFactory implements AndroidInjector.Factory {
        public ApplicationFragmentFactory(ActivityModule marker) {
        }

        @Override
        public AndroidInjector create(Object object) {
            ApplicationFragment applicationFragment = (ApplicationFragment) object;
            // A null fragment throws a message-less NullPointerException.
            if (applicationFragment == null) {
                throw new NullPointerException();
            }
            // A fresh ApplicationModule per call.
            return new ApplicationFragmentMembersInjector(new ApplicationModule(), applicationFragment);
        }
    }

    /**
     * Injector for TestingActivity. It sets presenter, sessionManager, list adapter, layout
     * manager, a bottom sheet dialog and its view.
     */
    public final class TestingInjector implements AndroidInjector {
        public final TestingModule testingModule;
        /**
         * The activity captured at construction, used for the dialog and the view.
         */
        public final TestingActivity activity;

        /**
         * The third parameter is not stored. TestingFactory passes null.
         */
        public TestingInjector(TestingModule testingModule, TestingActivity activity, ActivityModule module) {
            this.testingModule = testingModule;
            this.activity = activity;
        }

        @Override
        public void inject(Object instance) {
            // Fields go to this cast argument; the dialog calls use the stored activity.
            TestingActivity input = (TestingActivity) instance;
            // User repository, new PresensiRepository and scheduler provider.
            TestingPresenter provideTestingPresenter = testingModule.providePresenter(repository.get(), getPresensiRepository(ActivityComponent.this), NetworkHelperProvider.provideNetworkHelper(appModule));
            Objects.requireNonNull(provideTestingPresenter, "Cannot return null from a non-@Nullable @Provides method");
            input.presenter = provideTestingPresenter;
            // The sessionManager field receives the FormValidator.
            input.sessionManager = provideFormatter(ActivityComponent.this);
            // provideChooser returns the JadwalRtaAltAdapter for the list. It is built with the
            // application context.
            JadwalRtaAltAdapter provideTestingAdapter = testingModule.provideChooser(getContext());
            Objects.requireNonNull(provideTestingAdapter, "Cannot return null from a non-@Nullable @Provides method");
            input.adapter = provideTestingAdapter;
            input.layoutManager = getLinearLayoutManager(ActivityComponent.this);
            // The dialog stored as loadingDialog is built from the stored activity.
            com.google.android.material.bottomsheet.BottomSheetDialog provideDialog = testingModule.provideDialog(activity);
            Objects.requireNonNull(provideDialog, "Cannot return null from a non-@Nullable @Provides method");
            input.loadingDialog = provideDialog;
            // provideView builds the picker view from the stored activity.
            View provideDialogView = testingModule.provideView(activity);
            Objects.requireNonNull(provideDialogView, "Cannot return null from a non-@Nullable @Provides method");
            input.pickerBottomSheetView = provideDialogView;
        }
    }

    /**
     * Factory for TestingActivity.
     */
    public final class TestingFactory implements AndroidInjector.Factory {
        public TestingFactory(ActivityModule module) {
        }

        @Override
        public AndroidInjector create(Object instance) {
            TestingActivity input = (TestingActivity) instance;
            Objects.requireNonNull(input);
            // The injector keeps the module and the activity; null fills the third slot.
            return new TestingInjector(new TestingModule(), input, null);
        }
    }

    /**
     * Injector for AddTestingActivity. It sets presenter, formValidator, one adapter and its
     * layout manager.
     */
    public final class AddTestingInjector implements AndroidInjector {
        public final AddTestingModule addTestingModule;

        public AddTestingInjector(AddTestingModule addTestingModule, AddTestingActivity addTestingActivity) {
            this.addTestingModule = addTestingModule;
        }

        @Override
        public void inject(Object instance) {
            // Wrong types throw ClassCastException.
            AddTestingActivity input = (AddTestingActivity) instance;
            // User repository, a fresh PresensiRepository and the scheduler provider.
            AddTestingPresenter provideAddTestingPresenter = addTestingModule.providePresenter(repository.get(), getPresensiRepository(ActivityComponent.this), NetworkHelperProvider.provideNetworkHelper(appModule));
            Objects.requireNonNull(provideAddTestingPresenter, "Cannot return null from a non-@Nullable @Provides method");
            input.presenter = provideAddTestingPresenter;
            // The formValidator field receives the FormValidator.
            input.formValidator = provideFormatter(ActivityComponent.this);
            // provideImageHelper returns an ApprovalHistoryAdapter that is stored as the list
            // adapter.
            ApprovalHistoryAdapter provideJadwalRtaAdapter = addTestingModule.provideImageHelper(getContext());
            Objects.requireNonNull(provideJadwalRtaAdapter, "Cannot return null from a non-@Nullable @Provides method");
            input.adapter = provideJadwalRtaAdapter;
            // A layout manager for that list.
            input.layoutManager = getLinearLayoutManager(ActivityComponent.this);
        }
    }

    /**
     * Factory for AddTestingActivity.
     */
    public final class AddTestingFactory implements AndroidInjector.Factory {
        public AddTestingFactory(ActivityModule module) {
        }

        @Override
        public AndroidInjector create(Object instance) {
            AddTestingActivity input = (AddTestingActivity) instance;
            Objects.requireNonNull(input);
            // A new AddTestingModule per call.
            return new AddTestingInjector(new AddTestingModule(), input);
        }
    }

    /**
     * Injector for RegisterTestingActivity. It sets presenter and rtaRepository.
     */
    public final class RegisterTestingInjector implements AndroidInjector {
        public final RegisterTestingModule registerTestingModule;

        public RegisterTestingInjector(RegisterTestingModule registerTestingModule, RegisterTestingActivity registerTestingActivity) {
            this.registerTestingModule = registerTestingModule;
        }

        @Override
        public void inject(Object instance) {
            // Wrong types throw here.
            RegisterTestingActivity input = (RegisterTestingActivity) instance;
            // User repository, new PresensiRepository and scheduler provider.
            RegisterTestingPresenter provideRegisterTestingPresenter = registerTestingModule.providePresenter(repository.get(), getPresensiRepository(ActivityComponent.this), NetworkHelperProvider.provideNetworkHelper(appModule));
            Objects.requireNonNull(provideRegisterTestingPresenter, "Cannot return null from a non-@Nullable @Provides method");
            input.presenter = provideRegisterTestingPresenter;
            // The rtaRepository field receives the FormValidator from provideFormatter.
            input.rtaRepository = provideFormatter(ActivityComponent.this);
        }
    }

    /**
     * Factory for RegisterTestingActivity.
     */
    public final class RegisterTestingFactory implements AndroidInjector.Factory {
        public RegisterTestingFactory(ActivityModule module) {
        }

        @Override
        public AndroidInjector create(Object instance) {
            RegisterTestingActivity input = (RegisterTestingActivity) instance;
            Objects.requireNonNull(input);
            // A fresh RegisterTestingModule per call.
            return new RegisterTestingInjector(new RegisterTestingModule(), input);
        }
    }

    /**
     * Injector for DaftarActivity. It sets presenter, navigator, list adapter, layout manager, a
     * bottom sheet dialog and its view.
     */
    public final class DaftarInjector implements AndroidInjector {
        public final DaftarModule daftarModule;
        /**
         * The stored activity used for the dialog and the chooser view.
         */
        public final DaftarActivity activity;

        public DaftarInjector(DaftarModule daftarModule, DaftarActivity activity, ActivityModule module) {
            this.daftarModule = daftarModule;
            this.activity = activity;
        }

        @Override
        public void inject(Object instance) {
            // Fields go to this cast argument.
            DaftarActivity input = (DaftarActivity) instance;
            // User repository, a fresh PresensiRepository and the scheduler provider.
            DaftarPresenter provideDaftarPresenter = daftarModule.provideDaftarPresenter(repository.get(), getPresensiRepository(ActivityComponent.this), NetworkHelperProvider.provideNetworkHelper(appModule));
            Objects.requireNonNull(provideDaftarPresenter, "Cannot return null from a non-@Nullable @Provides method");
            input.presenter = provideDaftarPresenter;
            // The navigator field receives the FormValidator.
            input.navigator = provideFormatter(ActivityComponent.this);
            // provideChooserHelper returns the JadwalRtaAdapter. It is built with the application
            // context.
            JadwalRtaAdapter provideDaftarAdapter = daftarModule.provideChooserHelper(getContext());
            Objects.requireNonNull(provideDaftarAdapter, "Cannot return null from a non-@Nullable @Provides method");
            input.adapter = provideDaftarAdapter;
            input.layoutManager = getLinearLayoutManager(ActivityComponent.this);
            // The BottomSheetDialog from provideDialog, built from the stored activity, goes to
            // dataHelper.
            com.google.android.material.bottomsheet.BottomSheetDialog provideDialog = daftarModule.provideDialog(activity);
            Objects.requireNonNull(provideDialog, "Cannot return null from a non-@Nullable @Provides method");
            input.dataHelper = provideDialog;
            // The chooser view, also built from the stored activity.
            View provideDialogView = daftarModule.provideChooserView(activity);
            Objects.requireNonNull(provideDialogView, "Cannot return null from a non-@Nullable @Provides method");
            input.pickerBottomSheetView = provideDialogView;
        }
    }

    /**
     * Factory for DaftarActivity.
     */
    public final class DaftarFactory implements AndroidInjector.Factory {
        public DaftarFactory(ActivityModule module) {
        }

        @Override
        public AndroidInjector create(Object instance) {
            DaftarActivity input = (DaftarActivity) instance;
            Objects.requireNonNull(input);
            // The injector keeps module and activity; null fills the third slot.
            return new DaftarInjector(new DaftarModule(), input, null);
        }
    }

    /**
     * Injector for TracingActivity, with the same field layout as DaftarInjector.
     */
    public final class TracingInjector implements AndroidInjector {
        public final TracingModule tracingModule;
        /**
         * The stored activity, passed to the dialog and view providers.
         */
        public final TracingActivity activity;

        public TracingInjector(TracingModule tracingModule, TracingActivity activity, ActivityModule module) {
            this.tracingModule = tracingModule;
            this.activity = activity;
        }

        @Override
        public void inject(Object instance) {
            // Fields go to this cast argument.
            TracingActivity input = (TracingActivity) instance;
            // User repository, new PresensiRepository and scheduler provider.
            TracingPresenter provideTracingPresenter = tracingModule.providePresenter(repository.get(), getPresensiRepository(ActivityComponent.this), NetworkHelperProvider.provideNetworkHelper(appModule));
            Objects.requireNonNull(provideTracingPresenter, "Cannot return null from a non-@Nullable @Provides method");
            input.presenter = provideTracingPresenter;
            // The helper receives the FormValidator.
            input.helper = provideFormatter(ActivityComponent.this);
            // The JadwalRtaExpiredAdapter is built with the application context.
            JadwalRtaExpiredAdapter provideTracingAdapter = tracingModule.provideTracingAdapter(getContext());
            Objects.requireNonNull(provideTracingAdapter, "Cannot return null from a non-@Nullable @Provides method");
            input.adapter = provideTracingAdapter;
            input.layoutManager = getLinearLayoutManager(ActivityComponent.this);
            // The BottomSheetDialog from provideDialogBuilder, built from the stored activity,
            // goes to imageLoader.
            com.google.android.material.bottomsheet.BottomSheetDialog provideDialog = tracingModule.provideDialogBuilder(activity);
            Objects.requireNonNull(provideDialog, "Cannot return null from a non-@Nullable @Provides method");
            input.imageLoader = provideDialog;
            // The chooser view from the stored activity.
            View provideDialogView = tracingModule.provideChooserView(activity);
            Objects.requireNonNull(provideDialogView, "Cannot return null from a non-@Nullable @Provides method");
            input.pickerBottomSheetView = provideDialogView;
        }
    }

    /**
     * Factory for TracingActivity.
     */
    public final class TracingFactory implements AndroidInjector.Factory {
        public TracingFactory(ActivityModule module) {
        }

        @Override
        public AndroidInjector create(Object instance) {
            TracingActivity input = (TracingActivity) instance;
            Objects.requireNonNull(input);
            // A new TracingModule per call.
            return new TracingInjector(new TracingModule(), input, null);
        }
    }

    /**
     * Injector for CreateReimburseActivity. It sets presenter, validator, two lists, a sheet, a
     * picker dialog and its view.
     */
    public final class CreateReimburseSubcomponent implements AndroidInjector {
        public final CreateReimburseModule createReimburseModule;
        /**
         * The stored activity, used for the picker dialog and its view.
         */
        public final CreateReimburseActivity createReimburseActivity;

        /**
         * The ActivityModule parameter is not stored. The factory passes null.
         */
        public CreateReimburseSubcomponent(CreateReimburseModule createReimburseModule, CreateReimburseActivity builder, ActivityModule activityModule) {
            this.createReimburseModule = createReimburseModule;
            this.createReimburseActivity = builder;
        }

        @Override
        public void inject(Object object) {
            // Fields go to this cast argument.
            CreateReimburseActivity instance = (CreateReimburseActivity) object;
            // User repository, a fresh PresensiRepository and the scheduler provider, checked in
            // one statement.
            instance.presenter = Objects.requireNonNull(this.createReimburseModule.providePresenter(ActivityComponent.this.repository.get(), ActivityComponent.getPresensiRepository(ActivityComponent.this), NetworkHelperProvider.provideNetworkHelper(ActivityComponent.this.appModule)), "Cannot return null from a non-@Nullable @Provides method");
            // The validator receives the FormValidator.
            instance.validator = ActivityComponent.provideFormatter(ActivityComponent.this);
            // provideReimburseHelper returns the main list adapter.
            instance.adapter = Objects.requireNonNull(this.createReimburseModule.provideReimburseHelper(ActivityComponent.this.getContext()), "Cannot return null from a non-@Nullable @Provides method");
            instance.layoutManager = ActivityComponent.getLinearLayoutManager(ActivityComponent.this);
            // provideFamilyHelper returns the adapter stored in adapterFile.
            instance.adapterFile = Objects.requireNonNull(this.createReimburseModule.provideFamilyHelper(ActivityComponent.this.getContext()), "Cannot return null from a non-@Nullable @Provides method");
            // A separate layout manager for the file list.
            instance.layoutManagerFile = ActivityComponent.getLinearLayoutManager(ActivityComponent.this);
            // provideBottomSheet needs no activity.
            instance.bottomSheet = Objects.requireNonNull(this.createReimburseModule.provideBottomSheet(), "Cannot return null from a non-@Nullable @Provides method");
            // The picker dialog is built from the stored activity.
            instance.pickerBottomSheet = Objects.requireNonNull(this.createReimburseModule.provideBottomSheetDialog(this.createReimburseActivity), "Cannot return null from a non-@Nullable @Provides method");
            // The file picker view from the stored activity is written last.
            instance.pickerBottomSheetView = Objects.requireNonNull(this.createReimburseModule.provideFilePickerView(this.createReimburseActivity), "Cannot return null from a non-@Nullable @Provides method");
        }
    }

    /**
     * Factory for CreateReimburseActivity.
     */
    public final class CreateReimburseSubcomponentFactory implements AndroidInjector.Factory {
        public CreateReimburseSubcomponentFactory(ActivityModule activityModule) {
        }

        @Override
        public AndroidInjector create(Object instance) {
            CreateReimburseActivity builder = (CreateReimburseActivity) instance;
            Objects.requireNonNull(builder);
            // The injector keeps the module and the activity.
            return new CreateReimburseSubcomponent(new CreateReimburseModule(), builder, null);
        }
    }

    /**
     * Injector for ReimburseActivity. It sets presenter, validator, two adapters with layout
     * managers, a date picker sheet and a view.
     */
    public final class ReimburseSubcomponentImpl implements AndroidInjector {
        public final ReimburseModule reimburseModule;
        /**
         * The stored activity, used for the date picker and the layout view.
         */
        public final ReimburseActivity reimburseActivity;

        public ReimburseSubcomponentImpl(ReimburseModule reimburseModule, ReimburseActivity builder, ActivityModule activityModule) {
            this.reimburseModule = reimburseModule;
            this.reimburseActivity = builder;
        }

        @Override
        public void inject(Object object) {
            // Fields go to this cast argument.
            ReimburseActivity instance = (ReimburseActivity) object;
            // User repository, a new PresensiRepository and the scheduler provider.
            instance.presenter = Objects.requireNonNull(this.reimburseModule.providePresenter(ActivityComponent.this.repository.get(), ActivityComponent.getPresensiRepository(ActivityComponent.this), NetworkHelperProvider.provideNetworkHelper(ActivityComponent.this.appModule)), "Cannot return null from a non-@Nullable @Provides method");
            // FormValidator from AppModule.
            instance.validator = ActivityComponent.provideFormatter(ActivityComponent.this);
            // provideItemHelper returns the main adapter.
            instance.adapter = Objects.requireNonNull(this.reimburseModule.provideItemHelper(ActivityComponent.this.getContext()), "Cannot return null from a non-@Nullable @Provides method");
            // provideFileHelper returns the object stored in pickerFactory.
            instance.pickerFactory = Objects.requireNonNull(this.reimburseModule.provideFileHelper(ActivityComponent.this.getContext()), "Cannot return null from a non-@Nullable @Provides method");
            instance.layoutManager = ActivityComponent.getLinearLayoutManager(ActivityComponent.this);
            // Two layout manager calls, for layoutManager and linearManager.
            instance.linearManager = ActivityComponent.getLinearLayoutManager(ActivityComponent.this);
            // provideDatePicker returns the value stored in bottomSheet, built from the stored
            // activity.
            instance.bottomSheet = Objects.requireNonNull(this.reimburseModule.provideDatePicker(this.reimburseActivity), "Cannot return null from a non-@Nullable @Provides method");
            // provideLayoutView builds the picker view from the stored activity.
            instance.pickerBottomSheetView = Objects.requireNonNull(this.reimburseModule.provideLayoutView(this.reimburseActivity), "Cannot return null from a non-@Nullable @Provides method");
        }
    }

    /**
     * Factory for ReimburseActivity.
     */
    public final class ReimburseSubcomponentFactory implements AndroidInjector.Factory {
        public ReimburseSubcomponentFactory(ActivityModule activityModule) {
        }

        @Override
        public AndroidInjector create(Object instance) {
            ReimburseActivity builder = (ReimburseActivity) instance;
            Objects.requireNonNull(builder);
            // A fresh app.reimburse.ui ReimburseModule per call; null fills the ActivityModule
            // slot.
            return new ReimburseSubcomponentImpl(new ReimburseModule(), builder, null);
        }
    }

    /**
     * Injector for DispositionListActivity. It sets presenter, navigator, adapter and layout
     * manager.
     */
    public final class DispositionListInjector implements AndroidInjector {
        public final DispositionListModule dispositionListModule;

        public DispositionListInjector(DispositionListModule module, DispositionListActivity dispositionListActivity) {
            this.dispositionListModule = module;
        }

        @Override
        public void inject(Object object) {
            // Wrong types throw ClassCastException.
            DispositionListActivity dispositionListActivity = (DispositionListActivity) object;
            // User repository, a fresh PresensiRepository and the scheduler provider.
            DispositionListPresenter dispositionListPresenter = dispositionListModule.provideDispositionListPresenter(ActivityComponent.this.repository.get(),
                    getPresensiRepository(ActivityComponent.this),
                    NetworkHelperProvider.provideNetworkHelper(ActivityComponent.this.appModule));


            // An explicit null check; the navigator and list fields stay unset if it throws.
            if (dispositionListPresenter == null) {
                throw new NullPointerException(
                        "Cannot return null from a non-@Nullable @Provides method");
            }
            dispositionListActivity.presenter = dispositionListPresenter;
            // The navigator receives the FormValidator.
            dispositionListActivity.navigator = provideFormatter(ActivityComponent.this);
            // The module returns a SubmissionListAdapter for this list. It is built with the
            // application context.
            SubmissionListAdapter adapter = dispositionListModule.provideDispositionListAdapter(ActivityComponent.this.getContext());
            if (adapter == null) {
                throw new NullPointerException(
                        "Cannot return null from a non-@Nullable @Provides method");
            }
            dispositionListActivity.adapter = adapter;
            // A layout manager for the list.
            dispositionListActivity.layoutManager = getLinearLayoutManager(ActivityComponent.this);
        }
    }

    /**
     * Factory for DispositionListActivity.
     */
    public final class DispositionListFactory implements AndroidInjector.Factory {
        public DispositionListFactory(ActivityModule marker) {
        }

        @Override
        public AndroidInjector create(Object object) {
            DispositionListActivity dispositionListActivity = (DispositionListActivity) object;
            // A null target throws a message-less NullPointerException.
            if (dispositionListActivity == null) {
                throw new NullPointerException();
            }
            // A new DispositionListModule per call.
            return new DispositionListInjector(new DispositionListModule(), dispositionListActivity);
        }
    }


    /**
     * Injector for SentboxActivity. It sets presenter, dataHelper, list adapter, layout manager, a
     * chooser dialog and its view.
     */
    public final class SentboxInjector implements AndroidInjector {
        public final SentboxModule module;
        /**
         * The stored activity, used for the chooser dialog and view.
         */
        public final SentboxActivity activity;

        /**
         * The marker parameter is not stored. SentboxFactory passes null.
         */
        public SentboxInjector(SentboxModule sentboxModule, SentboxActivity sentboxActivity, ActivityModule marker) {
            this.module = sentboxModule;
            this.activity = sentboxActivity;
        }

        @Override
        public void inject(Object object) {
            // Fields go to this cast argument.
            SentboxActivity sentboxActivity = (SentboxActivity) object;
            // User repository, new PresensiRepository and scheduler provider.
            SentboxPresenter sentboxPresenter = this.module.provideSentboxPresenter(ActivityComponent.this.repository.get(), ActivityComponent.getPresensiRepository(ActivityComponent.this), NetworkHelperProvider.provideNetworkHelper(ActivityComponent.this.appModule));
            if (sentboxPresenter == null) {
                throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
            }
            sentboxActivity.presenter = sentboxPresenter;
            // The dataHelper field receives the FormValidator.
            sentboxActivity.dataHelper = ActivityComponent.provideFormatter(ActivityComponent.this);
            // The sentbox adapter is built with the application context.
            SentboxAdapter sentboxAdapter = this.module.provideAdapter(ActivityComponent.this.getContext());
            if (sentboxAdapter == null) {
                throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
            }
            sentboxActivity.adapter = sentboxAdapter;
            sentboxActivity.layoutManager = ActivityComponent.getLinearLayoutManager(ActivityComponent.this);
            // The chooser dialog is built from the stored activity.
            com.google.android.material.bottomsheet.BottomSheetDialog chooserDialog = this.module.provideDialog(this.activity);
            if (chooserDialog == null) {
                throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
            }
            sentboxActivity.pickerBottomSheet = chooserDialog;
            // The chooser view is built from the stored activity and written last.
            View view = this.module.provideView(this.activity);
            if (view == null) {
                throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
            }
            sentboxActivity.pickerBottomSheetView = view;
        }
    }

    /**
     * Factory for SentboxActivity.
     */
    public final class SentboxFactory implements AndroidInjector.Factory {
        public SentboxFactory(ActivityModule marker) {
        }

        @Override
        public AndroidInjector create(Object object) {
            SentboxActivity sentboxActivity = (SentboxActivity) object;
            // A null target throws here.
            if (sentboxActivity == null) {
                throw new NullPointerException();
            }
            // The injector keeps module and activity.
            return new SentboxInjector(new SentboxModule(), sentboxActivity, null);
        }
    }

    /**
     * Injector for InboxActivity. It has the same shape as SentboxInjector.
     */
    public final class InboxInjector implements AndroidInjector {
        public final InboxModule module;
        /**
         * The stored activity, used for the chooser dialog and view.
         */
        public final InboxActivity activity;

        public InboxInjector(InboxModule inboxModule, InboxActivity inboxActivity, ActivityModule marker) {
            this.module = inboxModule;
            this.activity = inboxActivity;
        }

        @Override
        public void inject(Object object) {
            // Fields go to this cast argument.
            InboxActivity inboxActivity = (InboxActivity) object;
            // User repository, a fresh PresensiRepository and the scheduler provider.
            InboxPresenter inboxPresenter = this.module.provideInboxPresenter(ActivityComponent.this.repository.get(), ActivityComponent.getPresensiRepository(ActivityComponent.this), NetworkHelperProvider.provideNetworkHelper(ActivityComponent.this.appModule));
            if (inboxPresenter == null) {
                throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
            }
            inboxActivity.presenter = inboxPresenter;
            // The sessionManager field receives the FormValidator.
            inboxActivity.sessionManager = ActivityComponent.provideFormatter(ActivityComponent.this);
            // The inbox adapter is built with the application context.
            InboxAdapter inboxAdapter = this.module.provideInboxAdapter(ActivityComponent.this.getContext());
            if (inboxAdapter == null) {
                throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
            }
            inboxActivity.adapter = inboxAdapter;
            inboxActivity.layoutManager = ActivityComponent.getLinearLayoutManager(ActivityComponent.this);
            // provideChooserDialog builds the sheet from the stored activity.
            com.google.android.material.bottomsheet.BottomSheetDialog chooserDialog = this.module.provideChooserDialog(this.activity);
            if (chooserDialog == null) {
                throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
            }
            inboxActivity.pickerBottomSheet = chooserDialog;
            // The chooser view from the stored activity.
            View view = this.module.provideChooserView(this.activity);
            if (view == null) {
                throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
            }
            inboxActivity.pickerBottomSheetView = view;
        }
    }

    /**
     * Factory for InboxActivity.
     */
    public final class InboxFactory implements AndroidInjector.Factory {
        public InboxFactory(ActivityModule marker) {
        }

        @Override
        public AndroidInjector create(Object object) {
            InboxActivity inboxActivity = (InboxActivity) object;
            // A null target throws NullPointerException with no message.
            if (inboxActivity == null) {
                throw new NullPointerException();
            }
            // A new InboxModule per call.
            return new InboxInjector(new InboxModule(), inboxActivity, null);
        }
    }

    /**
     * Fills DispositionActivity: presenter, validator, the recipients adapter and the follow-up
     * actions adapter.
     */
    public final class DispositionInjector implements AndroidInjector {
        /**
         * Module created by DispositionInjectorFactory.
         */
        public final DispositionModule module;

        public DispositionInjector(DispositionModule module, DispositionActivity activity) {
            this.module = module;
        }

        @Override
        public void inject(Object instance) {
            // Wrong types throw ClassCastException.
            DispositionActivity activity = (DispositionActivity) instance;
            // User repository, new PresensiRepository and scheduler provider.
            DispositionPresenter presenter = module.providePresenter(repository.get(), getPresensiRepository(ActivityComponent.this), NetworkHelperProvider.provideNetworkHelper(appModule));
            Objects.requireNonNull(presenter, "Cannot return null from a non-@Nullable @Provides method");
            activity.presenter = presenter;
            // provideActionAdapter returns the app.ui.adapter MemberDispositionAdapter. It is
            // written fully qualified because the imported MemberDispositionAdapter comes from
            // app.ui.report.adapter.
            app.ui.adapter.MemberDispositionAdapter memberAdapter = module.provideActionAdapter(getContext());
            Objects.requireNonNull(memberAdapter, "Cannot return null from a non-@Nullable @Provides method");
            activity.adapter = memberAdapter;
            // provideActionInteractor returns the ActionListAdapter stored in adapterAction.
            ActionListAdapter actionAdapter = module.provideActionInteractor(getContext());
            Objects.requireNonNull(actionAdapter, "Cannot return null from a non-@Nullable @Provides method");
            activity.adapterAction = actionAdapter;
            // The validator is written last here, after both adapters, unlike most injectors that
            // set it right after the presenter.
            activity.validator = provideFormatter(ActivityComponent.this);
        }
    }

    /**
     * Factory for DispositionActivity.
     */
    public final class DispositionInjectorFactory implements AndroidInjector.Factory {
        public DispositionInjectorFactory(ActivityModule activityModule) {}

        @Override
        public AndroidInjector create(Object instance) {
            DispositionActivity activity = (DispositionActivity) instance;
            Objects.requireNonNull(activity);
            // A fresh DispositionModule per call.
            return new DispositionInjector(new DispositionModule(), activity);
        }
    }


  /**
   * Injector for MyTeamsFragment. It sets the adapter and layout manager before the presenter.
   */
  public final class MyTeamsInjector implements AndroidInjector {
    public final MyTeamsModule myTeamsModule;

    public MyTeamsInjector(MyTeamsModule myTeamsModule, MyTeamsFragment myTeamsFragment) {
      this.myTeamsModule = myTeamsModule;
    }

    @Override
    public void inject(Object object) {
      // Wrong types throw ClassCastException.
      MyTeamsFragment fragment = (MyTeamsFragment) object;
      // The teams adapter is built with the application context and set first.
      TeamsAdapter teamsAdapter = myTeamsModule.provideTeamsAdapter(getContext());
      Objects.requireNonNull(teamsAdapter, "Cannot return null from a non-@Nullable @Provides method");
      fragment.adapter = teamsAdapter;
      // Set before the presenter, so a null presenter leaves adapter and layout manager in place.
      fragment.layoutManager = getLinearLayoutManager(ActivityComponent.this);
      // Argument order differs from the other presenters: user repository, new AppRepository, new
      // LocalRepository, scheduler provider, and then a new PresensiRepository last.
      // createApiRepository runs three times per inject.
      MyTeamsPresenter myTeamsPresenter = myTeamsModule.providePresenter(repository.get(), new AppRepository(createApiRepository(), localDataSource.get()),
          new LocalRepository(createApiRepository(), localDataSource.get()), NetworkHelperProvider.provideNetworkHelper(appModule), getPresensiRepository(ActivityComponent.this));
      // A null presenter throws after the list fields were written.
      Objects.requireNonNull(myTeamsPresenter, "Cannot return null from a non-@Nullable @Provides method");
      fragment.presenter = myTeamsPresenter;
    }
  }

  /**
   * Factory for MyTeamsFragment.
   */
  public final class MyTeamsFactory implements AndroidInjector.Factory {
    public MyTeamsFactory(ActivityModule activityModule) {
    }

    @Override
    public AndroidInjector create(Object object) {
      MyTeamsFragment fragment = (MyTeamsFragment) object;
      Objects.requireNonNull(fragment);
      // A new MyTeamsModule per call.
      return new MyTeamsInjector(new MyTeamsModule(), fragment);
    }
  }

    /**
     * Injector for DetailCorrectionActivity. It sets presenter and validator.
     */
    public final class DetailCorrectionInjector implements AndroidInjector {
        public final CorrectionPresenterModule module;

        public DetailCorrectionInjector(CorrectionPresenterModule correctionPresenterModule, DetailCorrectionActivity detailCorrectionActivity) {
            this.module = correctionPresenterModule;
        }

        @Override
        public void inject(Object object) {
            // Wrong types throw ClassCastException.
            DetailCorrectionActivity detailCorrectionActivity = (DetailCorrectionActivity) object;
            // The presenter type is written fully qualified as
            // app.correction.detail.CorrectionPresenter because the simple name already refers to
            // app.correction.CorrectionPresenter.
            app.correction.detail.CorrectionPresenter correctionPresenter = this.module.providePresenter(ActivityComponent.this.repository.get(), ActivityComponent.getPresensiRepository(ActivityComponent.this), NetworkHelperProvider.provideNetworkHelper(ActivityComponent.this.appModule));
            // An explicit null check with the shared message.
            if (correctionPresenter == null) {
                throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
            }
            detailCorrectionActivity.presenter = correctionPresenter;
            // FormValidator from AppModule.
            detailCorrectionActivity.validator = ActivityComponent.provideFormatter(ActivityComponent.this);
        }
    }

    /**
     * Factory for DetailCorrectionActivity.
     */
    public final class DetailCorrectionFactory implements AndroidInjector.Factory {
        public DetailCorrectionFactory(ActivityModule marker) {
        }

        @Override
        public AndroidInjector create(Object object) {
            DetailCorrectionActivity detailCorrectionActivity = (DetailCorrectionActivity) object;
            // A null target throws a message-less NullPointerException.
            if (detailCorrectionActivity == null) {
                throw new NullPointerException();
            }
            // A new CorrectionPresenterModule per call.
            return new DetailCorrectionInjector(new CorrectionPresenterModule(), detailCorrectionActivity);
        }
    }


    /**
     * Injector for ViewFileActivity. It sets presenter and injectedHelper.
     */
    public final class ViewFileInjector implements AndroidInjector {
        public final ViewFileModule module;

        public ViewFileInjector(ViewFileModule module, ViewFileActivity activity) {
            this.module = module;
        }

        @Override
        public void inject(Object instance) {
            // Wrong types throw here.
            ViewFileActivity activity = (ViewFileActivity) instance;
            // User repository, new PresensiRepository and scheduler provider.
            ViewFilePresenter presenter = module.provideViewFilePresenter(ActivityComponent.this.repository.get(), ActivityComponent.getPresensiRepository(ActivityComponent.this), NetworkHelperProvider.provideNetworkHelper(ActivityComponent.this.appModule));
            Objects.requireNonNull(presenter, "Cannot return null from a non-@Nullable @Provides method");
            activity.presenter = presenter;
            // The injectedHelper field receives the FormValidator.
            activity.injectedHelper = ActivityComponent.provideFormatter(ActivityComponent.this);
        }
    }

    /**
     * Factory for ViewFileActivity.
     */
    public final class ViewFileInjectorFactory implements AndroidInjector.Factory {
        public ViewFileInjectorFactory(ActivityModule activityModule) {}

        @Override
        public AndroidInjector create(Object instance) {
            ViewFileActivity activity = (ViewFileActivity) instance;
            Objects.requireNonNull(activity);
            // A fresh ViewFileModule per call.
            return new ViewFileInjector(new ViewFileModule(), activity);
        }
    }

    /**
     * Injector for ListAttachmentActivity. It sets presenter, utils, adapter, layout manager and a
     * downloader dialog.
     */
    public final class ListAttachmentSubcomponentImpl implements AndroidInjector {
        public final AttachmentModule listAttachmentModule;
        /**
         * The stored activity, used for the progress dialog.
         */
        public final ListAttachmentActivity listAttachmentActivity;

        public ListAttachmentSubcomponentImpl(AttachmentModule listAttachmentModule, ListAttachmentActivity builder, ActivityModule activityModule) {
            this.listAttachmentModule = listAttachmentModule;
            this.listAttachmentActivity = builder;
        }

        @Override
        public void inject(Object object) {
            // Fields go to this cast argument.
            ListAttachmentActivity instance = (ListAttachmentActivity) object;
            // User repository, a fresh PresensiRepository and the scheduler provider.
            instance.presenter = Objects.requireNonNull(this.listAttachmentModule.provideAttachmentPresenter(ActivityComponent.this.repository.get(), ActivityComponent.getPresensiRepository(ActivityComponent.this), NetworkHelperProvider.provideNetworkHelper(ActivityComponent.this.appModule)), "Cannot return null from a non-@Nullable @Provides method");
            // The utils field receives the FormValidator.
            instance.utils = ActivityComponent.provideFormatter(ActivityComponent.this);
            // provideLampiranListAdapter returns the list adapter. It is built with the
            // application context.
            instance.adapter = Objects.requireNonNull(this.listAttachmentModule.provideLampiranListAdapter(ActivityComponent.this.getContext()), "Cannot return null from a non-@Nullable @Provides method");
            instance.layoutManager = ActivityComponent.getLinearLayoutManager(ActivityComponent.this);
            // The downloader dialog is built from the stored activity and written last.
            instance.downloaderDialog = Objects.requireNonNull(this.listAttachmentModule.provideProgressDialog(this.listAttachmentActivity), "Cannot return null from a non-@Nullable @Provides method");
        }
    }

    /**
     * Factory for ListAttachmentActivity.
     */
    public final class ListAttachmentSubcomponentFactory implements AndroidInjector.Factory {
        public ListAttachmentSubcomponentFactory(ActivityModule activityModule) {
        }

        @Override
        public AndroidInjector create(Object instance) {
            ListAttachmentActivity builder = (ListAttachmentActivity) instance;
            Objects.requireNonNull(builder);
            // The injector keeps module and activity; null fills the ActivityModule slot.
            return new ListAttachmentSubcomponentImpl(new AttachmentModule(), builder, null);
        }
    }

    /**
     * Injector for CreateTracingActivity. It sets presenter, validator, two single pickers, a
     * dialog, two time pickers, a calendar sheet, a view and a file list.
     */
    public final class CreateTracingInjector implements AndroidInjector {
        public final CreateTracingModule createTracingModule;
        /**
         * The stored activity, used for the progress dialog and the file picker view.
         */
        public final CreateTracingActivity activity;

        public CreateTracingInjector(CreateTracingModule createTracingModule, CreateTracingActivity activity, ActivityModule module) {
            this.createTracingModule = createTracingModule;
            this.activity = activity;
        }

        @Override
        public void inject(Object instance) {
            // Fields go to this cast argument.
            CreateTracingActivity input = (CreateTracingActivity) instance;
            // User repository, new PresensiRepository and scheduler provider.
            CreateTracingPresenter provideCreateTracingPresenter = createTracingModule.providePresenter(repository.get(), getPresensiRepository(ActivityComponent.this), NetworkHelperProvider.provideNetworkHelper(appModule));
            Objects.requireNonNull(provideCreateTracingPresenter, "Cannot return null from a non-@Nullable @Provides method");
            input.presenter = provideCreateTracingPresenter;
            // The validator receives the FormValidator.
            input.validator = provideFormatter(ActivityComponent.this);
            // The first provideFilePickerHelper call fills jenis.
            SinglePickerSheet provideSinglePickerSheet = createTracingModule.provideFilePickerHelper();
            Objects.requireNonNull(provideSinglePickerSheet, "Cannot return null from a non-@Nullable @Provides method");
            input.jenis = provideSinglePickerSheet;
            // A second, separate call fills hasil, so the two pickers come from two module calls.
            SinglePickerSheet provideSinglePickerSheet2 = createTracingModule.provideFilePickerHelper();
            Objects.requireNonNull(provideSinglePickerSheet2, "Cannot return null from a non-@Nullable @Provides method");
            input.hasil = provideSinglePickerSheet2;
            // provideProgressDialog builds the BottomSheetDialog from the stored activity.
            com.google.android.material.bottomsheet.BottomSheetDialog provideDialog = createTracingModule.provideProgressDialog(activity);
            Objects.requireNonNull(provideDialog, "Cannot return null from a non-@Nullable @Provides method");
            input.pickerBottomSheet = provideDialog;
            // The first provideSinglePicker call returns the TimePickerSheet stored in timePicker.
            TimePickerSheet provideTimePickerSheet = createTracingModule.provideSinglePicker();
            Objects.requireNonNull(provideTimePickerSheet, "Cannot return null from a non-@Nullable @Provides method");
            input.timePicker = provideTimePickerSheet;
            // The calendar sheet needs no arguments.
            CalendarPickerSheet provideCalendarPickerSheet = createTracingModule.provideCalendarBottomSheet();
            Objects.requireNonNull(provideCalendarPickerSheet, "Cannot return null from a non-@Nullable @Provides method");
            input.calendarPicker = provideCalendarPickerSheet;
            // The file picker view is built from the stored activity.
            View provideDialogView = createTracingModule.provideFilePickerView(activity);
            Objects.requireNonNull(provideDialogView, "Cannot return null from a non-@Nullable @Provides method");
            input.pickerBottomSheetView = provideDialogView;
            // A second provideSinglePicker call fills secondTimePicker.
            TimePickerSheet provideTimePickerSheet2 = createTracingModule.provideSinglePicker();
            Objects.requireNonNull(provideTimePickerSheet2, "Cannot return null from a non-@Nullable @Provides method");
            input.secondTimePicker = provideTimePickerSheet2;
            // provideContextHelper returns the UploadFileAdapter. It is built with the application
            // context.
            UploadFileAdapter provideUploadFileAdapter = createTracingModule.provideContextHelper(getContext());
            Objects.requireNonNull(provideUploadFileAdapter, "Cannot return null from a non-@Nullable @Provides method");
            input.adapterFile = provideUploadFileAdapter;
            // A layout manager for the file list, written last.
            input.layoutManagerFile = getLinearLayoutManager(ActivityComponent.this);
        }
    }

    /**
     * Factory for CreateTracingActivity.
     */
    public final class CreateTracingFactory implements AndroidInjector.Factory {
        public CreateTracingFactory(ActivityModule module) {
        }

        @Override
        public AndroidInjector create(Object instance) {
            CreateTracingActivity input = (CreateTracingActivity) instance;
            Objects.requireNonNull(input);
            // The injector keeps module and activity.
            return new CreateTracingInjector(new CreateTracingModule(), input, null);
        }
    }

    /**
     * Injects DetailDaftarActivity, which shows three lists (history, files, contacts). Each list
     * gets its own adapter and its own layout manager call.
     */
    public final class DetailDaftarInjector implements AndroidInjector {
        /**
         * Module created by DetailDaftarFactory.
         */
        public final DetailModule detailModule;
        /**
         * The stored activity, used for the progress dialog.
         */
        public final DetailDaftarActivity activity;

        public DetailDaftarInjector(DetailModule detailModule, DetailDaftarActivity activity, ActivityModule module) {
            this.detailModule = detailModule;
            this.activity = activity;
        }

        @Override
        public void inject(Object instance) {
            // Fields go to this cast argument.
            DetailDaftarActivity input = (DetailDaftarActivity) instance;
            // User repository, a fresh PresensiRepository and the scheduler provider.
            DetailPresenter provideDetailPresenter = detailModule.provideDetailPresenter(repository.get(), getPresensiRepository(ActivityComponent.this), NetworkHelperProvider.provideNetworkHelper(appModule));
            Objects.requireNonNull(provideDetailPresenter, "Cannot return null from a non-@Nullable @Provides method");
            input.presenter = provideDetailPresenter;
            // The validator receives the FormValidator.
            input.validator = provideFormatter(ActivityComponent.this);
            // provideCameraHelper returns the ApprovalHistoryAdapter for the history list.
            ApprovalHistoryAdapter provideApprovalHistoryAdapter = detailModule.provideCameraHelper(getContext());
            Objects.requireNonNull(provideApprovalHistoryAdapter, "Cannot return null from a non-@Nullable @Provides method");
            input.adapterHistory = provideApprovalHistoryAdapter;
            // Each of the three lists calls getLinearLayoutManager separately. A single manager is
            // not meant to be attached to more than one list.
            input.layoutManagerHistory = getLinearLayoutManager(ActivityComponent.this);
            // provideImageHelper returns the AttachFileAdapter for the file list.
            AttachFileAdapter provideAttachFileAdapter = detailModule.provideImageHelper(getContext());
            Objects.requireNonNull(provideAttachFileAdapter, "Cannot return null from a non-@Nullable @Provides method");
            input.adapterFile = provideAttachFileAdapter;
            input.layoutManagerFile = getLinearLayoutManager(ActivityComponent.this);
            // provideStorageHelper returns the imported app.ui.report.adapter
            // MemberDispositionAdapter for the member list.
            MemberDispositionAdapter provideMemberDispositionAdapter = detailModule.provideStorageHelper(getContext());
            Objects.requireNonNull(provideMemberDispositionAdapter, "Cannot return null from a non-@Nullable @Provides method");
            input.adapterMember = provideMemberDispositionAdapter;
            input.layoutManagerMember = getLinearLayoutManager(ActivityComponent.this);
            // An android.app.ProgressDialog built from the stored activity, stored in
            // downloaderDialog.
            ProgressDialog provideProgressDialog = detailModule.provideProgressDialog(activity);
            Objects.requireNonNull(provideProgressDialog, "Cannot return null from a non-@Nullable @Provides method");
            input.downloaderDialog = provideProgressDialog;
        }
    }

    /**
     * Factory for DetailDaftarActivity.
     */
    public final class DetailDaftarFactory implements AndroidInjector.Factory {
        public DetailDaftarFactory(ActivityModule module) {
        }

        @Override
        public AndroidInjector create(Object instance) {
            DetailDaftarActivity input = (DetailDaftarActivity) instance;
            Objects.requireNonNull(input);
            // The injector keeps the module and the activity.
            return new DetailDaftarInjector(new DetailModule(), input, null);
        }
    }

    /**
     * Injects GalveRoActivity: two picker sheets, a calendar sheet, the file chooser dialog and
     * its view, and the history and upload lists with a layout manager each.
     */
    public final class GalveRoInjector implements AndroidInjector {
        /**
         * Module created by GalveRoFactory.
         */
        public final GalveRoModule galveRoModule;
        /**
         * The stored activity, passed to the dialog and file picker view providers.
         */
        public final GalveRoActivity activity;

        public GalveRoInjector(GalveRoModule galveRoModule, GalveRoActivity activity, ActivityModule module) {
            this.galveRoModule = galveRoModule;
            this.activity = activity;
        }

        @Override
        public void inject(Object instance) {
            // Fields go to this cast argument.
            GalveRoActivity input = (GalveRoActivity) instance;
            // The module method provideAddPresenter takes user repository, new PresensiRepository
            // and scheduler provider.
            GalveRoPresenter provideGalveRoPresenter = galveRoModule.provideAddPresenter(repository.get(), getPresensiRepository(ActivityComponent.this), NetworkHelperProvider.provideNetworkHelper(appModule));
            Objects.requireNonNull(provideGalveRoPresenter, "Cannot return null from a non-@Nullable @Provides method");
            input.presenter = provideGalveRoPresenter;
            // The validator receives the FormValidator.
            input.validator = provideFormatter(ActivityComponent.this);
            // The first provideFilePickerHelper call fills singlePickerSheet.
            SinglePickerSheet provideSinglePickerSheet = galveRoModule.provideFilePickerHelper();
            Objects.requireNonNull(provideSinglePickerSheet, "Cannot return null from a non-@Nullable @Provides method");
            input.singlePickerSheet = provideSinglePickerSheet;
            // A separate second call fills secondSinglePickerSheet.
            SinglePickerSheet provideSinglePickerSheet2 = galveRoModule.provideFilePickerHelper();
            Objects.requireNonNull(provideSinglePickerSheet2, "Cannot return null from a non-@Nullable @Provides method");
            input.secondSinglePickerSheet = provideSinglePickerSheet2;
            // The dialog builder uses the stored activity.
            com.google.android.material.bottomsheet.BottomSheetDialog provideDialog = galveRoModule.provideDialogBuilder(activity);
            Objects.requireNonNull(provideDialog, "Cannot return null from a non-@Nullable @Provides method");
            input.pickerBottomSheet = provideDialog;
            // provideItemAdapter returns the CalendarPickerSheet.
            CalendarPickerSheet provideCalendarPickerSheet = galveRoModule.provideItemAdapter();
            Objects.requireNonNull(provideCalendarPickerSheet, "Cannot return null from a non-@Nullable @Provides method");
            input.calendarPickerSheet = provideCalendarPickerSheet;
            // The file picker view, built from the stored activity, goes to the dialog field.
            View provideDialogView = galveRoModule.provideFilePickerView(activity);
            Objects.requireNonNull(provideDialogView, "Cannot return null from a non-@Nullable @Provides method");
            input.dialog = provideDialogView;
            // provideCacheStore returns the ApprovalHistoryAdapter stored as jadwalRtaAdapter.
            ApprovalHistoryAdapter provideJadwalRtaAdapter = galveRoModule.provideCacheStore(getContext());
            Objects.requireNonNull(provideJadwalRtaAdapter, "Cannot return null from a non-@Nullable @Provides method");
            input.jadwalRtaAdapter = provideJadwalRtaAdapter;
            input.jadwalRtaLayoutManager = getLinearLayoutManager(ActivityComponent.this);
            // provideLocalStore returns the UploadFileAdapter for the upload list.
            UploadFileAdapter provideUploadFileAdapter = galveRoModule.provideLocalStore(getContext());
            Objects.requireNonNull(provideUploadFileAdapter, "Cannot return null from a non-@Nullable @Provides method");
            input.uploadFileAdapter = provideUploadFileAdapter;
            // A separate layout manager for the upload list.
            input.uploadFileLayoutManager = getLinearLayoutManager(ActivityComponent.this);
        }
    }

    /**
     * Creates an GalveRoInjector with a fresh GalveRoModule per create call.
     */
    public final class GalveRoFactory implements AndroidInjector.Factory {
        /**
         * Keeps nothing from its argument.
         */
        public GalveRoFactory(ActivityModule module) {
        }

        @Override
        public AndroidInjector create(Object instance) {
            GalveRoActivity input = (GalveRoActivity) instance;
            Objects.requireNonNull(input);
            // The injector stores both module and activity.
            return new GalveRoInjector(new GalveRoModule(), input, null);
        }
    }

    /**
     * Injector for VdpActivity. It sets presenter, layoutManagerProvider, adapter, layout manager,
     * a picker dialog and its view.
     */
    public final class VdpSubcomponentImpl implements AndroidInjector {
        public final VdpModule vdpModule;
        /**
         * The stored activity, used for the dialog and view.
         */
        public final VdpActivity vdpActivity;

        public VdpSubcomponentImpl(VdpModule vdpModule, VdpActivity builder, ActivityModule activityModule) {
            this.vdpModule = vdpModule;
            this.vdpActivity = builder;
        }

        @Override
        public void inject(Object object) {
            // Fields go to this cast argument.
            VdpActivity instance = (VdpActivity) object;
            // User repository, a fresh PresensiRepository and the scheduler provider.
            instance.presenter = Objects.requireNonNull(this.vdpModule.providePresenter(ActivityComponent.this.repository.get(), ActivityComponent.getPresensiRepository(ActivityComponent.this), NetworkHelperProvider.provideNetworkHelper(ActivityComponent.this.appModule)), "Cannot return null from a non-@Nullable @Provides method");
            // The layoutManagerProvider field receives the FormValidator from provideFormatter.
            instance.layoutManagerProvider = ActivityComponent.provideFormatter(ActivityComponent.this);
            // provideSubmissionAdapter returns the list adapter. It is built with the application
            // context.
            instance.adapter = Objects.requireNonNull(this.vdpModule.provideSubmissionAdapter(ActivityComponent.this.getContext()), "Cannot return null from a non-@Nullable @Provides method");
            instance.layoutManager = ActivityComponent.getLinearLayoutManager(ActivityComponent.this);
            // provideProgressDialog builds the picker sheet from the stored activity.
            instance.pickerBottomSheet = Objects.requireNonNull(this.vdpModule.provideProgressDialog(this.vdpActivity), "Cannot return null from a non-@Nullable @Provides method");
            // The picker view from the stored activity, written last.
            instance.pickerBottomSheetView = Objects.requireNonNull(this.vdpModule.provideView(this.vdpActivity), "Cannot return null from a non-@Nullable @Provides method");
        }
    }

    /**
     * Factory for VdpActivity.
     */
    public final class VdpSubcomponentFactory implements AndroidInjector.Factory {
        public VdpSubcomponentFactory(ActivityModule activityModule) {
        }

        @Override
        public AndroidInjector create(Object instance) {
            VdpActivity builder = (VdpActivity) instance;
            Objects.requireNonNull(builder);
            // The injector keeps the module and the activity.
            return new VdpSubcomponentImpl(new VdpModule(), builder, null);
        }
    }

    /**
     * Injector for CreateVdpActivity. It sets presenter, validator, two layout managers, a
     * Formatter, a dialog and its view.
     */
    public final class CreateVdpInjector implements AndroidInjector {
        public final VdpCreateModule vdpCreateModule;
        /**
         * The stored activity, used for the dialog and the file picker view.
         */
        public final CreateVdpActivity activity;

        public CreateVdpInjector(VdpCreateModule vdpCreateModule, CreateVdpActivity activity, ActivityModule module) {
            this.vdpCreateModule = vdpCreateModule;
            this.activity = activity;
        }

        @Override
        public void inject(Object instance) {
            // Fields go to this cast argument.
            CreateVdpActivity input = (CreateVdpActivity) instance;
            // The module returns a CreateVdpView stored in presenter. Inputs: user repository, new
            // PresensiRepository, scheduler provider.
            CreateVdpView provideCreateVdpPresenter = vdpCreateModule.provideCreateVdpPresenter(repository.get(), getPresensiRepository(ActivityComponent.this), NetworkHelperProvider.provideNetworkHelper(appModule));
            Objects.requireNonNull(provideCreateVdpPresenter, "Cannot return null from a non-@Nullable @Provides method");
            input.presenter = provideCreateVdpPresenter;
            // FormValidator from AppModule.
            input.validator = provideFormatter(ActivityComponent.this);
            // Two layout managers are set with no adapters from this injector.
            input.layoutManager = getLinearLayoutManager(ActivityComponent.this);
            input.secondLayoutManager = getLinearLayoutManager(ActivityComponent.this);
            // provideSubmissionPresenter returns a Formatter that is stored in the repository
            // field. It takes no context.
            Formatter provideFormatter = vdpCreateModule.provideSubmissionPresenter();
            Objects.requireNonNull(provideFormatter, "Cannot return null from a non-@Nullable @Provides method");
            input.repository = provideFormatter;
            // provideDatePicker returns a BottomSheetDialog built from the stored activity, stored
            // in provider.
            com.google.android.material.bottomsheet.BottomSheetDialog provideDialog = vdpCreateModule.provideDatePicker(activity);
            Objects.requireNonNull(provideDialog, "Cannot return null from a non-@Nullable @Provides method");
            input.provider = provideDialog;
            // The file picker view from the stored activity.
            View provideDialogView = vdpCreateModule.provideFilePickerView(activity);
            Objects.requireNonNull(provideDialogView, "Cannot return null from a non-@Nullable @Provides method");
            input.pickerBottomSheetView = provideDialogView;
        }
    }

    /**
     * Factory for CreateVdpActivity.
     */
    public final class CreateVdpSubcomponentFactory implements AndroidInjector.Factory {
        public CreateVdpSubcomponentFactory(ActivityModule activityModule) {
        }

        @Override
        public AndroidInjector create(Object instance) {
            CreateVdpActivity builder = (CreateVdpActivity) instance;
            Objects.requireNonNull(builder);
            // The injector keeps the module and the activity.
            return new CreateVdpInjector(new VdpCreateModule(), builder, null);
        }
    }

    /**
     * Fills ProfileActivity: the presenter, and the spouse and kid lists each with its own layout
     * manager.
     */
    public final class ProfileInjector implements AndroidInjector {
        /**
         * Module created by ProfileFactory.
         */
        public final ProfileModule profileModule;

        public ProfileInjector(ProfileModule profileModuleParam, ProfileActivity profileActivityParam) {
            profileModule = profileModuleParam;
        }

        @Override
        public void inject(Object profileActivityInjected) {
            // Wrong types throw ClassCastException.
            ProfileActivity instance = (ProfileActivity) profileActivityInjected;
            // User repository, a new PresensiRepository and the scheduler provider.
            ProfilePresenter presenter = profileModule.provideProfilePresenter(ActivityComponent.this.repository.get(),
                    ActivityComponent.getPresensiRepository(ActivityComponent.this),
                    NetworkHelperProvider.provideNetworkHelper(ActivityComponent.this.appModule));
            // A null presenter stops inject before any adapter is built.
            Objects.requireNonNull(presenter, "Cannot return null from a non-@Nullable @Provides method");
            instance.presenter = presenter;
            // The spouse adapter is built with the application context.
            SpouseAdapter adapterSpouse = profileModule.provideSpouseAdapter(ActivityComponent.this.getContext());
            Objects.requireNonNull(adapterSpouse, "Cannot return null from a non-@Nullable @Provides method");
            instance.adapterSpouse = adapterSpouse;
            // Layout manager for the spouse list.
            instance.layoutManagerSpouse = ActivityComponent.getLinearLayoutManager(ActivityComponent.this);
            // The kid adapter, from a separate module call.
            KidAdapter adapterKid = profileModule.provideKidAdapter(ActivityComponent.this.getContext());
            Objects.requireNonNull(adapterKid, "Cannot return null from a non-@Nullable @Provides method");
            instance.adapterKid = adapterKid;
            // A second layout manager call for the kid list.
            instance.layoutManagerKid = ActivityComponent.getLinearLayoutManager(ActivityComponent.this);
        }
    }

    /**
     * Factory for ProfileActivity.
     */
    public final class ProfileFactory implements AndroidInjector.Factory {
        public ProfileFactory(ActivityModule activityModule) {}

        @Override
        public AndroidInjector create(Object profileActivityInstance) {
            ProfileActivity profileActivity = (ProfileActivity) profileActivityInstance;
            Objects.requireNonNull(profileActivity);
            // A new ProfileModule per call.
            return new ProfileInjector(new ProfileModule(), profileActivity);
        }
    }

    /**
     * EditProfileActivity only receives its presenter.
     */
    public final class EditProfileInjector implements AndroidInjector {
        /**
         * Module created by EditProfileFactory.
         */
        public final EditProfileModule editProfileModule;

        public EditProfileInjector(EditProfileModule editProfileModuleParam, EditProfileActivity editProfileActivityParam) {
            editProfileModule = editProfileModuleParam;
        }

        @Override
        public void inject(Object editProfileActivityInjected) {
            // Wrong types throw here.
            EditProfileActivity instance = (EditProfileActivity) editProfileActivityInjected;
            // The module method shares the name provideProfilePresenter with ProfileModule but
            // belongs to EditProfileModule. It returns an EditProfilePresenter.
            EditProfilePresenter presenter = editProfileModule.provideProfilePresenter(ActivityComponent.this.repository.get(),
                    ActivityComponent.getPresensiRepository(ActivityComponent.this),
                    NetworkHelperProvider.provideNetworkHelper(ActivityComponent.this.appModule));
            // A null presenter throws and leaves the field unchanged.
            Objects.requireNonNull(presenter, "Cannot return null from a non-@Nullable @Provides method");
            instance.presenter = presenter;
        }
    }

    /**
     * Factory for EditProfileActivity.
     */
    public final class EditProfileFactory implements AndroidInjector.Factory {
        public EditProfileFactory(ActivityModule activityModule) {}

        @Override
        public AndroidInjector create(Object editProfileActivityInstance) {
            EditProfileActivity editProfileActivity = (EditProfileActivity) editProfileActivityInstance;
            Objects.requireNonNull(editProfileActivity);
            // A new EditProfileModule per call.
            return new EditProfileInjector(new EditProfileModule(), editProfileActivity);
        }
    }

    /**
     * Fills TorbeRiaActivity: seven adapters and seven layout managers, one pair per uniform
     * list, plus the presenter and validator.
     */
    public final class TorbeRiaInjector implements AndroidInjector {
        /**
         * Module created by TorbeRiaFactory.
         */
        public final TorbeRiaModule torbeRiaModule;

        public TorbeRiaInjector(TorbeRiaModule torbeRiaModuleParam,
                                   TorbeRiaActivity torbeRiaActivityParam) {
            torbeRiaModule = torbeRiaModuleParam;
        }

        @Override
        public void inject(Object torbeRiaActivityInjected) {
            // Wrong types throw ClassCastException.
            TorbeRiaActivity instance = (TorbeRiaActivity) torbeRiaActivityInjected;
            // User repository, a fresh PresensiRepository and the scheduler provider.
            TorbeRiaPresenter presenter = torbeRiaModule.provideTorbeRiaPresenter(
                    ActivityComponent.this.repository.get(),
                    ActivityComponent.getPresensiRepository(ActivityComponent.this),
                    NetworkHelperProvider.provideNetworkHelper(ActivityComponent.this.appModule));
            Objects.requireNonNull(presenter, "Cannot return null from a non-@Nullable @Provides method");
            instance.presenter = presenter;
            // The validator receives the FormValidator.
            instance.validator = ActivityComponent.provideFormatter(ActivityComponent.this);
            // Each of the seven adapter fields gets its own provideUniformStatus call, so the
            // module's provideUniformHelper runs seven times and getContext seven times per
            // inject.
            instance.adapterFirstUniformSize = provideUniformStatus();
            instance.adapterFirstUniformType = provideUniformStatus();
            instance.adapterSecondUniformSize = provideUniformStatus();
            instance.adapterSecondUniformType = provideUniformStatus();
            instance.adapterSportSize = provideUniformStatus();
            instance.adapterSportType = provideUniformStatus();
            instance.adapterHijab = provideUniformStatus();
            // Seven separate layout manager calls, one for each adapter field above.
            instance.layoutManagerFirstUniformSize = ActivityComponent.getLinearLayoutManager(ActivityComponent.this);
            instance.layoutManagerFirstUniformType = ActivityComponent.getLinearLayoutManager(ActivityComponent.this);
            instance.layoutManagerSecondUniformSize = ActivityComponent.getLinearLayoutManager(ActivityComponent.this);
            instance.layoutManagerSecondUniformType = ActivityComponent.getLinearLayoutManager(ActivityComponent.this);
            instance.layoutManagerSportUniformSize = ActivityComponent.getLinearLayoutManager(ActivityComponent.this);
            instance.layoutManagerSportUniformType = ActivityComponent.getLinearLayoutManager(ActivityComponent.this);
            instance.layoutManagerHijab = ActivityComponent.getLinearLayoutManager(ActivityComponent.this);
        }

        // A new adapter from the module for each call.
        public final DistrictAdapter provideUniformStatus() {
            // Called once per adapter field. A null result throws and stops inject partway,
            // leaving later adapters and every layout manager unset.
            DistrictAdapter adapter = torbeRiaModule.provideUniformHelper(ActivityComponent.this.getContext());
            Objects.requireNonNull(adapter, "Cannot return null from a non-@Nullable @Provides method");
            return adapter;
        }
    }

    /**
     * Factory for TorbeRiaActivity.
     */
    public final class TorbeRiaFactory implements AndroidInjector.Factory {
        public TorbeRiaFactory(ActivityModule activityModule) {}

        @Override
        public AndroidInjector create(Object torbeRiaActivityInstance) {
            TorbeRiaActivity torbeRiaActivity = (TorbeRiaActivity) torbeRiaActivityInstance;
            Objects.requireNonNull(torbeRiaActivity);
            // A new TorbeRiaModule per call.
            return new TorbeRiaInjector(new TorbeRiaModule(), torbeRiaActivity);
        }
    }

    /**
     * Fills GarbeNixActivity: the presenter, the validator, the gender list with its layout
     * manager and one picker sheet for each of religion, blood type, education and PJTK.
     */
    public final class GarbeNixInjector implements AndroidInjector {
        /**
         * Module created by GarbeNixFactory.
         */
        public final GarbeNixModule garbeNixModule;

        public GarbeNixInjector(GarbeNixModule garbeNixModuleParam, GarbeNixActivity garbeNixActivityParam) {
            garbeNixModule = garbeNixModuleParam;
        }

        @Override
        public void inject(Object garbeNixActivityInjected) {
            // Wrong types throw ClassCastException.
            GarbeNixActivity instance = (GarbeNixActivity) garbeNixActivityInjected;
            // The module returns an EditPersonalDataPresenter. Inputs: user repository, new
            // PresensiRepository, scheduler provider.
            EditPersonalDataPresenter presenter = garbeNixModule.providePresenter(ActivityComponent.this.repository.get(),
                    ActivityComponent.getPresensiRepository(ActivityComponent.this),
                    NetworkHelperProvider.provideNetworkHelper(ActivityComponent.this.appModule));
            Objects.requireNonNull(presenter, "Cannot return null from a non-@Nullable @Provides method");
            instance.presenter = presenter;
            // FormValidator from AppModule.
            instance.validator = ActivityComponent.provideFormatter(ActivityComponent.this);
            // The adapter type is garbenix.ui.gender.GenderAdapter, written fully qualified
            // because GenderAdapter is imported from app.family.gender.
            garbenix.ui.gender.GenderAdapter adapter = garbeNixModule.provideGenderAdapter(ActivityComponent.this.getContext());
            Objects.requireNonNull(adapter, "Cannot return null from a non-@Nullable @Provides method");
            instance.adapter = adapter;
            // Layout manager for the gender list.
            instance.layoutManager = ActivityComponent.getLinearLayoutManager(ActivityComponent.this);
            // Each picker gets its own sheet, so one picker's list never shows in another.
            instance.agamaSheet = provideSheet();
            instance.golonganDarahSheet = provideSheet();
            instance.ijazahSheet = provideSheet();
            instance.pjtkSheet = provideSheet();
        }

        public final SinglePickerSheet provideSheet() {
            // A module call with no arguments. provideSheet runs it once per picker field, four
            // times per inject.
            SinglePickerSheet sheet = garbeNixModule.provideSheet();
            Objects.requireNonNull(sheet, "Cannot return null from a non-@Nullable @Provides method");
            return sheet;
        }
    }

    /**
     * Factory for GarbeNixActivity.
     */
    public final class GarbeNixFactory implements AndroidInjector.Factory {
        public GarbeNixFactory(ActivityModule activityModule) {}

        @Override
        public AndroidInjector create(Object garbeNixActivityInstance) {
            GarbeNixActivity garbeNixActivity = (GarbeNixActivity) garbeNixActivityInstance;
            Objects.requireNonNull(garbeNixActivity);
            // A new GarbeNixModule per call.
            return new GarbeNixInjector(new GarbeNixModule(), garbeNixActivity);
        }
    }

    /**
     * Fills EditOfficeDataActivity: the presenter, the office list with its layout manager and
     * the calendar helper.
     */
    public final class EditOfficeDataInjector implements AndroidInjector {
        /**
         * Module created by EditOfficeDataFactory.
         */
        public final EditOfficeDataModule editOfficeDataModule;

        public EditOfficeDataInjector(EditOfficeDataModule editOfficeDataModuleParam,
                                      EditOfficeDataActivity editOfficeDataActivityParam) {
            editOfficeDataModule = editOfficeDataModuleParam;
        }

        @Override
        public void inject(Object editOfficeDataActivityInjected) {
            // Wrong types throw here.
            EditOfficeDataActivity instance = (EditOfficeDataActivity) editOfficeDataActivityInjected;
            // User repository, a fresh PresensiRepository and the scheduler provider.
            EditOfficeDataPresenter presenter = editOfficeDataModule.providePresenter(ActivityComponent.this.repository.get(),
                    ActivityComponent.getPresensiRepository(ActivityComponent.this),
                    NetworkHelperProvider.provideNetworkHelper(ActivityComponent.this.appModule));
            Objects.requireNonNull(presenter, "Cannot return null from a non-@Nullable @Provides method");
            instance.presenter = presenter;
            // provideLocationAdapter returns the OfficeLocationAdapter. It is built with the
            // application context.
            OfficeLocationAdapter adapter = editOfficeDataModule.provideLocationAdapter(ActivityComponent.this.getContext());
            Objects.requireNonNull(adapter, "Cannot return null from a non-@Nullable @Provides method");
            instance.adapter = adapter;
            // Layout manager for the office list.
            instance.layoutManager = ActivityComponent.getLinearLayoutManager(ActivityComponent.this);
            // provideMapper returns the CalendarPickerSheet stored in helper.
            CalendarPickerSheet helper = editOfficeDataModule.provideMapper();
            Objects.requireNonNull(helper, "Cannot return null from a non-@Nullable @Provides method");
            instance.helper = helper;
        }
    }

    /**
     * Factory for EditOfficeDataActivity.
     */
    public final class EditOfficeDataFactory implements AndroidInjector.Factory {
        public EditOfficeDataFactory(ActivityModule activityModule) {}

        @Override
        public AndroidInjector create(Object editOfficeDataActivityInstance) {
            EditOfficeDataActivity editOfficeDataActivity = (EditOfficeDataActivity) editOfficeDataActivityInstance;
            Objects.requireNonNull(editOfficeDataActivity);
            // A new EditOfficeDataModule per call.
            return new EditOfficeDataInjector(new EditOfficeDataModule(), editOfficeDataActivity);
        }
    }

    /**
     * Injector for AddMoreLocationActivity. It sets presenter, dataHelper, an office adapter and a
     * layout manager.
     */
    public final class AddMoreLocationInjector implements AndroidInjector {
        /**
         * An AddLocationModule, created by AddLocationFactory.
         */
        public final AddLocationModule addMoreLocationModule;

        public AddMoreLocationInjector(AddLocationModule addMoreLocationModuleParam,
                                       AddMoreLocationActivity addMoreLocationActivityParam) {
            addMoreLocationModule = addMoreLocationModuleParam;
        }

        @Override
        public void inject(Object addMoreLocationActivityInjected) {
            // Wrong types throw ClassCastException.
            AddMoreLocationActivity instance = (AddMoreLocationActivity) addMoreLocationActivityInjected;
            // User repository, new PresensiRepository and scheduler provider.
            AddLocationPresenter presenter = addMoreLocationModule.provideAddLocationPresenter(
                    ActivityComponent.this.repository.get(),
                    ActivityComponent.getPresensiRepository(ActivityComponent.this),
                    NetworkHelperProvider.provideNetworkHelper(ActivityComponent.this.appModule));
            Objects.requireNonNull(presenter, "Cannot return null from a non-@Nullable @Provides method");
            instance.presenter = presenter;
            // The dataHelper field receives the FormValidator.
            instance.dataHelper = ActivityComponent.provideFormatter(ActivityComponent.this);
            // provideLocationStore returns the OfficeAdapter. It is built with the application
            // context.
            OfficeAdapter adapter = addMoreLocationModule.provideLocationStore(ActivityComponent.this.getContext());
            Objects.requireNonNull(adapter, "Cannot return null from a non-@Nullable @Provides method");
            instance.adapter = adapter;
            // Layout manager for the office list.
            instance.layoutManager = ActivityComponent.getLinearLayoutManager(ActivityComponent.this);
        }
    }

    /**
     * Factory for AddMoreLocationActivity, named AddLocationFactory after its module.
     */
    public final class AddLocationFactory implements AndroidInjector.Factory {
        public AddLocationFactory(ActivityModule activityModule) {}

        @Override
        public AndroidInjector create(Object addMoreLocationActivityInstance) {
            AddMoreLocationActivity addMoreLocationActivity =
                    (AddMoreLocationActivity) addMoreLocationActivityInstance;
            Objects.requireNonNull(addMoreLocationActivity);
            // A new AddLocationModule per call.
            return new AddMoreLocationInjector(new AddLocationModule(), addMoreLocationActivity);
        }
    }

    /**
     * Injector for DetailLocationActivity. It sets presenter and repository.
     */
    public final class DetailLocationInjector implements AndroidInjector {
        public final DetailLocationModule detailLocationModule;

        public DetailLocationInjector(DetailLocationModule detailLocationModuleParam,
                                      DetailLocationActivity detailLocationActivityParam) {
            detailLocationModule = detailLocationModuleParam;
        }

        @Override
        public void inject(Object detailLocationActivityInjected) {
            // Wrong types throw here.
            DetailLocationActivity instance = (DetailLocationActivity) detailLocationActivityInjected;
            // User repository, a fresh PresensiRepository and the scheduler provider.
            DetailLocationPresenter presenter = detailLocationModule.provideDetailLocationPresenter(
                    ActivityComponent.this.repository.get(),
                    ActivityComponent.getPresensiRepository(ActivityComponent.this),
                    NetworkHelperProvider.provideNetworkHelper(ActivityComponent.this.appModule));
            Objects.requireNonNull(presenter, "Cannot return null from a non-@Nullable @Provides method");
            instance.presenter = presenter;
            // The repository field receives the FormValidator from provideFormatter.
            instance.repository = ActivityComponent.provideFormatter(ActivityComponent.this);
        }
    }

    /**
     * Factory for DetailLocationActivity.
     */
    public final class DetailLocationFactory implements AndroidInjector.Factory {
        public DetailLocationFactory(ActivityModule activityModule) {}

        @Override
        public AndroidInjector create(Object detailLocationActivityInstance) {
            DetailLocationActivity detailLocationActivity = (DetailLocationActivity) detailLocationActivityInstance;
            Objects.requireNonNull(detailLocationActivity);
            // A new DetailLocationModule per call.
            return new DetailLocationInjector(new DetailLocationModule(), detailLocationActivity);
        }
    }

    /**
     * Injector for DigitalIdActivity. It sets presenter and a dialog view.
     */
    public final class DigitalIdInjector implements AndroidInjector {
        public final DigitalIdModule digitalIdModule;
        /**
         * The stored activity, passed to provideQrView.
         */
        public final DigitalIdActivity digitalIdActivity;

        /**
         * The ActivityModule parameter is not stored. DigitalIdFactory passes null.
         */
        public DigitalIdInjector(DigitalIdModule digitalIdModuleParam,
                                 DigitalIdActivity digitalIdActivityParam,
                                 ActivityModule activityModule) {
            digitalIdModule = digitalIdModuleParam;
            digitalIdActivity = digitalIdActivityParam;
        }

        @Override
        public void inject(Object digitalIdActivityInjected) {
            // Fields go to this cast argument; the view comes from the stored activity.
            DigitalIdActivity instance = (DigitalIdActivity) digitalIdActivityInjected;
            // User repository, new PresensiRepository and scheduler provider.
            DigitalIdPresenter presenter = digitalIdModule.providePresenter(ActivityComponent.this.repository.get(),
                    ActivityComponent.getPresensiRepository(ActivityComponent.this),
                    NetworkHelperProvider.provideNetworkHelper(ActivityComponent.this.appModule));
            Objects.requireNonNull(presenter, "Cannot return null from a non-@Nullable @Provides method");
            instance.presenter = presenter;
            // The view is built from the stored activity.
            View dialogView = digitalIdModule.provideQrView(digitalIdActivity);
            Objects.requireNonNull(dialogView, "Cannot return null from a non-@Nullable @Provides method");
            instance.dialogView = dialogView;
        }
    }

    /**
     * Factory for DigitalIdActivity.
     */
    public final class DigitalIdFactory implements AndroidInjector.Factory {
        public DigitalIdFactory(ActivityModule activityModule) {}

        @Override
        public AndroidInjector create(Object digitalIdActivityInstance) {
            DigitalIdActivity digitalIdActivity = (DigitalIdActivity) digitalIdActivityInstance;
            Objects.requireNonNull(digitalIdActivity);
            // The injector keeps the module and the activity.
            return new DigitalIdInjector(new DigitalIdModule(), digitalIdActivity, null);
        }
    }

    /**
     * Injector for EditPhotoActivity. It sets presenter, validator, a bottom sheet, its view and a
     * calendar sheet.
     */
    public final class EditPhotoInjector implements AndroidInjector {
        public final EditPhotoModule editPhotoModule;
        /**
         * The stored activity, used for the bottom sheet and its view.
         */
        public final EditPhotoActivity editPhotoActivity;

        public EditPhotoInjector(EditPhotoModule editPhotoModuleParam,
                                 EditPhotoActivity editPhotoActivityParam,
                                 ActivityModule activityModule) {
            editPhotoModule = editPhotoModuleParam;
            editPhotoActivity = editPhotoActivityParam;
        }

        @Override
        public void inject(Object editPhotoActivityInjected) {
            // Fields go to this cast argument.
            EditPhotoActivity instance = (EditPhotoActivity) editPhotoActivityInjected;
            // User repository, a fresh PresensiRepository and the scheduler provider.
            EditPhotoPresenter presenter = editPhotoModule.providePresenter(ActivityComponent.this.repository.get(),
                    ActivityComponent.getPresensiRepository(ActivityComponent.this),
                    NetworkHelperProvider.provideNetworkHelper(ActivityComponent.this.appModule));
            Objects.requireNonNull(presenter, "Cannot return null from a non-@Nullable @Provides method");
            instance.presenter = presenter;
            // The validator receives the FormValidator.
            instance.validator = ActivityComponent.provideFormatter(ActivityComponent.this);
            // The bottom sheet is built from the stored activity.
            com.google.android.material.bottomsheet.BottomSheetDialog pickerBottomSheet = editPhotoModule.provideBottomSheet(editPhotoActivity);
            Objects.requireNonNull(pickerBottomSheet, "Cannot return null from a non-@Nullable @Provides method");
            instance.pickerBottomSheet = pickerBottomSheet;
            // The sheet's view, also from the stored activity.
            View pickerBottomSheetView = editPhotoModule.provideView(editPhotoActivity);
            Objects.requireNonNull(pickerBottomSheetView, "Cannot return null from a non-@Nullable @Provides method");
            instance.pickerBottomSheetView = pickerBottomSheetView;
            // provideFileHelper returns the CalendarPickerSheet stored in helper.
            CalendarPickerSheet helper = editPhotoModule.provideFileHelper();
            Objects.requireNonNull(helper, "Cannot return null from a non-@Nullable @Provides method");
            instance.helper = helper;
        }
    }

    /**
     * Factory for EditPhotoActivity.
     */
    public final class EditPhotoFactory implements AndroidInjector.Factory {
        public EditPhotoFactory(ActivityModule activityModule) {}

        @Override
        public AndroidInjector create(Object editPhotoActivityInstance) {
            EditPhotoActivity editPhotoActivity = (EditPhotoActivity) editPhotoActivityInstance;
            Objects.requireNonNull(editPhotoActivity);
            // The injector keeps the module and the activity.
            return new EditPhotoInjector(new EditPhotoModule(), editPhotoActivity, null);
        }
    }

    /**
     * Injector for ScanQrcodeActivity. It sets the presenter only.
     */
    public final class ScanQrcodeInjector implements AndroidInjector {
        public final ScanQrcodeModule scanQrcodeModule;

        public ScanQrcodeInjector(ScanQrcodeModule scanQrcodeModuleParam,
                                  ScanQrcodeActivity scanQrcodeActivityParam) {
            scanQrcodeModule = scanQrcodeModuleParam;
        }

        @Override
        public void inject(Object scanQrcodeActivityInjected) {
            // Wrong types throw ClassCastException.
            ScanQrcodeActivity instance = (ScanQrcodeActivity) scanQrcodeActivityInjected;
            // User repository, new PresensiRepository and scheduler provider.
            ScanQrcodePresenter presenter = scanQrcodeModule.providePresenter(ActivityComponent.this.repository.get(),
                    ActivityComponent.getPresensiRepository(ActivityComponent.this),
                    NetworkHelperProvider.provideNetworkHelper(ActivityComponent.this.appModule));
            // A null presenter throws and leaves the field unchanged.
            Objects.requireNonNull(presenter, "Cannot return null from a non-@Nullable @Provides method");
            instance.presenter = presenter;
        }
    }

    /**
     * Factory for ScanQrcodeActivity.
     */
    public final class ScanQrcodeFactory implements AndroidInjector.Factory {
        public ScanQrcodeFactory(ActivityModule activityModule) {}

        @Override
        public AndroidInjector create(Object scanQrcodeActivityInstance) {
            ScanQrcodeActivity scanQrcodeActivity = (ScanQrcodeActivity) scanQrcodeActivityInstance;
            Objects.requireNonNull(scanQrcodeActivity);
            // A new ScanQrcodeModule per call.
            return new ScanQrcodeInjector(new ScanQrcodeModule(), scanQrcodeActivity);
        }
    }

    /**
     * Injector for EditFamilyDataActivity. It fills two validators, three lists, a detail sheet
     * with its view and three calendar sheets.
     */
    public final class EditFamilyDataInjector implements AndroidInjector {
        public final FamilyDataModule familyDataModule;
        /**
         * The stored activity, used for the detail sheet and its view.
         */
        public final EditFamilyDataActivity editFamilyDataActivity;

        public EditFamilyDataInjector(FamilyDataModule familyDataModuleParam,
                                      EditFamilyDataActivity editFamilyDataActivityParam,
                                      ActivityModule activityModule) {
            familyDataModule = familyDataModuleParam;
            editFamilyDataActivity = editFamilyDataActivityParam;
        }

        @Override
        public void inject(Object editFamilyDataActivityInjected) {
            // Fields go to this cast argument.
            EditFamilyDataActivity instance = (EditFamilyDataActivity) editFamilyDataActivityInjected;
            // User repository, a fresh PresensiRepository and the scheduler provider.
            FamilyDataPresenter presenter = familyDataModule.providePresenter(
                    ActivityComponent.this.repository.get(),
                    ActivityComponent.getPresensiRepository(ActivityComponent.this),
                    NetworkHelperProvider.provideNetworkHelper(ActivityComponent.this.appModule));
            Objects.requireNonNull(presenter, "Cannot return null from a non-@Nullable @Provides method");
            instance.presenter = presenter;
            // validator and validatorSpouse each come from their own provideFormatter call.
            instance.validator = ActivityComponent.provideFormatter(ActivityComponent.this);
            instance.validatorSpouse = ActivityComponent.provideFormatter(ActivityComponent.this);
            // provideGenderAdapter returns the app.family.gender GenderAdapter stored as
            // adapterMaritalStatus.
            GenderAdapter adapterMaritalStatus =
                    familyDataModule.provideGenderAdapter(ActivityComponent.this.getContext());
            Objects.requireNonNull(adapterMaritalStatus, "Cannot return null from a non-@Nullable @Provides method");
            instance.adapterMaritalStatus = adapterMaritalStatus;
            // provideResourceHelper returns the SpouseAdapter.
            SpouseAdapter adapterSpouse = familyDataModule.provideResourceHelper(ActivityComponent.this.getContext());
            Objects.requireNonNull(adapterSpouse, "Cannot return null from a non-@Nullable @Provides method");
            instance.adapterSpouse = adapterSpouse;
            // providePreferenceStore returns the KidAdapter.
            KidAdapter adapterKid = familyDataModule.providePreferenceStore(ActivityComponent.this.getContext());
            Objects.requireNonNull(adapterKid, "Cannot return null from a non-@Nullable @Provides method");
            instance.adapterKid = adapterKid;
            // Three separate layout manager calls for marital status, spouse and kid lists.
            instance.layoutManagerMaritalStatus = ActivityComponent.getLinearLayoutManager(ActivityComponent.this);
            instance.layoutManagerSpouse = ActivityComponent.getLinearLayoutManager(ActivityComponent.this);
            instance.layoutManagerKid = ActivityComponent.getLinearLayoutManager(ActivityComponent.this);
            // provideProgressDialog returns the BottomSheetDialog built from the stored activity,
            // kept as detailFamilyBottomSheet.
            com.google.android.material.bottomsheet.BottomSheetDialog detailFamilyBottomSheet = familyDataModule.provideProgressDialog(editFamilyDataActivity);
            Objects.requireNonNull(detailFamilyBottomSheet, "Cannot return null from a non-@Nullable @Provides method");
            instance.detailFamilyBottomSheet = detailFamilyBottomSheet;
            // provideKidView builds the sheet's view from the stored activity.
            View detailFamilyBottomView = familyDataModule.provideKidView(editFamilyDataActivity);
            Objects.requireNonNull(detailFamilyBottomView, "Cannot return null from a non-@Nullable @Provides method");
            instance.detailFamilyBottomView = detailFamilyBottomView;
            // Each of the three date fields gets its own calendar sheet from the module.
            instance.sessionManager = provideCalendarPicker();
            instance.calendarPickerSheet = provideCalendarPicker();
            instance.resourceProvider = provideCalendarPicker();
        }

        public final CalendarPickerSheet provideCalendarPicker() {
            // The module call behind provideCalendarPicker. It takes no arguments and runs three
            // times per inject.
            CalendarPickerSheet sheet = familyDataModule.provideFamilyDataFormatter();
            Objects.requireNonNull(sheet, "Cannot return null from a non-@Nullable @Provides method");
            return sheet;
        }
    }

    /**
     * Factory for EditFamilyDataActivity.
     */
    public final class EditFamilyDataFactory implements AndroidInjector.Factory {
        public EditFamilyDataFactory(ActivityModule activityModule) {}

        @Override
        public AndroidInjector create(Object editFamilyDataActivityInstance) {
            EditFamilyDataActivity editFamilyDataActivity = (EditFamilyDataActivity) editFamilyDataActivityInstance;
            Objects.requireNonNull(editFamilyDataActivity);
            // The injector keeps the module and the activity.
            return new EditFamilyDataInjector(new FamilyDataModule(), editFamilyDataActivity, null);
        }
    }

    /**
     * Injector for AddFamilyMemberActivity. It sets presenter, two validators, a calendar sheet, a
     * file list, and a picker dialog with its view.
     */
    public final class AddFamilyMemberInjector implements AndroidInjector {
        public final FamilyMemberModule familyMemberModule;
        /**
         * The stored activity, used for the picker dialog and its view.
         */
        public final AddFamilyMemberActivity addFamilyMemberActivity;

        public AddFamilyMemberInjector(FamilyMemberModule familyMemberModuleParam,
                                       AddFamilyMemberActivity addFamilyMemberActivityParam,
                                       ActivityModule activityModule) {
            familyMemberModule = familyMemberModuleParam;
            addFamilyMemberActivity = addFamilyMemberActivityParam;
        }

        @Override
        public void inject(Object addFamilyMemberActivityInjected) {
            // Fields go to this cast argument.
            AddFamilyMemberActivity instance = (AddFamilyMemberActivity) addFamilyMemberActivityInjected;
            // User repository, new PresensiRepository and scheduler provider.
            FamilyMemberPresenter presenter = familyMemberModule.provideFamilyMemberPresenter(
                    ActivityComponent.this.repository.get(),
                    ActivityComponent.getPresensiRepository(ActivityComponent.this),
                    NetworkHelperProvider.provideNetworkHelper(ActivityComponent.this.appModule));
            Objects.requireNonNull(presenter, "Cannot return null from a non-@Nullable @Provides method");
            instance.presenter = presenter;
            // validatorSpouse and validatorKid each get their own provideFormatter call.
            instance.validatorSpouse = ActivityComponent.provideFormatter(ActivityComponent.this);
            instance.validatorKid = ActivityComponent.provideFormatter(ActivityComponent.this);
            // provideFileChooserModel returns the CalendarPickerSheet stored in familyRepository.
            CalendarPickerSheet fileHelper = familyMemberModule.provideFileChooserModel();
            Objects.requireNonNull(fileHelper, "Cannot return null from a non-@Nullable @Provides method");
            instance.familyRepository = fileHelper;
            // provideFileHelper returns the UploadFileAdapter. It is built with the application
            // context.
            UploadFileAdapter adapterFile =
                    familyMemberModule.provideFileHelper(ActivityComponent.this.getContext());
            Objects.requireNonNull(adapterFile, "Cannot return null from a non-@Nullable @Provides method");
            instance.adapterFile = adapterFile;
            // Layout manager for the file list.
            instance.layoutManagerFile = ActivityComponent.getLinearLayoutManager(ActivityComponent.this);
            // provideDatePicker returns the picker BottomSheetDialog, built from the stored
            // activity.
            com.google.android.material.bottomsheet.BottomSheetDialog pickerBottomSheet = familyMemberModule.provideDatePicker(addFamilyMemberActivity);
            Objects.requireNonNull(pickerBottomSheet, "Cannot return null from a non-@Nullable @Provides method");
            instance.pickerBottomSheet = pickerBottomSheet;
            // The picker view from the stored activity, written last.
            View pickerBottomSheetView = familyMemberModule.provideFilePickerView(addFamilyMemberActivity);
            Objects.requireNonNull(pickerBottomSheetView, "Cannot return null from a non-@Nullable @Provides method");
            instance.pickerBottomSheetView = pickerBottomSheetView;
        }
    }

    /**
     * Factory for AddFamilyMemberActivity.
     */
    public final class AddFamilyMemberFactory implements AndroidInjector.Factory {
        public AddFamilyMemberFactory(ActivityModule activityModule) {}

        @Override
        public AndroidInjector create(Object addFamilyMemberActivityInstance) {
            AddFamilyMemberActivity addFamilyMemberActivity =
                    (AddFamilyMemberActivity) addFamilyMemberActivityInstance;
            Objects.requireNonNull(addFamilyMemberActivity);
            // The injector keeps the module and the activity.
            return new AddFamilyMemberInjector(new FamilyMemberModule(), addFamilyMemberActivity, null);
        }
    }

    /**
     * Injector for SuperiorActivity. It sets presenter and validator.
     */
    public final class SuperiorSubcomponent implements AndroidInjector {
        public final SuperiorModule module;

        public SuperiorSubcomponent(SuperiorModule module, SuperiorActivity activity) {
            this.module = module;
        }

        @Override
        public void inject(Object instance) {
            // Wrong types throw ClassCastException.
            SuperiorActivity activity = (SuperiorActivity) instance;
            // User repository, a fresh PresensiRepository and the scheduler provider.
            SuperiorPresenter presenter = module.provideSuperiorPresenter(ActivityComponent.this.repository.get(),
                    ActivityComponent.getPresensiRepository(ActivityComponent.this),
                    NetworkHelperProvider.provideNetworkHelper(ActivityComponent.this.appModule));
            Objects.requireNonNull(presenter, "Cannot return null from a non-@Nullable @Provides method");
            activity.presenter = presenter;
            // FormValidator from AppModule.
            activity.validator = ActivityComponent.provideFormatter(ActivityComponent.this);
        }
    }

    /**
     * Factory for SuperiorActivity.
     */
    public final class SuperiorSubcomponentFactory implements AndroidInjector.Factory {
        public SuperiorSubcomponentFactory(ActivityModule activityModule) {}

        @Override
        public AndroidInjector create(Object instance) {
            SuperiorActivity activity = (SuperiorActivity) instance;
            Objects.requireNonNull(activity);
            // A new SuperiorModule per call.
            return new SuperiorSubcomponent(new SuperiorModule(), activity);
        }
    }

    /**
     * Injector for SuperiorSearchActivity. It sets presenter, preferences, a search list adapter
     * and its layout manager.
     */
    public final class SuperiorSearchSubcomponent implements AndroidInjector {
        public final SuperiorSearchModule module;

        public SuperiorSearchSubcomponent(SuperiorSearchModule module, SuperiorSearchActivity activity) {
            this.module = module;
        }

        @Override
        public void inject(Object instance) {
            // Wrong types throw here.
            SuperiorSearchActivity activity = (SuperiorSearchActivity) instance;
            // User repository, new PresensiRepository and scheduler provider.
            SuperiorSearchPresenter presenter = module.providePresenter(ActivityComponent.this.repository.get(),
                    ActivityComponent.getPresensiRepository(ActivityComponent.this),
                    NetworkHelperProvider.provideNetworkHelper(ActivityComponent.this.appModule));
            Objects.requireNonNull(presenter, "Cannot return null from a non-@Nullable @Provides method");
            activity.presenter = presenter;
            // The preferences field receives the FormValidator from provideFormatter.
            activity.preferences = ActivityComponent.provideFormatter(ActivityComponent.this);
            // provideSearchHelper returns the SuperiorAdapter stored in adapterPegawai. It is
            // built with the application context.
            SuperiorAdapter adapter = module.provideSearchHelper(ActivityComponent.this.getContext());
            Objects.requireNonNull(adapter, "Cannot return null from a non-@Nullable @Provides method");
            activity.adapterPegawai = adapter;
            // Layout manager for the search list.
            activity.layoutManager = ActivityComponent.getLinearLayoutManager(ActivityComponent.this);
        }
    }

    /**
     * Factory for SuperiorSearchActivity.
     */
    public final class SuperiorSearchSubcomponentFactory implements AndroidInjector.Factory {
        public SuperiorSearchSubcomponentFactory(ActivityModule activityModule) {}

        @Override
        public AndroidInjector create(Object instance) {
            SuperiorSearchActivity activity = (SuperiorSearchActivity) instance;
            Objects.requireNonNull(activity);
            // A new SuperiorSearchModule per call.
            return new SuperiorSearchSubcomponent(new SuperiorSearchModule(), activity);
        }
    }

    /**
     * Injector for SuperiorApprovalActivity. It sets presenter and validator.
     */
    public final class SuperiorApprovalSubcomponent implements AndroidInjector {
        public final SuperiorApprovalModule module;

        public SuperiorApprovalSubcomponent(SuperiorApprovalModule module, SuperiorApprovalActivity activity) {
            this.module = module;
        }

        @Override
        public void inject(Object instance) {
            // Wrong types throw ClassCastException.
            SuperiorApprovalActivity activity = (SuperiorApprovalActivity) instance;
            // User repository, a fresh PresensiRepository and the scheduler provider.
            SuperiorApprovalPresenter presenter = module.provideSuperiorApprovalPresenter(ActivityComponent.this.repository.get(),
                    ActivityComponent.getPresensiRepository(ActivityComponent.this),
                    NetworkHelperProvider.provideNetworkHelper(ActivityComponent.this.appModule));
            Objects.requireNonNull(presenter, "Cannot return null from a non-@Nullable @Provides method");
            activity.presenter = presenter;
            // FormValidator from AppModule.
            activity.validator = ActivityComponent.provideFormatter(ActivityComponent.this);
        }
    }

    /**
     * Factory for SuperiorApprovalActivity.
     */
    public final class SuperiorApprovalSubcomponentFactory implements AndroidInjector.Factory {
        public SuperiorApprovalSubcomponentFactory(ActivityModule activityModule) {}

        @Override
        public AndroidInjector create(Object instance) {
            SuperiorApprovalActivity activity = (SuperiorApprovalActivity) instance;
            Objects.requireNonNull(activity);
            // A new SuperiorApprovalModule per call.
            return new SuperiorApprovalSubcomponent(new SuperiorApprovalModule(), activity);
        }
    }

    /**
     * Injects DradabexActivity with a presenter, a helper, a DradabexAdapter and its layout
     * manager.
     */
    public final class DradabexSubcomponent implements AndroidInjector {
        /**
         * Module created by DradabexSubcomponentFactory.
         */
        public final DradabexModule module;

        public DradabexSubcomponent(DradabexModule module, DradabexActivity activity) {
            this.module = module;
        }

        @Override
        public void inject(Object instance) {
            // Wrong types throw ClassCastException.
            DradabexActivity activity = (DradabexActivity) instance;
            // User repository, new PresensiRepository and scheduler provider.
            DradabexPresenter presenter = module.providePresenter(ActivityComponent.this.repository.get(),
                    ActivityComponent.getPresensiRepository(ActivityComponent.this),
                    NetworkHelperProvider.provideNetworkHelper(ActivityComponent.this.appModule));
            Objects.requireNonNull(presenter, "Cannot return null from a non-@Nullable @Provides method");
            activity.presenter = presenter;
            // The helper is the FormValidator from AppModule.
            activity.helper = ActivityComponent.provideFormatter(ActivityComponent.this);
            // provideDradabexHelper returns the list.adapter ProfileAdapter. It is built with the
            // application context.
            ProfileAdapter adapter = module.provideDradabexHelper(ActivityComponent.this.getContext());
            Objects.requireNonNull(adapter, "Cannot return null from a non-@Nullable @Provides method");
            activity.adapter = adapter;
            // Layout manager for that list.
            activity.layoutManager = ActivityComponent.getLinearLayoutManager(ActivityComponent.this);
        }
    }

    /**
     * Factory for DradabexActivity.
     */
    public final class DradabexSubcomponentFactory implements AndroidInjector.Factory {
        public DradabexSubcomponentFactory(ActivityModule activityModule) {}

        @Override
        public AndroidInjector create(Object instance) {
            DradabexActivity activity = (DradabexActivity) instance;
            Objects.requireNonNull(activity);
            // A new DradabexModule per call.
            return new DradabexSubcomponent(new DradabexModule(), activity);
        }
    }

    /**
     * Injects DradabexDetailActivity with a presenter and a validator only.
     */
    public final class DradabexDetailSubcomponent implements AndroidInjector {
        /**
         * Module created by DradabexDetailSubcomponentFactory.
         */
        public final DradabexDetailModule module;

        public DradabexDetailSubcomponent(DradabexDetailModule module, DradabexDetailActivity activity) {
            this.module = module;
        }

        @Override
        public void inject(Object instance) {
            // Wrong types throw here.
            DradabexDetailActivity activity = (DradabexDetailActivity) instance;
            // User repository, a fresh PresensiRepository and the scheduler provider.
            DradabexDetailPresenter presenter = module.provideDradabexDetailPresenter(ActivityComponent.this.repository.get(),
                    ActivityComponent.getPresensiRepository(ActivityComponent.this),
                    NetworkHelperProvider.provideNetworkHelper(ActivityComponent.this.appModule));
            Objects.requireNonNull(presenter, "Cannot return null from a non-@Nullable @Provides method");
            activity.presenter = presenter;
            // FormValidator from AppModule.
            activity.validator = ActivityComponent.provideFormatter(ActivityComponent.this);
        }
    }

    /**
     * Factory for DradabexDetailActivity.
     */
    public final class DradabexDetailSubcomponentFactory implements AndroidInjector.Factory {
        public DradabexDetailSubcomponentFactory(ActivityModule activityModule) {}

        @Override
        public AndroidInjector create(Object instance) {
            DradabexDetailActivity activity = (DradabexDetailActivity) instance;
            Objects.requireNonNull(activity);
            // A new DradabexDetailModule per call.
            return new DradabexDetailSubcomponent(new DradabexDetailModule(), activity);
        }
    }

    /**
     * Injector for PaySlipActivity. It sets presenter, validator and a month and year picker
     * sheet.
     */
    public final class PaySlipSubcomponent implements AndroidInjector {
        public final PaySlipModule module;

        public PaySlipSubcomponent(PaySlipModule module, PaySlipActivity activity) {
            this.module = module;
        }

        @Override
        public void inject(Object instance) {
            // Wrong types throw ClassCastException.
            PaySlipActivity activity = (PaySlipActivity) instance;
            // User repository, new PresensiRepository and scheduler provider.
            PaySlipPresenter presenter = module.providePaySlipPresenter(ActivityComponent.this.repository.get(),
                    ActivityComponent.getPresensiRepository(ActivityComponent.this),
                    NetworkHelperProvider.provideNetworkHelper(ActivityComponent.this.appModule));
            Objects.requireNonNull(presenter, "Cannot return null from a non-@Nullable @Provides method");
            activity.presenter = presenter;
            // FormValidator from AppModule.
            activity.validator = ActivityComponent.provideFormatter(ActivityComponent.this);
            // provideSheetDialog returns the MonthYearPickerSheet. It needs no context.
            MonthYearPickerSheet picker = module.provideSheetDialog();
            Objects.requireNonNull(picker, "Cannot return null from a non-@Nullable @Provides method");
            activity.sheet = picker;
        }
    }

    /**
     * Factory for PaySlipActivity.
     */
    public final class PaySlipSubcomponentFactory implements AndroidInjector.Factory {
        public PaySlipSubcomponentFactory(ActivityModule activityModule) {}

        @Override
        public AndroidInjector create(Object instance) {
            PaySlipActivity activity = (PaySlipActivity) instance;
            Objects.requireNonNull(activity);
            // A new PaySlipModule per call.
            return new PaySlipSubcomponent(new PaySlipModule(), activity);
        }
    }

    /**
     * Injector for DeviceListActivity. It sets presenter, validator, device adapter and layout
     * manager.
     */
    public final class DeviceListSubcomponentImpl implements AndroidInjector {
        public final DeviceListModule deviceListModule;

        public DeviceListSubcomponentImpl(DeviceListModule deviceListModule, DeviceListActivity builder) {
            this.deviceListModule = deviceListModule;
        }

        @Override
        public void inject(Object object) {
            // Wrong types throw ClassCastException.
            DeviceListActivity instance = (DeviceListActivity) object;
            // User repository, a fresh PresensiRepository and the scheduler provider, checked in
            // one statement.
            instance.presenter = Objects.requireNonNull(this.deviceListModule.provideDeviceListPresenter(ActivityComponent.this.repository.get(), ActivityComponent.getPresensiRepository(ActivityComponent.this), NetworkHelperProvider.provideNetworkHelper(ActivityComponent.this.appModule)), "Cannot return null from a non-@Nullable @Provides method");
            // FormValidator from AppModule.
            instance.validator = ActivityComponent.provideFormatter(ActivityComponent.this);
            // provideDeviceAdapter is built with the application context.
            instance.adapter = Objects.requireNonNull(this.deviceListModule.provideDeviceAdapter(ActivityComponent.this.getContext()), "Cannot return null from a non-@Nullable @Provides method");
            // Layout manager for the device list.
            instance.layoutManager = ActivityComponent.getLinearLayoutManager(ActivityComponent.this);
        }
    }

    /**
     * Factory for DeviceListActivity.
     */
    public final class DeviceListSubcomponentFactory implements AndroidInjector.Factory {
        public DeviceListSubcomponentFactory(ActivityModule activityModule) {
        }

        @Override
        public AndroidInjector create(Object instance) {
            DeviceListActivity builder = (DeviceListActivity) instance;
            Objects.requireNonNull(builder);
            // A new DeviceListModule per call.
            return new DeviceListSubcomponentImpl(new DeviceListModule(), builder);
        }
    }

  /**
   * A holder with one public Application field. It can be built only through the constructor that
   * takes an ActivityModule.
   */
  public static final class AppContextHolder {
    /**
     * Starts null and is set only by code that assigns it directly. No constructor fills it.
     */
    public Application application;

    private AppContextHolder() {
    }

    /**
     * Delegates to the private no-argument constructor and stores nothing from its argument.
     */
    public AppContextHolder(ActivityModule marker) {
      this();
    }
  }

  /**
   * A builder holding one public Application field. Its public constructor takes an
   * ActivityModule.
   */
  public static final class Builder {
    /**
     * Null until assigned directly. Neither constructor sets it.
     */
    public Application application;

    private Builder() {
    }

    /**
     * Delegates to the private constructor, so a Builder always starts with a null application.
     */
    public Builder(ActivityModule activityModule) {
      this();
    }
  }

  /**
   * Used after construction for the context, the FormValidator, layout managers and the scheduler
   * provider calls in every injector.
   */
  public final AppModule appModule;
  /**
   * Passed to AppModule.provideContext by getContext on each call.
   */
  public final Application application;
  /**
   * Provider slots filled in the constructor. getProviderMap puts them in the map as values, each
   * keyed to one target class.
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
  public Provider<Object> injectorFactoryProvider28;
  public Provider<Object> injectorFactoryProvider29;
  public Provider<Object> injectorFactoryProvider30;
  public Provider<Object> injectorFactoryProvider31;
  public Provider<Object> injectorFactoryProvider32;
  public Provider<Object> injectorFactoryProvider33;
  public Provider<Object> injectorFactoryProvider34;
  public Provider<Object> injectorFactoryProvider35;
  public Provider<Object> injectorFactoryProvider36;
  public Provider<Object> injectorFactoryProvider37;
  public Provider<Object> injectorFactoryProvider38;
  public Provider<Object> injectorFactoryProvider39;
  public Provider<Object> injectorFactoryProvider40;
  public Provider<Object> injectorFactoryProvider41;
  public Provider<Object> injectorFactoryProvider42;
  public Provider<Object> injectorFactoryProvider43;
  public Provider<Object> injectorFactoryProvider44;
  public Provider<Object> injectorFactoryProvider45;
  public Provider<Object> injectorFactoryProvider46;
  public Provider<Object> injectorFactoryProvider47;
  public Provider<Object> injectorFactoryProvider48;
  public Provider<Object> injectorFactoryProvider49;
  public Provider<Object> injectorFactoryProvider50;
  public Provider<Object> injectorFactoryProvider51;
  public Provider<Object> injectorFactoryProvider52;
  public Provider<Object> injectorFactoryProvider53;
  public Provider<Object> injectorFactoryProvider54;
  public Provider<Object> injectorFactoryProvider55;
  public Provider<Object> injectorFactoryProvider56;
  public Provider<Object> injectorFactoryProvider57;
  public Provider<Object> injectorFactoryProvider58;
  public Provider<Object> injectorFactoryProvider59;
  public Provider<Object> injectorFactoryProvider60;
  public Provider<Object> injectorFactoryProvider61;
  public Provider<Object> injectorFactoryProvider62;
  public Provider<Object> injectorFactoryProvider63;
  public Provider<Object> injectorFactoryProvider64;
  public Provider<Object> injectorFactoryProvider65;
  public Provider<Object> injectorFactoryProvider66;
  public Provider<Object> injectorFactoryProvider67;
  public Provider<Object> injectorFactoryProvider68;
  public Provider<Object> injectorFactoryProvider69;
  public Provider<Object> injectorFactoryProvider70;
  public Provider<Object> injectorFactoryProvider71;
  public Provider<Object> injectorFactoryProvider72;
  public Provider<Object> injectorFactoryProvider73;
  public Provider<Object> injectorFactoryProvider74;
  public Provider<Object> injectorFactoryProvider75;
  public Provider<Object> injectorFactoryProvider76;
  public Provider<Object> injectorFactoryProvider77;
  public Provider<Object> injectorFactoryProvider78;
  public Provider<Object> injectorFactoryProvider79;
  public Provider<Object> injectorFactoryProvider80;
  public Provider<Object> injectorFactoryProvider81;
  public Provider<Object> injectorFactoryProvider82;
  public Provider<Object> injectorFactoryProvider83;
  public Provider<Object> injectorFactoryProvider84;
  public Provider<Object> injectorFactoryProvider85;
  public Provider<Object> injectorFactoryProvider86;
  public Provider<Object> injectorFactoryProvider87;
  public Provider<Object> injectorFactoryProvider88;
  public Provider<Object> injectorFactoryProvider89;
  public Provider<Object> injectorFactoryProvider90;
  public Provider<Object> injectorFactoryProvider91;
  public Provider<Object> injectorFactoryProvider92;
  public Provider<Object> injectorFactoryProvider93;
  /**
   * Cached Calligraphy config from AppModule.
   */
  public Provider<CalligraphyConfig> provideCalligraphyConfigProvider;
  /**
   * Cached PrefHelper. The same provider object is also stored in localDataSource.
   */
  public Provider<PrefHelper> prefHelperProvider;
  /**
   * Cached request interceptor, built from the PrefHelper provider.
   */
  public Provider<RequestInterceptor> requestInterceptorProvider;
  /**
   * Wraps the application passed to the constructor.
   */
  public Provider<Application> applicationProvider;
  /**
   * Uncached context provider from AppModule and the application.
   */
  public Provider<Context> provideContextProvider;
  /**
   * Uncached response interceptor provider, built from the context provider.
   */
  public Provider<ResponseInterceptor> responseInterceptorProvider;
  /**
   * Cached OkHttp client, built with both interceptors. Both Retrofit providers share it.
   */
  public Provider<OkHttpClient> okHttpClientProvider;
  /**
   * Cached Retrofit for the main API.
   */
  public Provider<Retrofit> retrofitProvider;
  /**
   * Cached main API built from retrofitProvider. createApiRepository reads it on each call.
   */
  public Provider<Api> apiProvider;
  /**
   * Cached second Retrofit, used for the file APIs.
   */
  public Provider<Retrofit> retrofitFileProvider;
  /**
   * Cached file API on the file Retrofit.
   */
  public Provider<ApiFile> apiFileProvider;
  /**
   * Cached file API for the business-trip host, also on the file Retrofit.
   */
  public Provider<ApiFileSppd> apiFileSppdProvider;
  /**
   * Uncached ApiService provider; the user repository provider takes it as an input.
   */
  public Provider<ApiService> apiServiceProvider;
  /**
   * Cached database source. getPresensiRepository reads it on each call.
   */
  public Provider<AppDatabaseSource> appDatabaseSourceProvider;
  /**
   * SingleCheck-cached user repository provider. The same object is also stored in repository.
   */
  public Provider<UserRepository> appRepositoryProvider;
  /**
   * Uncached PresensiRepository provider, handed only to the worker factory provider. Injectors
   * use getPresensiRepository instead.
   */
  public Provider<PresensiRepository> presensiRepositoryProvider;
  /**
   * Scheduler provider built from AppModule, handed to the worker factory provider.
   */
  public Provider<SchedulerProvider> schedulerProvider;
  /**
   * Provider for the ChildWorkerFactory, built from the user repository, PresensiRepository and
   * scheduler providers.
   */
  public Provider<ChildWorkerFactory> workerServicesFactoryProvider;
  /**
   * The same provider as prefHelperProvider, read by injectors when building AppRepository and
   * LocalRepository.
   */
  public Provider<PrefHelper> localDataSource;
  /**
   * The same provider as appRepositoryProvider, read by every injector through repository.get().
   */
  public Provider<UserRepository> repository;

  /**
   * The module parameters other than AppModule are used only while building providers here and are
   * not kept as fields.
   */
  public ActivityComponent(
      NetworkModule networkModuleParam,
      AppModule appModuleParam,
      DatabaseModule databaseModuleParam,
      RepositoryModule repositoryModuleParam,
      PreferenceSourceModule preferenceSourceModuleParam,
      Application applicationParam,
      ActivityModule activityModuleParam) {
    // Stored first; getContext and the helpers depend on it.
    this.appModule = appModuleParam;
    this.application = applicationParam;
    // Slot 1 holds an ActivityModule built with this component. The map keys SplashActivity to
    // this slot.
    injectorFactoryProvider1 = new ActivityModule(this);
    // Each InjectorFactoryProviderN receives this component while the network, database and
    // repository fields below are still null. Only calls made after the constructor returns see
    // the full graph.
    injectorFactoryProvider2 = new InjectorFactoryProvider2(this);
    injectorFactoryProvider3 = new InjectorFactoryProvider3(this);
    injectorFactoryProvider4 = new InjectorFactoryProvider4(this);
    injectorFactoryProvider5 = new InjectorFactoryProvider5(this);
    injectorFactoryProvider6 = new InjectorFactoryProvider6(this);
    injectorFactoryProvider7 = new InjectorFactoryProvider7(this);
    injectorFactoryProvider11 = new InjectorFactoryProvider11(this);
    injectorFactoryProvider12 = new InjectorFactoryProvider12(this);
    injectorFactoryProvider15 = new InjectorFactoryProvider15(this);
    injectorFactoryProvider16 = new InjectorFactoryProvider16(this);
    injectorFactoryProvider72 = new InjectorFactoryProvider72(this);
    injectorFactoryProvider59 = new InjectorFactoryProvider59(this);
    injectorFactoryProvider70 = new InjectorFactoryProvider70(this);
    injectorFactoryProvider71 = new InjectorFactoryProvider71(this);
    injectorFactoryProvider8 = new InjectorFactoryProvider8(this);
    injectorFactoryProvider9 = new InjectorFactoryProvider9(this);
    injectorFactoryProvider10 = new InjectorFactoryProvider10(this);
    injectorFactoryProvider13 = new InjectorFactoryProvider13(this);
    injectorFactoryProvider36 = new InjectorFactoryProvider36(this);
    injectorFactoryProvider37 = new InjectorFactoryProvider37(this);
    injectorFactoryProvider74 = new InjectorFactoryProvider74(this);
    injectorFactoryProvider75 = new InjectorFactoryProvider75(this);
    injectorFactoryProvider23 = new InjectorFactoryProvider23(this);
    injectorFactoryProvider14 = new InjectorFactoryProvider14(this);
    injectorFactoryProvider18 = new InjectorFactoryProvider18(this);
    injectorFactoryProvider25 = new InjectorFactoryProvider25(this);
    injectorFactoryProvider26 = new InjectorFactoryProvider26(this);
    injectorFactoryProvider27 = new InjectorFactoryProvider27(this);
    injectorFactoryProvider28 = new InjectorFactoryProvider28(this);
    injectorFactoryProvider64 = new InjectorFactoryProvider64(this);
    injectorFactoryProvider65 = new InjectorFactoryProvider65(this);
    injectorFactoryProvider66 = new InjectorFactoryProvider66(this);
    injectorFactoryProvider67 = new InjectorFactoryProvider67(this);
    injectorFactoryProvider68 = new InjectorFactoryProvider68(this);
    injectorFactoryProvider69 = new InjectorFactoryProvider69(this);
    injectorFactoryProvider73 = new InjectorFactoryProvider73(this);
    injectorFactoryProvider45 = new InjectorFactoryProvider45(this);
    injectorFactoryProvider46 = new InjectorFactoryProvider46(this);
    injectorFactoryProvider47 = new InjectorFactoryProvider47(this);
    injectorFactoryProvider49 = new InjectorFactoryProvider49(this);
    injectorFactoryProvider50 = new InjectorFactoryProvider50(this);
    injectorFactoryProvider51 = new InjectorFactoryProvider51(this);
    injectorFactoryProvider52 = new InjectorFactoryProvider52(this);
    injectorFactoryProvider54 = new InjectorFactoryProvider54(this);
    injectorFactoryProvider48 = new InjectorFactoryProvider48(this);
    injectorFactoryProvider53 = new InjectorFactoryProvider53(this);
    injectorFactoryProvider40 = new InjectorFactoryProvider40(this);
    injectorFactoryProvider44 = new InjectorFactoryProvider44(this);
    injectorFactoryProvider34 = new InjectorFactoryProvider34(this);
    injectorFactoryProvider31 = new InjectorFactoryProvider31(this);
    injectorFactoryProvider76 = new InjectorFactoryProvider76(this);
    injectorFactoryProvider77 = new InjectorFactoryProvider77(this);
    injectorFactoryProvider78 = new InjectorFactoryProvider78(this);
    injectorFactoryProvider90 = new InjectorFactoryProvider90(this);
    injectorFactoryProvider91 = new InjectorFactoryProvider91(this);
    injectorFactoryProvider92 = new InjectorFactoryProvider92(this);
    injectorFactoryProvider93 = new InjectorFactoryProvider93(this);
    injectorFactoryProvider22 = new InjectorFactoryProvider22(this);
    injectorFactoryProvider79 = new InjectorFactoryProvider79(this);
    injectorFactoryProvider89 = new InjectorFactoryProvider89(this);
    injectorFactoryProvider87 = new InjectorFactoryProvider87(this);
    injectorFactoryProvider86 = new InjectorFactoryProvider86(this);
    injectorFactoryProvider82 = new InjectorFactoryProvider82(this);
    injectorFactoryProvider83 = new InjectorFactoryProvider83(this);
    injectorFactoryProvider84 = new InjectorFactoryProvider84(this);
    injectorFactoryProvider85 = new InjectorFactoryProvider85(this);
    injectorFactoryProvider88 = new InjectorFactoryProvider88(this);
    injectorFactoryProvider58 = new InjectorFactoryProvider58(this);
    injectorFactoryProvider19 = new InjectorFactoryProvider19(this);
    injectorFactoryProvider29 = new InjectorFactoryProvider29(this);
    injectorFactoryProvider30 = new InjectorFactoryProvider30(this);
    injectorFactoryProvider38 = new InjectorFactoryProvider38(this);
    injectorFactoryProvider39 = new InjectorFactoryProvider39(this);
    injectorFactoryProvider32 = new InjectorFactoryProvider32(this);
    injectorFactoryProvider33 = new InjectorFactoryProvider33(this);
    injectorFactoryProvider35 = new InjectorFactoryProvider35(this);
    injectorFactoryProvider41 = new InjectorFactoryProvider41(this);
    injectorFactoryProvider42 = new InjectorFactoryProvider42(this);
    injectorFactoryProvider55 = new InjectorFactoryProvider55(this);
    injectorFactoryProvider43 = new InjectorFactoryProvider43(this);
    injectorFactoryProvider80 = new InjectorFactoryProvider80(this);
    injectorFactoryProvider81 = new InjectorFactoryProvider81(this);
    injectorFactoryProvider20 = new InjectorFactoryProvider20(this);
    injectorFactoryProvider21 = new InjectorFactoryProvider21(this);
    injectorFactoryProvider24 = new InjectorFactoryProvider24(this);
    injectorFactoryProvider60 = new InjectorFactoryProvider60(this);
    injectorFactoryProvider61 = new InjectorFactoryProvider61(this);
    injectorFactoryProvider56 = new InjectorFactoryProvider56(this);
    injectorFactoryProvider57 = new InjectorFactoryProvider57(this);
    injectorFactoryProvider62 = new InjectorFactoryProvider62(this);
    injectorFactoryProvider63 = new InjectorFactoryProvider63(this);
    // From here on, order matters: each provider is built from providers created on earlier lines.
    // Moving a line above one of its inputs would pass a null provider in.
    provideCalligraphyConfigProvider = DoubleCheck.provider(new CalligraphyConfigProvider(appModuleParam));
    // DoubleCheck memoises the PrefHelper, so every injector that reads localDataSource shares one
    // instance.
    prefHelperProvider = DoubleCheck.provider(new PreferenceSourceProvider(preferenceSourceModuleParam));
    // Needs prefHelperProvider, which was created on the line above.
    requestInterceptorProvider = DoubleCheck.provider(new RequestInterceptorProvider(prefHelperProvider));
    // Dagger's InstanceFactory rejects a null application with NullPointerException, so a null
    // application fails here.
    applicationProvider = InstanceFactory.create(applicationParam);
    // Needs applicationProvider from the line above. It is not cached, so each get asks AppModule
    // again.
    provideContextProvider = new ContextProvider(appModuleParam, applicationProvider);
    // Built from the context provider. Only the OkHttp provider consumes it.
    responseInterceptorProvider = new ResponseInterceptorProvider(provideContextProvider);
    // Needs both interceptor providers. Once built, the client is shared by both Retrofit
    // providers.
    okHttpClientProvider = DoubleCheck.provider(
        new OkHttpClientProvider(networkModuleParam, requestInterceptorProvider, responseInterceptorProvider));
    // The main Retrofit instance uses the shared OkHttp client.
    retrofitProvider = DoubleCheck.provider(new RetrofitProvider(networkModuleParam, okHttpClientProvider));
    // The main API from the main Retrofit, cached once created.
    apiProvider = DoubleCheck.provider(new ApiProvider(networkModuleParam, retrofitProvider));
    // A second Retrofit instance for file traffic, on the same OkHttp client as the main one.
    retrofitFileProvider = DoubleCheck.provider(new FileRetrofitProvider(networkModuleParam, okHttpClientProvider));
    // The file API from the file Retrofit.
    apiFileProvider = DoubleCheck.provider(new ApiFileProvider(networkModuleParam, retrofitFileProvider));
    // The business-trip file host shares the file Retrofit.
    apiFileSppdProvider = DoubleCheck.provider(new ApiFileSppdProvider(networkModuleParam, retrofitFileProvider));
    // Uncached: each get() builds a new ApiService, though the Api, ApiFile and ApiFileSppd inside
    // it are the shared cached ones.
    apiServiceProvider = new app.remote.RemoteDataSourceFactory(apiProvider, apiFileProvider, apiFileSppdProvider);
    // The database source is cached and built from the database module and the context provider.
    appDatabaseSourceProvider = DoubleCheck.provider(
        new AppDatabaseSourceProvider(databaseModuleParam, provideContextProvider));
    // SingleCheck caches the first repository it builds without DoubleCheck's lock. Dagger allows
    // it to build more than once under concurrent first calls, and later calls return the cached
    // one.
    appRepositoryProvider = SingleCheck.provider(
        new RepositoryProvider(repositoryModuleParam, prefHelperProvider, apiServiceProvider, appDatabaseSourceProvider));
    // The injectors read the user repository and the preferences under these names.
    repository = appRepositoryProvider;
    localDataSource = prefHelperProvider;
    // Uncached: every get builds a new PresensiRepository from the ApiService and database
    // providers.
    presensiRepositoryProvider = new PresensiRepositoryFactory(apiServiceProvider, appDatabaseSourceProvider);
    // A provider wrapper for the scheduler, built last among the inputs to the worker factory.
    schedulerProvider = new NetworkHelperProvider(appModuleParam);
    // Needs the repository, PresensiRepository and scheduler providers, so it must come after all
    // three.
    workerServicesFactoryProvider = new WorkerServicesFactoryFactory(
        appRepositoryProvider, presensiRepositoryProvider, schedulerProvider);
  }

  /**
   * Returns the FormValidator that AppModule.provideFormValidator builds from the application
   * context. Injectors assign it to many differently named fields.
   */
  public static FormValidator provideFormatter(ActivityComponent component) {
    // Asks AppModule on each call, with the context from getContext. Two calls in one inject, as
    // in EditFamilyDataInjector, make two module requests.
    FormValidator formValidator = component.appModule.provideFormValidator(component.getContext());
    // A null result from AppModule throws here with the shared message.
    Objects.requireNonNull(formValidator, "Cannot return null from a non-@Nullable @Provides method");
    return formValidator;
  }

  /**
   * Builds one PresensiRepository per call.
   */
  public static PresensiRepository getPresensiRepository(ActivityComponent component) {
    // Each call runs createApiRepository once and reads the cached database source. For example,
    // an inject that uses it and two other repositories runs createApiRepository three times.
    return new PresensiRepository(component.createApiRepository(), component.appDatabaseSourceProvider.get());
  }

  /**
   * Returns AppModule's LinearLayoutManager for the application context. Injectors call it once
   * per list.
   */
  public static LinearLayoutManager getLinearLayoutManager(ActivityComponent component) {
    // Each call makes a separate AppModule request; no manager is cached here.
    LinearLayoutManager manager = component.appModule.provideLinearLayoutManager(component.getContext());
    // A null manager from AppModule throws here.
    Objects.requireNonNull(manager, "Cannot return null from a non-@Nullable @Provides method");
    return manager;
  }

  /**
   * Creates a new wrapper on each call around the shared cached Api, ApiFile and ApiFileSppd.
   */
  public final ApiService createApiRepository() {
    // Three get calls on DoubleCheck providers. The first call builds the Retrofit and API chain;
    // later calls reuse it.
    return new ApiService(apiProvider.get(), apiFileProvider.get(), apiFileSppdProvider.get());
  }

  /**
   * Returns the context AppModule derives from the stored application.
   */
  public final Context getContext() {
    // Nothing is cached here, so each adapter, validator and layout manager built in one inject
    // triggers its own call.
    Context context = appModule.provideContext(application);
    // A null context throws before any caller can use it.
    Objects.requireNonNull(context, "Cannot return null from a non-@Nullable @Provides method");
    return context;
  }

  /**
   * Maps each injectable class in the build to the provider of its injector factory (entry N of
   * the full map in piece .2 is slot injectorFactoryProviderN); the dispatching injectors look
   * screens up here.
   */
  public final Map<Class<?>, Provider<AndroidInjector.Factory<?>>> getProviderMap() {
    // The expected size only presizes the builder; it does not limit or require the entry count.
    ImmutableMap.Builder builder = ImmutableMap.builderWithExpectedSize(93);
    // ImmutableMap.Builder.build throws IllegalArgumentException if a class is put twice, so each
    // target class may appear only once.
    builder.put(SplashActivity.class, injectorFactoryProvider1);
    builder.put(MasterActivity.class, injectorFactoryProvider2);
    builder.put(LoginFragment.class, injectorFactoryProvider3);
    builder.put(WelcomeActivity.class, injectorFactoryProvider11);
    builder.put(ScheduleActivity.class, injectorFactoryProvider15);
    builder.put(ScheduleDetailActivity.class, injectorFactoryProvider72);
    builder.put(RegisterActivity.class, injectorFactoryProvider4);
    builder.put(ChangePasswordActivity.class, injectorFactoryProvider5);
    builder.put(LupaPasswordActivity.class, injectorFactoryProvider6);
    builder.put(LoginActivity.class, injectorFactoryProvider7);
    builder.put(LoginOTPActivity.class, injectorFactoryProvider70);
    builder.put(LoginVerificationOTPActivity.class, injectorFactoryProvider71);
    builder.put(DashboardActivity.class, injectorFactoryProvider8);
    builder.put(DashboardFragment.class, injectorFactoryProvider9);
    builder.put(ComingSoonFragment.class, injectorFactoryProvider10);
    builder.put(MyTeamsFragment.class, injectorFactoryProvider13);
    builder.put(AboutActivity.class, injectorFactoryProvider36);
    builder.put(SupportActivity.class, injectorFactoryProvider37);
    builder.put(SettingsActivity.class, injectorFactoryProvider74);
    builder.put(NotificationActivity.class, injectorFactoryProvider23);
    builder.put(DetailApprovalActivity.class, injectorFactoryProvider25);
    builder.put(DeviceListActivity.class, injectorFactoryProvider73);
    builder.put(DradabexActivity.class, injectorFactoryProvider67);
    builder.put(DradabexDetailActivity.class, injectorFactoryProvider68);
    builder.put(InOutActivity.class, injectorFactoryProvider14);
    builder.put(LoginCorporateActivity.class, injectorFactoryProvider59);
    builder.put(PaySlipActivity.class, injectorFactoryProvider69);
    builder.put(SubmissionApproveRejectActivity.class, injectorFactoryProvider28);
    builder.put(SuperiorActivity.class, injectorFactoryProvider64);
    builder.put(SuperiorApprovalActivity.class, injectorFactoryProvider66);
    builder.put(SuperiorSearchActivity.class, injectorFactoryProvider65);
    builder.put(ViewMapActivity.class, injectorFactoryProvider18);
    builder.put(GarbeNixActivity.class, injectorFactoryProvider45);
    builder.put(EditOfficeDataActivity.class, injectorFactoryProvider46);
    builder.put(TorbeRiaActivity.class, injectorFactoryProvider47);
    builder.put(EditPhotoActivity.class, injectorFactoryProvider49);
    builder.put(DigitalIdActivity.class, injectorFactoryProvider50);
    builder.put(DetailLocationActivity.class, injectorFactoryProvider51);
    builder.put(AddMoreLocationActivity.class, injectorFactoryProvider52);
    builder.put(ScanQrcodeActivity.class, injectorFactoryProvider54);
    builder.put(EditFamilyDataActivity.class, injectorFactoryProvider48);
    builder.put(AddFamilyMemberActivity.class, injectorFactoryProvider53);
    builder.put(ProfileActivity.class, injectorFactoryProvider40);
    builder.put(EditProfileActivity.class, injectorFactoryProvider44);
    builder.put(MoreFragment.class, injectorFactoryProvider34);
    builder.put(ApplicationFragment.class, injectorFactoryProvider31);
    builder.put(ReimburseActivity.class, injectorFactoryProvider76);
    builder.put(CreateReimburseActivity.class, injectorFactoryProvider77);
    builder.put(DetailReimburseActivity.class, injectorFactoryProvider78);
    // Background services share this map with screens, so the same lookup serves both.
    builder.put(GpsServices.class, injectorFactoryProvider90);
    builder.put(PresenceJobService.class, injectorFactoryProvider91);
    builder.put(SyncAttendanceServices.class, injectorFactoryProvider92);
    builder.put(SyncTrackingServices.class, injectorFactoryProvider93);
    builder.put(ViewFileActivity.class, injectorFactoryProvider22);
    builder.put(ListAttachmentActivity.class, injectorFactoryProvider79);
    builder.put(CreateTracingActivity.class, injectorFactoryProvider89);
    builder.put(DetailDaftarActivity.class, injectorFactoryProvider87);
    builder.put(GalveRoActivity.class, injectorFactoryProvider86);
    builder.put(TestingActivity.class, injectorFactoryProvider82);
    builder.put(AddTestingActivity.class, injectorFactoryProvider83);
    builder.put(RegisterTestingActivity.class, injectorFactoryProvider84);
    builder.put(DaftarActivity.class, injectorFactoryProvider85);
    builder.put(TracingActivity.class, injectorFactoryProvider88);
    builder.put(ShiftActivity.class, injectorFactoryProvider58);
    builder.put(TeamActivity.class, injectorFactoryProvider19);
    builder.put(MessageActivity.class, injectorFactoryProvider29);
    builder.put(CreateMessageActivity.class, injectorFactoryProvider30);
    builder.put(TeamReportActivity.class, injectorFactoryProvider38);
    builder.put(DispositionAddActivity.class, injectorFactoryProvider39);
    builder.put(InboxActivity.class, injectorFactoryProvider32);
    builder.put(SentboxActivity.class, injectorFactoryProvider33);
    builder.put(DispositionListActivity.class, injectorFactoryProvider35);
    builder.put(DispositionActivity.class, injectorFactoryProvider41);
    builder.put(TeamMemberActivity.class, injectorFactoryProvider42);
    builder.put(MemberDetailActivity.class, injectorFactoryProvider55);
    builder.put(CreateTeamReportActivity.class, injectorFactoryProvider43);
    builder.put(VdpActivity.class, injectorFactoryProvider80);
    builder.put(CreateVdpActivity.class, injectorFactoryProvider81);
    builder.put(SubmissionActivity.class, injectorFactoryProvider20);
    builder.put(CreateSubmissionActivity.class, injectorFactoryProvider21);
    builder.put(DetailSubmissionActivity.class, injectorFactoryProvider24);
    builder.put(LeaveActivity.class, injectorFactoryProvider60);
    builder.put(OvertimeActivity.class, injectorFactoryProvider56);
    builder.put(DetailOvertimeActivity.class, injectorFactoryProvider57);
    builder.put(RequestActivity.class, injectorFactoryProvider62);
    builder.put(ApprovalActivity.class, injectorFactoryProvider63);
    builder.put(AttendanceFragment.class, injectorFactoryProvider12);
    builder.put(TaldeTixActivity.class, injectorFactoryProvider61);
    builder.put(DailyDetailActivity.class, injectorFactoryProvider16);
    builder.put(AttendanceHistoryActivity.class, injectorFactoryProvider75);
    builder.put(CorrectionActivity.class, injectorFactoryProvider26);
    builder.put(DetailCorrectionActivity.class, injectorFactoryProvider27);
    // The result keeps insertion order and cannot be changed; each call builds a new map from the
    // current provider fields.
    return builder.build();
  }

}
