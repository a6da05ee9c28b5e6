package app.sentbox.ui;

import android.content.Context;
import android.view.View;

import dagger.Module;
import dagger.Provides;

import i1.q.c.Intrinsics;

import app.data.repository.PresensiRepository;
import app.data.repository.UserRepository;
import app.ui.adapter.SentboxAdapter;
import app.rx.scheduler.SchedulerProvider;

import id.co.fenbetec.absenku.R;
import id.co.fenbetec.absenku.ui.ibc.sentbox.SentboxActivity;
import id.co.fenbetec.absenku.ui.ibc.sentbox.SentboxPresenterImp;

/**
 * Dagger bindings for the sentbox screen.
 */
@Module
public final class SentboxModule {
    @Provides
    public final View provideView(SentboxActivity activity) {
        Intrinsics.f(activity, "activity");
        // Inflated with a null parent, so layout params from the root are not applied; the view is
        // meant for the dialog below.
        View inflate = activity.getLayoutInflater().inflate(R.layout.fragment_submission_picker_chooser, null);
        Intrinsics.b(inflate, "activity.layoutInflater.…ion_picker_chooser, null)");
        return inflate;
    }

    @Provides
    public final SentboxAdapter provideAdapter(Context context) {
        Intrinsics.f(context, "context");
        return new SentboxAdapter(context);
    }

    @Provides
    public final d1.e.a.c.h.d provideDialog(SentboxActivity activity) {
        Intrinsics.f(activity, "activity");
        // Built with the activity, because a dialog needs a window token.
        return new d1.e.a.c.h.d(activity, 0);
    }

    @Provides
    public final SentboxPresenter provideSentboxPresenter(UserRepository userRepository, PresensiRepository referenceRepository, SchedulerProvider provider) {
        Intrinsics.f(userRepository, "userRepository");
        Intrinsics.f(referenceRepository, "referenceRepository");
        Intrinsics.f(provider, "provider");
        // The interface is bound to SentboxPresenterImp.
        return new SentboxPresenterImp(userRepository, referenceRepository, provider);
    }
}
