/*
 * Dagger module that supplies the list screen's objects: an inflated picker view, a list adapter,
 * a bottom-sheet dialog and the presenter. No provider is scoped, so each injection gets a fresh
 * instance.
 */
package app.renvolia.presenter;

import android.content.Context;
import android.view.View;

import dagger.Module;
import dagger.Provides;

import app.jadwal.adapter.JadwalRtaAdapter;
import app.data.repository.PresensiRepository;
import app.data.repository.UserRepository;
import app.rx.scheduler.SchedulerProvider;

import id.co.fenbetec.absenku.R;
import id.co.fenbetec.absenku.ui.testingtraingteatment.testing.renvolia.DaftarActivity;
import id.co.fenbetec.absenku.ui.testingtraingteatment.testing.renvolia.DaftarPresenterImp;

@Module
public final class DaftarModule {
    @Provides
    public final View provideChooserView(DaftarActivity activity) {
        // With a null parent, the layout root's layout_* attributes are ignored until the view is
        // attached to a container.
        View view = activity.getLayoutInflater().inflate(R.layout.fragment_submission_picker_chooser, null);
        return view;
    }

    @Provides
    public final JadwalRtaAdapter provideChooserHelper(Context context) {
        return new JadwalRtaAdapter(context);
    }

    @Provides
    public final com.google.android.material.bottomsheet.BottomSheetDialog provideDialog(DaftarActivity activity) {
        // Theme id 0 makes the dialog take its theme from the activity's theme attributes.
        return new com.google.android.material.bottomsheet.BottomSheetDialog(activity, 0);
    }

    @Provides
    public final DaftarPresenter provideDaftarPresenter(UserRepository userRepository, PresensiRepository referenceRepository, SchedulerProvider provider) {
        return new DaftarPresenterImp(userRepository, referenceRepository, provider);
    }
}
