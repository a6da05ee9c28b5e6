/*
 * Presenter contract for the device list screen: opening a device's detail and deleting a device
 * for a user.
 */
package device.list;

import android.content.Context;

import app.ui.base.MvpPresenter;

public interface DeviceListPresenter extends MvpPresenter<DeviceListView> {

    void openDeviceDetail(Context context, String deviceID);
    void deleteDevice(Context context, String deviceID, String idUser);
}
