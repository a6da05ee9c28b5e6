/*
 * Opens DeviceListActivity from the detail activity and passes the current profile's id under the
 * extra key "ID".
 */
package dradabex.detail;

import android.content.Intent;
import android.view.View;

import id.co.fenbetec.absenku.data.model.local.ProfileDto;
import id.co.fenbetec.absenku.ui.dradabex.detail.DradabexDetailActivity;
import id.co.fenbetec.absenku.ui.dradabex.device.DeviceListActivity;

public final class OpenDeviceListClickListener implements View.OnClickListener{
    public final DradabexDetailActivity activity;

    public OpenDeviceListClickListener(DradabexDetailActivity activity){
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        DradabexDetailActivity context = this.activity;
        // The profile is read at click time, so the id matches what the activity holds when the
        // view is tapped.
        ProfileDto dto = this.activity.profile;
        // With no profile yet, the extra is still put but holds null.
        String str = dto != null ?dto.getId():null;
        Intent intent = new Intent(context, DeviceListActivity.class);
        intent.putExtra("ID", str);
        context.startActivity(intent);
    }
}
