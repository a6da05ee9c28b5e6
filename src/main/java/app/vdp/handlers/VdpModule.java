/*
 * Dagger module for the VDP screen. It supplies the list adapter, a bottom-sheet dialog, the
 * presenter built from UserRepository, PresensiRepository and the scheduler provider, and an
 * inflated submission picker chooser view. No scope annotation is present, so each request builds
 * a new instance.
 */
package app.vdp.handlers;

import android.content.Context;
import android.view.View;

import dagger.Module;
import dagger.Provides;

import id.co.fenbetec.absenku.R;
import id.co.fenbetec.absenku.ui.vdp.VdpActivity;
import id.co.fenbetec.absenku.ui.vdp.VdpPresenterImp;

import app.data.repository.PresensiRepository;
import app.data.repository.UserRepository;
import app.rx.scheduler.SchedulerProvider;
import j.a.a.a.a.vdp.list.VdpListAdapter;

@Module
public final class VdpModule {

    @Provides
    public final VdpListAdapter provideSubmissionAdapter(Context context) {
        return new VdpListAdapter(context);
    }

    @Provides
    public final com.google.android.material.bottomsheet.BottomSheetDialog provideProgressDialog(VdpActivity activity) {
        // A theme id of 0 makes BottomSheetDialog resolve its theme from the activity's
        // attributes.
        return new com.google.android.material.bottomsheet.BottomSheetDialog(activity, 0);
    }

    @Provides
    public final VdpPresenter providePresenter(UserRepository userRepository,
                                               PresensiRepository referenceRepository,
                                               SchedulerProvider provider) {
        return new VdpPresenterImp(userRepository, referenceRepository, provider);
    }

    @Provides
    public final View provideView(VdpActivity activity) {
        // Inflated with a null root, so the layout root's params stay unapplied until a parent
        // adds the view.
        return activity.getLayoutInflater().inflate(R.layout.fragment_submission_picker_chooser, null);
    }
}
