package app.di.component;

import android.app.Application;
import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

import id.co.fenbetec.absenku.data.source.db.AppDatabaseSource;
import id.co.fenbetec.absenku.data.source.remote.Api;
import id.co.fenbetec.absenku.ui.addmorelocation.AddMoreLocationActivity;
import id.co.fenbetec.absenku.ui.master.application.ApplicationFragment;
import id.co.fenbetec.absenku.ui.master.attendance.AttendanceFragment;
import id.co.fenbetec.absenku.ui.master.attendance.history.AttendanceHistoryActivity;
import id.co.fenbetec.absenku.ui.requestapproval.approval.ApprovalActivity;
import id.co.fenbetec.absenku.ui.testingtraingteatment.testing.listjadwal.addjadwal.AddTestingActivity;
import id.co.fenbetec.insidal.network.ApiFile;

import app.data.repository.AppRepository;
import app.data.repository.PresensiRepository;
import app.data.repository.PresensiRepositoryFactory;
import app.data.repository.ProfileRepository;
import app.data.repository.UserRepository;
import app.data.sources.PrefHelper;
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
import app.di.module.SchedulerFactory;
import app.notify.WorkerServicesFactory;
import app.notify.WorkerServicesFactoryFactory;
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
import testing.listjadwal.addjadwal.AddTestingModule;
import app.util.FormValidator;
import app.rx.scheduler.SchedulerProvider;
import app.network.auth.RequestInterceptor;
import lib.network.RequestInterceptorProvider;
import app.network.auth.ResponseInterceptor;
import lib.network.ResponseInterceptorProvider;

import dagger.android.AndroidInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.SingleCheck;

