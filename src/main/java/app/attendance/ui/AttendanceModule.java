/*
 * Dagger module that supplies the attendance screen's dependencies: a view inflated from
 * dialog_custom_layout, the AttendancePresenter implementation, the list adapter and a
 * PermissionBottomSheet. No provider carries a scope annotation, so Dagger calls each provider
 * again for every injection request and a new object is returned each time.
 */
package app.attendance.ui;

import android.content.Context;
import android.view.View;

import dagger.Module;
import dagger.Provides;

import app.attendance.ui.adapter.AttendanceAdapter;
import app.data.repository.AppRepository;
import app.data.repository.LocalRepository;
import app.data.repository.PresensiRepository;
import app.data.repository.UserRepository;
import app.dialog.permission.PermissionBottomSheet;
import app.rx.scheduler.SchedulerProvider;

import id.co.fenbetec.absenku.R;
import id.co.fenbetec.absenku.ui.master.attendance.AttendanceFragment;
import id.co.fenbetec.absenku.ui.master.attendance.AttendancePresenterImp;

import kotlin.jvm.internal.Intrinsics;

@Module
public final class AttendanceModule {

    @Provides
    public final View provideAttendanceView(AttendanceFragment activity) {
        // checkParameterIsNotNull throws when the argument is null, so a missing fragment fails
        // here, before getLayoutInflater is reached.
        Intrinsics.checkParameterIsNotNull(activity, "activity");
        // A null root with attachToRoot false returns the inflated view without a parent and
        // without layout params taken from one.
        View view = activity.getLayoutInflater().inflate(R.layout.dialog_custom_layout, null, false);
        Intrinsics.checkExpressionValueIsNotNull(view, "activity.layoutInflater.…stom_layout, null ,false)");
        return view;
    }

    @Provides
    public final AttendancePresenter provideAttendancePresenter(UserRepository userRepository, AppRepository informasiRepository, LocalRepository orderRepository, PresensiRepository referenceRepository, SchedulerProvider provider) {
        Intrinsics.checkParameterIsNotNull(userRepository, "userRepository");
        Intrinsics.checkParameterIsNotNull(informasiRepository, "informasiRepository");
        Intrinsics.checkParameterIsNotNull(orderRepository, "orderRepository");
        Intrinsics.checkParameterIsNotNull(referenceRepository, "referenceRepository");
        Intrinsics.checkParameterIsNotNull(provider, "provider");
        // Anything injected with AttendancePresenter receives AttendancePresenterImp. It is built
        // from the four repositories and the scheduler provider, each checked for null first.
        return new AttendancePresenterImp(userRepository, informasiRepository, orderRepository, referenceRepository, provider);
    }

    @Provides
    public final AttendanceAdapter provideAttendanceAdapter(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        // The adapter takes whatever Context the component binds. A null Context throws at the
        // check above.
        return new AttendanceAdapter(context);
    }

    @Provides
    public final PermissionBottomSheet provideHelper() {
        return new PermissionBottomSheet();
    }
}
