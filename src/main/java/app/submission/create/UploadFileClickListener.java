/*
 * Opens the chosen attachment in ViewFileActivity when an item in the upload file list is acted on
 * with type 1; other action types do nothing.
 */
package app.submission.create;

import android.app.Activity;
import android.view.View;

import app.common.adapter.OnItemActionListener;

import id.co.fenbetec.absenku.data.model.local.UploadFileDto;
import id.co.fenbetec.absenku.ui.submission.create.CreateSubmissionActivity;
import id.co.fenbetec.absenku.ui.viewfile.ViewFileActivity;

/** Listener yang dijalankan ketika item upload file dipilih. */
public final class UploadFileClickListener implements OnItemActionListener {

    public final CreateSubmissionActivity activity;

    public UploadFileClickListener(CreateSubmissionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemAction(int position, Object item, int type, View view, String s, boolean b) {
        // The cast runs before the type test, so every item must be an UploadFileDto, even for
        // action types that are ignored.
        UploadFileDto dto = (UploadFileDto) item;
        if (type == 1) {
            // The local variable holds the same activity as the field, typed as Activity for the
            // intent factory and startActivity.
            Activity activity = this.activity;
            activity.startActivity(ViewFileActivity.Factory.createIntent(
                    activity,
                    dto,
                    null, null, false, false)
            );
        }
    }
}
