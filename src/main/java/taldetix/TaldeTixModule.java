/*
 * Supplies the attendance sync screen's dependencies to Dagger. It builds the attendance adapter
 * on the injected Context, and the presenter from three repositories and a scheduler provider.
 */
package taldetix;

import android.content.Context;

import dagger.Module;
import dagger.Provides;

import id.co.fenbetec.absenku.ui.taldetix.TaldeTixPresenterImp;

import app.data.repository.LocalRepository;
import app.data.repository.PresensiRepository;
import app.data.repository.UserRepository;
import app.rx.scheduler.SchedulerProvider;
import taldetix.adapter.PresensiAdapter;

@Module
public final class TaldeTixModule {

    @Provides
    public final PresensiAdapter provideAdapter(Context context) {
        return new PresensiAdapter(context);
    }

    /**
     * Binds the presenter interface to TaldeTixPresenterImp with the user, presensi and
     * local repositories.
     */
    @Provides
    public final TaldeTixPresenter providePresenter(UserRepository userRepository,
            PresensiRepository referenceRepository, LocalRepository orderRepository, SchedulerProvider provider) {
        // Argument order follows the constructor: user, presensi and local repository, then the
        // scheduler. The parameters named referenceRepository and orderRepository carry the
        // presensi and local repositories.
        return new TaldeTixPresenterImp(userRepository, referenceRepository, orderRepository, provider);
    }
}
