package reimburse.detail;

import android.view.View;

import app.common.adapter.OnItemActionListener;

import id.co.fenbetec.absenku.data.model.local.UploadFileDto;
import id.co.fenbetec.absenku.ui.reimburse.detail.DetailReimburseActivity;
import id.co.fenbetec.absenku.ui.viewfile.ViewFileActivity;

/**
 * Item click listener that opens an uploaded file when it is clicked.
 **/
public final class UploadFileClickListener implements OnItemActionListener {
    public final DetailReimburseActivity activity;

    /**
     * The listener holds the activity, so it must not outlive the screen.
     */
    public UploadFileClickListener(DetailReimburseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemAction(int position, Object item, int code, View view, String type, boolean isSelected) {
        // The item may be null; it is handed to the file intent unchanged.
        UploadFileDto dto = (UploadFileDto) item;
        // action code 1: item clicked
        if (code == 1) {
            // mask 48: the last two flags take their default values
            activity.startActivity(ViewFileActivity.Factory.createIntent(
                    activity, dto, null, null, false, false));
        }
    }
}
