/*
 * View contract driven by the device list presenter: two kinds of message and showing a device
 * list.
 */
package device.list;

import id.co.fenbetec.absenku.data.model.local.DeviceDto;

import app.ui.base.MvpView;

import java.util.ArrayList;

public interface DeviceListView extends MvpView {
    void showMessage(String message);
    void showInformation(String message);
    void showDevices(ArrayList<DeviceDto> items);
}
