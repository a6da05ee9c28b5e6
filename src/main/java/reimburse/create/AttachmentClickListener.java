/*
 * Item-action listener for the attachment list on the create-reimbursement screen. When action
 * code 1 arrives, it opens the tapped UploadFileDto in ViewFileActivity; every other action code
 * is ignored.
 */
package reimburse.create;

import android.app.Activity;
import android.view.View;

import app.common.adapter.OnItemActionListener;
import id.co.fenbetec.absenku.data.model.local.UploadFileDto;
import id.co.fenbetec.absenku.ui.reimburse.create.CreateReimburseActivity;
import id.co.fenbetec.absenku.ui.viewfile.ViewFileActivity;

public final class AttachmentClickListener implements OnItemActionListener {
    public final CreateReimburseActivity activity;

    public AttachmentClickListener(CreateReimburseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemAction(int position, Object data, int action, View view, String any, boolean any2) {
        UploadFileDto uploadFileDto = (UploadFileDto) data;
        if (action != 1) {
            return;
        }
        Activity activity = this.activity;
        // Only the file is passed to the intent factory; the remaining arguments are null or
        // false.
        activity.startActivity(ViewFileActivity.Factory.createIntent(activity, uploadFileDto, null, null, false, false));
    }
}
