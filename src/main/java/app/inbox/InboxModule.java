/*
 * Dagger module for the inbox screen. It builds the presenter from the user and presence
 * repositories with a scheduler provider, and the inbox adapter from a context. It also builds a
 * bottom sheet dialog and a view inflated from the submission picker chooser layout, both tied to
 * the injected inbox activity.
 */
package app.inbox;

import android.content.Context;
import android.view.View;

import dagger.Module;
import dagger.Provides;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

import app.data.repository.PresensiRepository;
import app.data.repository.UserRepository;
import app.ui.adapter.InboxAdapter;
import app.rx.scheduler.SchedulerProvider;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import id.co.fenbetec.absenku.R;
import id.co.fenbetec.absenku.ui.ibc.inbox.InboxActivity;
import id.co.fenbetec.absenku.ui.ibc.inbox.InboxPresenterImp;

@Module
public final class InboxModule {
    @Provides
    @NotNull
    public final InboxPresenter provideInboxPresenter(@NotNull UserRepository userRepository, @NotNull PresensiRepository referenceRepository, @NotNull SchedulerProvider provider) {
        // Each check throws with the parameter's name on a null argument, before anything is
        // built.
        Intrinsics.checkParameterIsNotNull(userRepository, "userRepository");
        Intrinsics.checkParameterIsNotNull(referenceRepository, "referenceRepository");
        Intrinsics.checkParameterIsNotNull(provider, "provider");
        return new InboxPresenterImp(userRepository, referenceRepository, provider);
    }

    @Provides
    @NotNull
    public final InboxAdapter provideInboxAdapter(@NotNull Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        return new InboxAdapter(context);
    }

    @Provides
    @NotNull
    public final BottomSheetDialog provideChooserDialog(@NotNull InboxActivity activity) {
        Intrinsics.checkParameterIsNotNull(activity, "activity");
        // With theme id 0, BottomSheetDialog resolves its theme from the activity's theme
        // attributes rather than from a given style.
        return new BottomSheetDialog(activity, 0);
    }

    @Provides
    @NotNull
    public final View provideChooserView(@NotNull InboxActivity activity) {
        Intrinsics.checkParameterIsNotNull(activity, "activity");
        // Inflating with a null parent leaves the view detached and ignores the root's layout
        // parameters, so the caller must attach it.
        View view = activity.getLayoutInflater().inflate(R.layout.fragment_submission_picker_chooser, null);
        Intrinsics.checkExpressionValueIsNotNull(view, "activity.layoutInflater.…ion_picker_chooser, null)");
        return view;
    }
}
