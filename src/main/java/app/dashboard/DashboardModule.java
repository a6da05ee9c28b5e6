package app.dashboard;

import android.content.Context;
import android.view.View;

import dagger.Module;
import dagger.Provides;

import id.co.fenbetec.absenku.R;
import id.co.fenbetec.absenku.ui.master.mdashboard.DashboardFragment;
import id.co.fenbetec.absenku.ui.master.mdashboard.DashboardPresenterImp;

import app.data.repository.LocalRepository;
import app.data.repository.PresensiRepository;
import app.data.repository.SyncRepository;
import app.data.repository.UserRepository;
import app.picker.PermissionBottomSheet;
import app.picker.click.DialogBuilder;
import app.rx.scheduler.SchedulerProvider;

@Module
public final class DashboardModule {
    @Provides
    public final View provideDialogView(DashboardFragment activity) {
        i1.q.c.i.f(activity, "activity");
        View inflate = activity.getLayoutInflater().inflate(R.layout.dialog_custom_layout, null, false);
        i1.q.c.i.b(inflate, "activity.layoutInflater.…stom_layout, null ,false)");
        return inflate;
    }

    @Provides
    public final DialogBuilder provideDialogBuilder(Context context) {
        i1.q.c.i.f(context, "context");
        DialogBuilder dialogBuilder = new DialogBuilder(context);
        // Dialogs built from this builder cannot be dismissed by back press or an outside tap.
        dialogBuilder.cancelable = false;
        return dialogBuilder;
    }

    @Provides
    public final DashboardPresenter providePresenter(UserRepository userRepository, PresensiRepository referenceRepository, SyncRepository productRepository, LocalRepository orderRepository, SchedulerProvider provider) {
        i1.q.c.i.f(userRepository, "userRepository");
        i1.q.c.i.f(referenceRepository, "referenceRepository");
        i1.q.c.i.f(productRepository, "productRepository");
        i1.q.c.i.f(orderRepository, "orderRepository");
        i1.q.c.i.f(provider, "provider");
        return new DashboardPresenterImp(userRepository, referenceRepository, productRepository, orderRepository, provider);
    }

    @Provides
    public final PermissionBottomSheet provideAdapter() {
        return new PermissionBottomSheet();
    }
}
