/*
 * Dagger module for the device list screen: it builds the adapter from the injected Context and
 * the presenter as a DeviceListPresenterImp from UserRepository, PresensiRepository and
 * SchedulerProvider.
 */
package device.list;

import android.content.Context;

import dagger.Module;
import dagger.Provides;

import id.co.fenbetec.absenku.ui.dradabex.device.DeviceListPresenterImp;

import app.data.repository.PresensiRepository;
import app.data.repository.UserRepository;
import app.rx.scheduler.SchedulerProvider;
import list.adapter.DeviceAdapter;

@Module
public final class DeviceListModule {
    @Provides
    public final DeviceAdapter provideDeviceAdapter(Context context) {
        return new DeviceAdapter(context);
    }

    @Provides
    public final DeviceListPresenter provideDeviceListPresenter(UserRepository userRepository, PresensiRepository referenceRepository, SchedulerProvider provider) {
        return new DeviceListPresenterImp(userRepository, referenceRepository, provider);
    }
}
