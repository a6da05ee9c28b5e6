/*
 * Handles actions on attached-file items in the overtime detail screen; action type 1 opens the
 * file in the viewer, and other types are ignored.
 */
package overtime.detail;

import android.view.View;

import id.co.fenbetec.absenku.data.model.local.UploadFileDto;
import id.co.fenbetec.absenku.ui.overtime.detail.DetailOvertimeActivity;
import id.co.fenbetec.absenku.ui.viewfile.ViewFileActivity;

import app.common.adapter.OnItemActionListener;

public final class UploadFileListener implements OnItemActionListener {

    public final DetailOvertimeActivity activity;

    public UploadFileListener(DetailOvertimeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemAction(int position, Object item, int type, View view, String optionMenuId,
                             boolean boolValue) {
        // The cast happens before the type check, so a foreign item class throws even for ignored
        // types; null passes.
        UploadFileDto uploadFileDto = (UploadFileDto) item;
        // Action type 1 opens the file; mask 48 leaves the two trailing flags at their defaults
        if (type == 1) {
            activity.startActivity(ViewFileActivity.Factory
                    .createIntent(activity, uploadFileDto, null, null,
                            false, false));
        }
    }
}
