/*
 * Dagger module for the shift screen. It provides a presenter built on the user, app and local
 * repositories and a scheduler provider, and an attendance list adapter built from a Context.
 * Dagger calls each provider when the graph asks for that type. The module keeps no state of its
 * own.
 */
package j.a.a.a.a.shift;

import android.content.Context;

import dagger.Module;
import dagger.Provides;

import kotlin.jvm.internal.Intrinsics;

import id.co.fenbetec.absenku.ui.shiftschedule.ShiftPresenterImp;

import app.data.repository.AppRepository;
import app.data.repository.LocalRepository;
import app.data.repository.UserRepository;
import app.rx.scheduler.SchedulerProvider;

import j.a.a.a.a.shift.adapter.AttendanceAdapter;

@Module
public final class ShiftModule {

    @Provides
    public final ShiftPresenter providePresenter(UserRepository userRepository,
                                                 AppRepository informasiRepository,
                                                 LocalRepository orderRepository,
                                                 SchedulerProvider provider) {
        // Each argument is checked first, so a null argument fails here with its parameter name
        // before the presenter exists.
        Intrinsics.checkParameterIsNotNull(userRepository, "userRepository");
        Intrinsics.checkParameterIsNotNull(informasiRepository, "informasiRepository");
        Intrinsics.checkParameterIsNotNull(orderRepository, "orderRepository");
        Intrinsics.checkParameterIsNotNull(provider, "provider");
        // Callers get the implementation only through the ShiftPresenter interface.
        return new ShiftPresenterImp(userRepository, informasiRepository, orderRepository, provider);
    }

    @Provides
    public final AttendanceAdapter provideAttendanceAdapter(Context context) {
        // A null context fails before the adapter is created.
        Intrinsics.checkParameterIsNotNull(context, "context");
        return new AttendanceAdapter(context);
    }
}
