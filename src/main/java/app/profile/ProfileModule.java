/*
 * Dagger module that builds the profile screen's parts. It provides the kid and spouse list
 * adapters and an UploadFileAdapter, each from the injected Context, plus a ProfilePresenterImp
 * wired to the UserRepository, PresensiRepository and SchedulerProvider.
 */
package app.profile;

import android.content.Context;

import app.data.repository.PresensiRepository;
import app.data.repository.UserRepository;
import app.profile.family.KidAdapter;
import app.profile.family.SpouseAdapter;
import j.a.a.a.a.upload.UploadFileAdapter;
import app.rx.scheduler.SchedulerProvider;

import dagger.Module;
import dagger.Provides;

import id.co.fenbetec.absenku.ui.profile.ProfilePresenterImp;

@Module
public final class ProfileModule {
    @Provides
    public final KidAdapter provideKidAdapter(Context context) {
        return new KidAdapter(context);
    }

    /**
     * No scope annotation is present, so each place that asks for one of these gets a new instance
     * from its method.
     */
    @Provides
    public final ProfilePresenter provideProfilePresenter(UserRepository userRepository, PresensiRepository referenceRepository, SchedulerProvider schedulerProvider) {
        return new ProfilePresenterImp(userRepository, referenceRepository, schedulerProvider);
    }

    @Provides
    public final UploadFileAdapter provideProfileDataSource(Context context) {
        return new UploadFileAdapter(context);
    }

    @Provides
    public final SpouseAdapter provideSpouseAdapter(Context context) {
        return new SpouseAdapter(context);
    }
}
