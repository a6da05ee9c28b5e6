/*
 * Dagger module that supplies the add-location screen: an office list adapter built from the
 * injected context, and the presenter, an AddMoreLocationPresenterImp wired to the user
 * repository, the PresensiRepository and the scheduler provider.
 */
package app.addlocation;

import android.content.Context;

import dagger.Module;
import dagger.Provides;

import id.co.fenbetec.absenku.ui.addmorelocation.AddMoreLocationPresenterImp;

import app.data.repository.PresensiRepository;
import app.data.repository.UserRepository;
import app.office.adapter.OfficeAdapter;
import app.rx.scheduler.SchedulerProvider;

@Module
public final class AddLocationModule {
	@Provides
	public final OfficeAdapter provideLocationStore(Context context) {
		return new OfficeAdapter(context);
	}

	@Provides
	public final AddLocationPresenter provideAddLocationPresenter(UserRepository userRepository,
																																PresensiRepository referenceRepository,
																																SchedulerProvider provider) {
		// This method has no scope annotation, so each injection builds a new presenter and no
		// instance is shared.
		return new AddMoreLocationPresenterImp(userRepository, referenceRepository, provider);
	}
}
