/*
 * Dagger module that supplies the edit-personal-data screen's collaborators: a new single picker
 * sheet, a gender adapter built on the injected context, and the presenter. The presenter is a
 * GarbeNixPresenterImp wired to the user repository, the presensi repository and the scheduler
 * provider, and is returned under the EditPersonalDataPresenter type.
 */
package garbenix.ui;

import android.content.Context;

import dagger.Module;
import dagger.Provides;

import kotlin.jvm.internal.Intrinsics;

import id.co.fenbetec.absenku.ui.editpersonaldata.GarbeNixPresenterImp;

import app.data.repository.PresensiRepository;
import app.data.repository.UserRepository;
import app.picker.sheet.SinglePickerSheet;
import garbenix.ui.gender.GenderAdapter;
import app.rx.scheduler.SchedulerProvider;

@Module
public final class GarbeNixModule {

    @Provides
    public final SinglePickerSheet provideSheet() {
        return new SinglePickerSheet();
    }

    @Provides
    public final GenderAdapter provideGenderAdapter(Context context) {
        // A null context fails here with an exception naming "context", not later inside the
        // adapter.
        Intrinsics.checkParameterIsNotNull(context, "context");
        return new GenderAdapter(context);
    }

    @Provides
    public final EditPersonalDataPresenter providePresenter(UserRepository userRepository,
                                                           PresensiRepository referenceRepository, SchedulerProvider provider) {
        // The dependencies are checked in order, so the first null argument is the one reported.
        Intrinsics.checkParameterIsNotNull(userRepository, "userRepository");
        Intrinsics.checkParameterIsNotNull(referenceRepository, "referenceRepository");
        Intrinsics.checkParameterIsNotNull(provider, "provider");
        return new GarbeNixPresenterImp(userRepository, referenceRepository, provider);
    }
}
