/*
 * Dagger module for the attendance history screen that supplies the list adapter and the
 * presenter. It refuses null inputs before constructing either one.
 */
package app.attendance.history;

import android.content.Context;

import app.attendance.ui.adapter.AttendanceAdapter;
import app.data.repository.PresensiRepository;
import app.data.repository.UserRepository;

import dagger.Module;
import dagger.Provides;

import kotlin.jvm.internal.Intrinsics;

import id.co.fenbetec.absenku.ui.master.attendance.history.AttendanceHistoryPresenterImp;

import app.rx.scheduler.SchedulerProvider;

@Module
public final class AttendanceHistoryModule {
    /**
     * Builds a new AttendanceAdapter bound to the given Context. A null context makes
     * checkParameterIsNotNull throw, so the throw null after it is not reached.
     */
    @Provides
    public final AttendanceAdapter provideHistoryHelper(Context context) {
        if (context != null) {
            return new AttendanceAdapter(context);
        }
        Intrinsics.checkParameterIsNotNull(context, "context");
        throw null;
    }

    /**
     * Returns AttendanceHistoryPresenterImp once the user repository, the PresensiRepository and
     * the scheduler provider are all non-null. They are checked in that order, and the first null
     * one makes the call throw.
     */
    @Provides
    public final AttendanceHistoryPresenter providePresenter(UserRepository userRepository, PresensiRepository referenceRepository, SchedulerProvider schedulerProvider) {
        if (userRepository == null) {
            Intrinsics.checkParameterIsNotNull(userRepository, "userRepository");
            throw null;
        } else if (referenceRepository == null) {
            Intrinsics.checkParameterIsNotNull(referenceRepository, "referenceRepository");
            throw null;
        } else if (schedulerProvider != null) {
            return new AttendanceHistoryPresenterImp(userRepository, referenceRepository, schedulerProvider);
        } else {
            Intrinsics.checkParameterIsNotNull(schedulerProvider, "provider");
            throw null;
        }
    }
}
