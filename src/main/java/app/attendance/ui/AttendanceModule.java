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

import i1.q.c.Intrinsics;

@Module
public final class AttendanceModule {

    @Provides
    public final View provideAttendanceView(AttendanceFragment activity) {
        Intrinsics.f(activity, "activity");
        View view = activity.getLayoutInflater().inflate(R.layout.dialog_custom_layout, null, false);
        Intrinsics.b(view, "activity.layoutInflater.…stom_layout, null ,false)");
        return view;
    }

    @Provides
    public final AttendancePresenter provideAttendancePresenter(UserRepository userRepository, AppRepository informasiRepository, LocalRepository orderRepository, PresensiRepository referenceRepository, SchedulerProvider provider) {
        Intrinsics.f(userRepository, "userRepository");
        Intrinsics.f(informasiRepository, "informasiRepository");
        Intrinsics.f(orderRepository, "orderRepository");
        Intrinsics.f(referenceRepository, "referenceRepository");
        Intrinsics.f(provider, "provider");
        return new AttendancePresenterImp(userRepository, informasiRepository, orderRepository, referenceRepository, provider);
    }

    @Provides
    public final AttendanceAdapter provideAttendanceAdapter(Context context) {
        Intrinsics.f(context, "context");
        return new AttendanceAdapter(context);
    }

    @Provides
    public final PermissionBottomSheet provideHelper() {
        return new PermissionBottomSheet();
    }
}
