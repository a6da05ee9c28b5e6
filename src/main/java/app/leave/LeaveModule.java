/*
 * Dagger module for the leave screen. It supplies a LeaveListAdapter built from the injected
 * Context, and a LeavePresenter backed by LeavePresenterImp with the user repository and scheduler
 * provider.
 */
package app.leave;

import android.content.Context;

import app.data.repository.UserRepository;
import app.leave.adapter.LeaveListAdapter;
import app.rx.scheduler.SchedulerProvider;

import dagger.Provides;

import id.co.fenbetec.absenku.ui.sap.LeavePresenterImp;

@dagger.Module
public final class LeaveModule {
    @Provides
    public final LeaveListAdapter provideLeaveAdapter(Context context) {
        return new LeaveListAdapter(context);
    }

    @Provides
    public final LeavePresenter provideLeavePresenter(UserRepository userRepository, SchedulerProvider schedulerProvider) {
        return new LeavePresenterImp(userRepository, schedulerProvider);
    }
}
