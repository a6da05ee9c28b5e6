/*
 * Dagger module that builds the manual-attendance presenter from four repositories and a scheduler
 * provider, and returns it as the AttendanceManualPresenter interface.
 */
package app.ui.attendance.submit;

import dagger.Module;
import dagger.Provides;

import kotlin.jvm.internal.Intrinsics;

import id.co.fenbetec.absenku.ui.attendancemanual.AttendanceManualPresenterImp;

import app.data.repository.AppRepository;
import app.data.repository.LocalRepository;
import app.data.repository.PresensiRepository;
import app.data.repository.UserRepository;
import app.rx.scheduler.SchedulerProvider;

/**
 * Module untuk injector dependency.
 */
@Module
public final class AttendanceManualModule {

  @Provides
  public final AttendanceManualPresenter provideAttendanceManualPresenter(UserRepository userRepository,
      PresensiRepository referenceRepository, AppRepository informasiRepository,
      LocalRepository orderRepository, SchedulerProvider provider) {
    // The null checks run before construction, so a missing dependency fails at injection time and
    // reports the parameter's name.
    Intrinsics.checkParameterIsNotNull(userRepository, "userRepository");
    Intrinsics.checkParameterIsNotNull(referenceRepository, "referenceRepository");
    Intrinsics.checkParameterIsNotNull(informasiRepository, "informasiRepository");
    Intrinsics.checkParameterIsNotNull(orderRepository, "orderRepository");
    Intrinsics.checkParameterIsNotNull(provider, "provider");
    // Arguments reach the constructor in parameter order: the user, presensi, app and local
    // repositories, then the scheduler provider.
    return new AttendanceManualPresenterImp(userRepository, referenceRepository, informasiRepository,
        orderRepository, provider);
  }
}
