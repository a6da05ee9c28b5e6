/*
 * Handles the delete button of the device confirmation dialog by calling the owning activity's
 * presenter, with that activity as context and the chosen device's id and employee id.
 */
package device.list;

import android.content.DialogInterface;

import id.co.fenbetec.absenku.data.model.local.DeviceDto;

public final class DeleteDeviceDialogListener implements DialogInterface.OnClickListener {
    public final DeviceListItemListener owner;
    public final DeviceDto dto;

    public DeleteDeviceDialogListener(DeviceListItemListener owner, DeviceDto dto){
        this.owner = owner;
        this.dto = dto;
    }

    @Override
    public final void onClick(DialogInterface dialog, int i) {
        DeviceListPresenter deviceListPresenter =  this.owner.activity.presenter;
        // A null dto sends null for both ids instead of failing here.
        deviceListPresenter.deleteDevice(this.owner.activity,this.dto!=null ? this.dto.getIdDevice(): null,this.dto!=null ? this.dto.getIdPegawai(): null);
    }

}
