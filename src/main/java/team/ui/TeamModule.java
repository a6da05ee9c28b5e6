/*
 * Dagger module for the team screen. It supplies a new RecyclerPickerSheet for the legend, a
 * TeamAdapter built on the injected context, and the presenter. The presenter is a
 * TeamPresenterImp built from the user repository and the scheduler provider, and is returned
 * under the TeamView type.
 */
package team.ui;

import android.content.Context;

import dagger.Module;
import dagger.Provides;

import kotlin.jvm.internal.Intrinsics;

import id.co.fenbetec.absenku.ui.team.TeamPresenterImp;

import app.data.repository.AppRepository;
import app.data.repository.LocalRepository;
import app.data.repository.UserRepository;
import app.picker.sheet.RecyclerPickerSheet;
import app.team.adapter.TeamAdapter;
import app.rx.scheduler.SchedulerProvider;

@Module
public final class TeamModule {

    @Provides
    public final RecyclerPickerSheet provideLegendSheet() {
        return new RecyclerPickerSheet();
    }

    @Provides
    public final TeamAdapter provideTeamAdapter(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        return new TeamAdapter(context);
    }

    @Provides
    public final TeamView providePresenter(UserRepository userRepository,
                                           AppRepository informasiRepository, LocalRepository orderRepository, SchedulerProvider provider) {
        // All four parameters are null-checked, and each needs a binding in the graph for this
        // provider to resolve.
        Intrinsics.checkParameterIsNotNull(userRepository, "userRepository");
        Intrinsics.checkParameterIsNotNull(informasiRepository, "informasiRepository");
        Intrinsics.checkParameterIsNotNull(orderRepository, "orderRepository");
        Intrinsics.checkParameterIsNotNull(provider, "provider");
        return new TeamPresenterImp(userRepository, provider);
    }
}
