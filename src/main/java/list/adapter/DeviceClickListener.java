/*
 * Click handler for a device row: on tap it passes the holder's listener, the holder's position at
 * that moment, the stored device and action code 1 to MediaSessionCompat.A.
 */
package list.adapter;

import android.support.v4.media.session.MediaSessionCompat;
import android.view.View;

import id.co.fenbetec.absenku.data.model.local.DeviceDto;

public final class DeviceClickListener implements View.OnClickListener{
    public final DeviceDto dto;
    public final DeviceAdapter.DeviceViewHolder holder;

    public DeviceClickListener(DeviceDto dto, DeviceAdapter.DeviceViewHolder holder, DeviceDto dto2){
        this.dto = dto;
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
        MediaSessionCompat.A(this.holder.listener, this.holder.getPosition(), this.dto, 1, null, null, false, 56, null);
    }
}
