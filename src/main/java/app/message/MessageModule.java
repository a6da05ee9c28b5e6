/*
 * Dagger module that supplies the message screen's presenter and list adapter. The presenter is
 * built from the user repository, the presence repository and the scheduler provider, and the
 * adapter from a Context. Neither method has a scope annotation, so Dagger calls them again for
 * each injection.
 */
package app.message;

import android.content.Context;

import dagger.Module;
import dagger.Provides;

import kotlin.jvm.internal.Intrinsics;

import app.data.repository.PresensiRepository;
import app.data.repository.UserRepository;
import app.message.adapter.MessageListAdapter;
import app.rx.scheduler.SchedulerProvider;

import id.co.fenbetec.absenku.ui.message.MessagePresenterImp;

@Module
public final class MessageModule {

    @Provides
    public final MessagePresenter providePresenter(UserRepository userRepository, PresensiRepository referenceRepository, SchedulerProvider provider) {
        // Each null check throws before anything is constructed, so a missing dependency fails at
        // injection time.
        Intrinsics.checkParameterIsNotNull(userRepository, "userRepository");
        Intrinsics.checkParameterIsNotNull(referenceRepository, "referenceRepository");
        Intrinsics.checkParameterIsNotNull(provider, "provider");
        return new MessagePresenterImp(userRepository, referenceRepository, provider);
    }



    @Provides
    public final MessageListAdapter createAdapter(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        return new MessageListAdapter(context);
    }

}
