/*
 * Dagger module that supplies the dashboard screen's collaborators: a view inflated from the
 * custom dialog layout, a dialog builder that cannot be cancelled, a presenter built from four
 * repositories and a scheduler provider, and a new PermissionBottomSheet. No provider here carries
 * a scope annotation, so each one builds a new object every time it is asked.
 */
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
import app.dialog.permission.PermissionBottomSheet;
import androidx.appcompat.app.AlertDialog;
import app.rx.scheduler.SchedulerProvider;

@Module
public final class DashboardModule {
    @Provides
    public final View provideDialogView(DashboardFragment activity) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(activity, "activity");
        // A null root with attachToRoot false gives a detached view. It gets no layout params from
        // a parent, so whoever uses it must attach it, for example as a dialog's content.
        View inflate = activity.getLayoutInflater().inflate(R.layout.dialog_custom_layout, null, false);
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(inflate, "activity.layoutInflater.…stom_layout, null ,false)");
        return inflate;
    }

    @Provides
    public final AlertDialog.Builder provideDialogBuilder(Context context) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(context, "context");
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(context);
        // Dialogs from this builder are not dismissed by the back key or by a touch outside. They
        // close only through their own buttons or through code.
        dialogBuilder.setCancelable(false);
        return dialogBuilder;
    }

    @Provides
    public final DashboardPresenter providePresenter(UserRepository userRepository, PresensiRepository referenceRepository, SyncRepository productRepository, LocalRepository orderRepository, SchedulerProvider provider) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(userRepository, "userRepository");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(referenceRepository, "referenceRepository");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(productRepository, "productRepository");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(orderRepository, "orderRepository");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(provider, "provider");
        // Dagger matches the parameters above by type. The order that matters is the constructor
        // call here, which must follow the presenter's own parameter order.
        return new DashboardPresenterImp(userRepository, referenceRepository, productRepository, orderRepository, provider);
    }

    @Provides
    public final PermissionBottomSheet provideAdapter() {
        return new PermissionBottomSheet();
    }
}