import io.github.inflationx.calligraphy3.CalligraphyConfig;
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
   * Creates the injector for AddTestingActivity; the constructor argument is not stored.
   */
  public final class AddTestingSubcomponentFactory implements AndroidInjector.Factory {
    public AddTestingSubcomponentFactory(ActivityModule marker) {
    }

    @Override
    public AndroidInjector create(Object instance) {
      AddTestingActivity activity = (AddTestingActivity) instance;
      // Rejects a null instance here, so a null never reaches the injector.
      Objects.requireNonNull(activity);
      return new AddTestingInjector(new AddTestingModule(), activity);
    }
  }

  /**
   * Fills the presenter, adapter and layout manager fields of AttendanceHistoryActivity; the
   * activity passed to the constructor is not kept, only the module.
   */
  public final class AttendanceHistoryActivityMembersInjector implements AndroidInjector {
    public final AttendanceHistoryModule module;

    public AttendanceHistoryActivityMembersInjector(AttendanceHistoryModule module, AttendanceHistoryActivity activity) {
      this.module = module;
    }

    @Override
    public void inject(Object instance) {
      // The cast throws ClassCastException if handed any other type.
      AttendanceHistoryActivity activity = (AttendanceHistoryActivity) instance;
      // The presenter gets the shared app repository but a new PresensiRepository for this
      // injection.
      AttendanceHistoryPresenter presenter = module.provideAttendanceHistoryPresenter(
          ActivityComponent.this.appRepositoryProvider.get(),
          ActivityComponent.getPresensiRepository(ActivityComponent.this),
          SchedulerFactory.provideScheduler(ActivityComponent.this.appModule));
      // A null from the module method fails here with NullPointerException instead of leaving the
      // field unset.
      Objects.requireNonNull(presenter, "Cannot return null from a non-@Nullable @Provides method");
      activity.presenter = presenter;
      AttendanceAdapter adapter = module.provideAttendanceAdapter(ActivityComponent.this.getContext());
      Objects.requireNonNull(adapter, "Cannot return null from a non-@Nullable @Provides method");
      activity.adapter = adapter;
      activity.layoutManager = ActivityComponent.getLinearLayoutManager(ActivityComponent.this);
    }
  }

  /**
   * Factory that pairs each AttendanceHistoryActivity with a new module.
   */
  public final class AttendanceHistoryActivitySubcomponentFactory implements AndroidInjector.Factory {
    public AttendanceHistoryActivitySubcomponentFactory(ActivityModule marker) {
    }

    @Override
    public AndroidInjector create(Object instance) {
      AttendanceHistoryActivity activity = (AttendanceHistoryActivity) instance;
      Objects.requireNonNull(activity);
      return new AttendanceHistoryActivityMembersInjector(new AttendanceHistoryModule(), activity);
    }
  }

  /**
   * Creates the approval injector with a new module for each activity.
   */
  public final class ApprovalActivitySubcomponentFactory implements AndroidInjector.Factory {
    public ApprovalActivitySubcomponentFactory(ActivityModule marker) {
    }

    @Override
    public AndroidInjector create(Object instance) {
      ApprovalActivity activity = (ApprovalActivity) instance;
      Objects.requireNonNull(activity);
      return new ApprovalSubcomponent(new ApprovalModule(), activity);
    }
  }

  /**
   * Fills the presenter, validator, adapter and layout manager of AddMoreLocationActivity, in that
   * order.
   */
  public final class AddMoreLocationInjector implements AndroidInjector {
    public final AddLocationModule module;

    public AddMoreLocationInjector(AddLocationModule module, AddMoreLocationActivity activity) {
      this.module = module;
    }

    @Override
    public void inject(Object instance) {
      AddMoreLocationActivity activity = (AddMoreLocationActivity) instance;
      AddLocationPresenter presenter = module.provideAddLocationPresenter(
          ActivityComponent.this.appRepositoryProvider.get(),
          ActivityComponent.getPresensiRepository(ActivityComponent.this),
          SchedulerFactory.provideScheduler(ActivityComponent.this.appModule));
      Objects.requireNonNull(presenter, "Cannot return null from a non-@Nullable @Provides method");
      activity.presenter = presenter;
      // The validator is a new instance per injection, not a shared one.
      activity.formValidator = ActivityComponent.getFormValidator(ActivityComponent.this);
      OfficeAdapter adapter = module.provideOfficeAdapter(ActivityComponent.this.getContext());
      Objects.requireNonNull(adapter, "Cannot return null from a non-@Nullable @Provides method");
      activity.adapter = adapter;
      activity.layoutManager = ActivityComponent.getLinearLayoutManager(ActivityComponent.this);
    }
  }

  /**
   * Creates one injector with a new AddLocationModule for every activity instance.
   */
  public final class AddMoreLocationFactory implements AndroidInjector.Factory {
    public AddMoreLocationFactory(ActivityModule marker) {
    }

    @Override
    public AndroidInjector create(Object instance) {
      AddMoreLocationActivity activity = (AddMoreLocationActivity) instance;
      Objects.requireNonNull(activity);
      return new AddMoreLocationInjector(new AddLocationModule(), activity);
    }
  }

  /**
   * Injects only the presenter of ApplicationFragment.
   */
  public final class ApplicationFragmentMembersInjector implements AndroidInjector {
    public final ApplicationModule module;

    public ApplicationFragmentMembersInjector(ApplicationModule module, ApplicationFragment fragment) {
      this.module = module;
    }

    @Override
    public void inject(Object instance) {
      ApplicationFragment fragment = (ApplicationFragment) instance;
      // The user and profile repositories are newly built here on each injection, each with its
      // own ApiService wrapper, while the preference helper is the shared cached one.
      ApplicationPresenter presenter = module.provideApplicationPresenter(
          ActivityComponent.this.appRepositoryProvider.get(),
          new UserRepository(ActivityComponent.this.getApiService(), ActivityComponent.this.prefHelperProvider.get()),
          new ProfileRepository(ActivityComponent.this.getApiService(), ActivityComponent.this.prefHelperProvider.get()),
          SchedulerFactory.provideScheduler(ActivityComponent.this.appModule));
      Objects.requireNonNull(presenter, "Cannot return null from a non-@Nullable @Provides method");
      fragment.presenter = presenter;
    }
  }

  /**
   * Creates one injector with a new ApplicationModule for every fragment instance.
   */
  public final class ApplicationFragmentFactory implements AndroidInjector.Factory {
    public ApplicationFragmentFactory(ActivityModule marker) {
    }

    @Override
    public AndroidInjector create(Object instance) {
      ApplicationFragment fragment = (ApplicationFragment) instance;
      Objects.requireNonNull(fragment);
      return new ApplicationFragmentMembersInjector(new ApplicationModule(), fragment);
    }
  }

  /**
   * Creates the injector for AttendanceFragment, passing null as its third argument.
   */
  public final class AttendanceBuilder implements AndroidInjector.Factory {
    public AttendanceBuilder(ActivityModule marker) {
    }

    @Override
    public AndroidInjector create(Object instance) {
      AttendanceFragment fragment = (AttendanceFragment) instance;
      Objects.requireNonNull(fragment);
      return new AttendanceInjector(new AttendanceModule(), fragment, null);
    }
  }

  /**
   * Holds an application reference; the public constructor only delegates to the private one and
   * ignores its argument.
   */
  public static final class AppContextHolder {
    public Application application;

    private AppContextHolder() {
    }

    public AppContextHolder(ActivityModule marker) {
      this();
    }
  }

  /**
   * Holds only the application. The constructor that takes an ActivityModule delegates to the
   * private no-argument constructor and does not keep the module.
   */
  public static final class Builder {
    public Application application;

    private Builder() {
    }

    public Builder(ActivityModule activityModule) {
      this();
    }
  }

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
  public Provider<CalligraphyConfig> provideCalligraphyConfigProvider;
  public Provider<PrefHelper> prefHelperProvider;
  public Provider<RequestInterceptor> requestInterceptorProvider;
  public Provider<Application> applicationProvider;
  public Provider<Context> provideContextProvider;
  public Provider<ResponseInterceptor> responseInterceptorProvider;
  public Provider<OkHttpClient> okHttpClientProvider;
  public Provider<Retrofit> retrofitProvider;
  public Provider<Api> apiProvider;
  public Provider<Retrofit> retrofitFileProvider;
  public Provider<ApiFile> apiFileProvider;
  public Provider<ApiService> apiServiceProvider;
  public Provider<AppDatabaseSource> appDatabaseSourceProvider;
  public Provider<AppRepository> appRepositoryProvider;
  public Provider<PresensiRepository> presensiRepositoryProvider;
  public Provider<SchedulerProvider> schedulerProvider;
  public Provider<WorkerServicesFactory> workerServicesFactoryProvider;

  /**
   * Builds the whole provider graph once; each provider is wired only after the providers it reads
   * from exist, so reordering these assignments can hand a null provider to a later constructor.
   */
  public ActivityComponent(
      NetworkModule networkModuleParam,
      AppModule appModuleParam,
      DatabaseModule databaseModuleParam,
      RepositoryModule repositoryModuleParam,
      PreferenceSourceModule preferenceSourceModuleParam,
      Application applicationParam,
      ActivityModule activityModuleParam) {
    this.appModule = appModuleParam;
    this.application = applicationParam;
    // The first slot is filled with an ActivityModule built on this component, unlike the numbered
    // provider classes that follow.
    injectorFactoryProvider1 = new ActivityModule(this);
    injectorFactoryProvider2 = new InjectorFactoryProvider2(this);
    injectorFactoryProvider3 = new InjectorFactoryProvider3(this);
    injectorFactoryProvider4 = new InjectorFactoryProvider4(this);
    injectorFactoryProvider5 = new InjectorFactoryProvider5(this);
    injectorFactoryProvider6 = new InjectorFactoryProvider6(this);
    injectorFactoryProvider7 = new InjectorFactoryProvider7(this);
    injectorFactoryProvider8 = new InjectorFactoryProvider8(this);
    injectorFactoryProvider9 = new InjectorFactoryProvider9(this);
    injectorFactoryProvider10 = new InjectorFactoryProvider10(this);
    injectorFactoryProvider11 = new InjectorFactoryProvider11(this);
    injectorFactoryProvider12 = new InjectorFactoryProvider12(this);
    injectorFactoryProvider13 = new InjectorFactoryProvider13(this);
    injectorFactoryProvider14 = new InjectorFactoryProvider14(this);
    injectorFactoryProvider15 = new InjectorFactoryProvider15(this);
    injectorFactoryProvider16 = new InjectorFactoryProvider16(this);
    injectorFactoryProvider17 = new InjectorFactoryProvider17(this);
    injectorFactoryProvider18 = new InjectorFactoryProvider18(this);
    injectorFactoryProvider19 = new InjectorFactoryProvider19(this);
    injectorFactoryProvider20 = new InjectorFactoryProvider20(this);
    injectorFactoryProvider21 = new InjectorFactoryProvider21(this);
    injectorFactoryProvider22 = new InjectorFactoryProvider22(this);
    injectorFactoryProvider23 = new InjectorFactoryProvider23(this);
    injectorFactoryProvider24 = new InjectorFactoryProvider24(this);
    injectorFactoryProvider25 = new InjectorFactoryProvider25(this);
    injectorFactoryProvider26 = new InjectorFactoryProvider26(this);
    injectorFactoryProvider27 = new InjectorFactoryProvider27(this);
    injectorFactoryProvider28 = new InjectorFactoryProvider28(this);
    injectorFactoryProvider29 = new InjectorFactoryProvider29(this);
    injectorFactoryProvider30 = new InjectorFactoryProvider30(this);
    injectorFactoryProvider31 = new InjectorFactoryProvider31(this);
    injectorFactoryProvider32 = new InjectorFactoryProvider32(this);
    injectorFactoryProvider33 = new InjectorFactoryProvider33(this);
    injectorFactoryProvider34 = new InjectorFactoryProvider34(this);
    injectorFactoryProvider35 = new InjectorFactoryProvider35(this);
    injectorFactoryProvider36 = new InjectorFactoryProvider36(this);
    injectorFactoryProvider37 = new InjectorFactoryProvider37(this);
    injectorFactoryProvider38 = new InjectorFactoryProvider38(this);
    injectorFactoryProvider39 = new InjectorFactoryProvider39(this);
    injectorFactoryProvider40 = new InjectorFactoryProvider40(this);
    injectorFactoryProvider41 = new InjectorFactoryProvider41(this);
    injectorFactoryProvider42 = new InjectorFactoryProvider42(this);
    injectorFactoryProvider43 = new InjectorFactoryProvider43(this);
    injectorFactoryProvider44 = new InjectorFactoryProvider44(this);
    injectorFactoryProvider45 = new InjectorFactoryProvider45(this);
    injectorFactoryProvider46 = new InjectorFactoryProvider46(this);
    injectorFactoryProvider47 = new InjectorFactoryProvider47(this);
    injectorFactoryProvider48 = new InjectorFactoryProvider48(this);
    injectorFactoryProvider49 = new InjectorFactoryProvider49(this);
    injectorFactoryProvider50 = new InjectorFactoryProvider50(this);
    injectorFactoryProvider51 = new InjectorFactoryProvider51(this);
    injectorFactoryProvider52 = new InjectorFactoryProvider52(this);
    injectorFactoryProvider53 = new InjectorFactoryProvider53(this);
    injectorFactoryProvider54 = new InjectorFactoryProvider54(this);
    injectorFactoryProvider55 = new InjectorFactoryProvider55(this);
    injectorFactoryProvider56 = new InjectorFactoryProvider56(this);
    injectorFactoryProvider57 = new InjectorFactoryProvider57(this);
    injectorFactoryProvider58 = new InjectorFactoryProvider58(this);
    injectorFactoryProvider59 = new InjectorFactoryProvider59(this);
    injectorFactoryProvider60 = new InjectorFactoryProvider60(this);
    injectorFactoryProvider61 = new InjectorFactoryProvider61(this);
    injectorFactoryProvider62 = new InjectorFactoryProvider62(this);
    injectorFactoryProvider63 = new InjectorFactoryProvider63(this);
    injectorFactoryProvider64 = new InjectorFactoryProvider64(this);
    injectorFactoryProvider65 = new InjectorFactoryProvider65(this);
    injectorFactoryProvider66 = new InjectorFactoryProvider66(this);
    injectorFactoryProvider67 = new InjectorFactoryProvider67(this);
    injectorFactoryProvider68 = new InjectorFactoryProvider68(this);
    injectorFactoryProvider69 = new InjectorFactoryProvider69(this);
    injectorFactoryProvider70 = new InjectorFactoryProvider70(this);
    injectorFactoryProvider71 = new InjectorFactoryProvider71(this);
    injectorFactoryProvider72 = new InjectorFactoryProvider72(this);
    injectorFactoryProvider73 = new InjectorFactoryProvider73(this);
    injectorFactoryProvider74 = new InjectorFactoryProvider74(this);
    injectorFactoryProvider75 = new InjectorFactoryProvider75(this);
    injectorFactoryProvider76 = new InjectorFactoryProvider76(this);
    injectorFactoryProvider77 = new InjectorFactoryProvider77(this);
    injectorFactoryProvider78 = new InjectorFactoryProvider78(this);
    injectorFactoryProvider79 = new InjectorFactoryProvider79(this);
    injectorFactoryProvider80 = new InjectorFactoryProvider80(this);
    injectorFactoryProvider81 = new InjectorFactoryProvider81(this);
    injectorFactoryProvider82 = new InjectorFactoryProvider82(this);
    injectorFactoryProvider83 = new InjectorFactoryProvider83(this);
    injectorFactoryProvider84 = new InjectorFactoryProvider84(this);
    injectorFactoryProvider85 = new InjectorFactoryProvider85(this);
    injectorFactoryProvider86 = new InjectorFactoryProvider86(this);
    injectorFactoryProvider87 = new InjectorFactoryProvider87(this);
    injectorFactoryProvider88 = new InjectorFactoryProvider88(this);
    injectorFactoryProvider89 = new InjectorFactoryProvider89(this);
    injectorFactoryProvider90 = new InjectorFactoryProvider90(this);
    injectorFactoryProvider91 = new InjectorFactoryProvider91(this);
    injectorFactoryProvider92 = new InjectorFactoryProvider92(this);
    injectorFactoryProvider93 = new InjectorFactoryProvider93(this);
    // DoubleCheck caches the first value under a lock, so every consumer of this provider shares
    // one instance for the life of this component.
    provideCalligraphyConfigProvider = DoubleCheck.provider(new CalligraphyConfigProvider(appModuleParam));
    prefHelperProvider = DoubleCheck.provider(new PreferenceSourceProvider(preferenceSourceModuleParam));
    // The request interceptor reads preferences, so the preference provider must be assigned above
    // this line.
    requestInterceptorProvider = DoubleCheck.provider(new RequestInterceptorProvider(prefHelperProvider));
    // InstanceFactory wraps the application passed in, letting it be used as a provider input
    // without creating a new instance.
    applicationProvider = InstanceFactory.create(applicationParam);
    // Not wrapped in a cache, so each get() asks the module for a context again.
    provideContextProvider = new ContextProvider(appModuleParam, applicationProvider);
    // Not cached either: every new OkHttp client build would get a fresh response interceptor, but
    // the client itself is cached below, so in practice one is created.
    responseInterceptorProvider = new ResponseInterceptorProvider(provideContextProvider);
    // Needs both interceptors, so both must be assigned before this call.
    okHttpClientProvider = DoubleCheck.provider(
        new OkHttpClientProvider(networkModuleParam, requestInterceptorProvider, responseInterceptorProvider));
    // The plain and file Retrofit instances share the same cached OkHttp client, and with it the
    // same interceptors.
    retrofitProvider = DoubleCheck.provider(new RetrofitProvider(networkModuleParam, okHttpClientProvider));
    apiProvider = DoubleCheck.provider(new ApiProvider(networkModuleParam, retrofitProvider));
    // A second Retrofit over the same client; its API is exposed separately through the file API
    // provider.
    retrofitFileProvider = DoubleCheck.provider(new FileRetrofitProvider(networkModuleParam, okHttpClientProvider));
    apiFileProvider = DoubleCheck.provider(new ApiFileProvider(networkModuleParam, retrofitFileProvider));
    // Uncached: each get() builds a new ApiService, though the Api and ApiFile inside it are the
    // shared cached ones.
    apiServiceProvider = new ApiServiceProvider(apiProvider, apiFileProvider);
    // The database source is cached and shared by the app repository, the presensi repository and
    // getPresensiRepository.
    appDatabaseSourceProvider = DoubleCheck.provider(
        new AppDatabaseSourceProvider(databaseModuleParam, provideContextProvider));
    // SingleCheck caches without locking, so concurrent first calls may create more than one
    // repository; after that one value is returned.
    appRepositoryProvider = SingleCheck.provider(
        new RepositoryProvider(repositoryModuleParam, prefHelperProvider, apiServiceProvider, appDatabaseSourceProvider));
    // Uncached, so each get() yields a new PresensiRepository over the shared API and database
    // objects.
    presensiRepositoryProvider = new PresensiRepositoryFactory(apiServiceProvider, appDatabaseSourceProvider);
    schedulerProvider = new SchedulerFactory(appModuleParam);
    // The worker factory takes the providers rather than values, so repositories and schedulers
    // are resolved when it asks for them.
    workerServicesFactoryProvider = new WorkerServicesFactoryFactory(
        appRepositoryProvider, presensiRepositoryProvider, schedulerProvider);
  }

  /**
   * Builds a new validator for each call, bound to the context from getContext; a null from the
   * module fails at once.
   */
  public static FormValidator getFormValidator(ActivityComponent component) {
    FormValidator formValidator = component.appModule.provideFormValidator(component.getContext());
    Objects.requireNonNull(formValidator, "Cannot return null from a non-@Nullable @Provides method");
    return formValidator;
  }

  /**
   * Made directly rather than through presensiRepositoryProvider, giving each injected screen its
   * own repository instance.
   */
  public static PresensiRepository getPresensiRepository(ActivityComponent component) {
    return new PresensiRepository(component.getApiService(), component.appDatabaseSourceProvider.get());
  }

  /**
   * Each call builds a new layout manager; a single manager cannot be shared between
   * RecyclerViews, so screens must not reuse one.
   */
  public static LinearLayoutManager getLinearLayoutManager(ActivityComponent component) {
    LinearLayoutManager manager = component.appModule.provideLinearLayoutManager(component.getContext());
    Objects.requireNonNull(manager, "Cannot return null from a non-@Nullable @Provides method");
    return manager;
  }

  /**
   * Creates a new wrapper on each call around the shared cached Api and ApiFile.
   */
  public final ApiService getApiService() {
    return new ApiService(apiProvider.get(), apiFileProvider.get());
  }

  /**
   * The context comes from the module for every call, not from a cached provider; a null result
   * throws NullPointerException.
   */
  public final Context getContext() {
    Context context = appModule.provideContext(application);
    Objects.requireNonNull(context, "Cannot return null from a non-@Nullable @Provides method");
    return context;
  }
}
