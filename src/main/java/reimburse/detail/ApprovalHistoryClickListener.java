package reimburse.detail;

import android.view.View;

import app.common.adapter.OnItemActionListener;

import id.co.fenbetec.absenku.data.model.local.ApprovalHistoryDto;
import id.co.fenbetec.absenku.ui.reimburse.detail.DetailReimburseActivity;
import id.co.fenbetec.absenku.ui.viewfile.ViewFileActivity;

/**
 * Item click listener that opens the file of an approval history item when it is clicked.
 **/
public final class ApprovalHistoryClickListener implements OnItemActionListener {
    public final DetailReimburseActivity activity;

    /**
     * The listener holds the activity, so it must not outlive the screen.
     */
    public ApprovalHistoryClickListener(DetailReimburseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemAction(int position, Object item, int code, View view, String type, boolean isSelected) {
        // A null item is passed on as a null file URL instead of failing here.
        ApprovalHistoryDto dto = (ApprovalHistoryDto) item;
        // action code 1: item clicked
        if (code == 1) {
            // mask 48: the last two flags take their default values
            activity.startActivity(ViewFileActivity.Factory.createIntent(
                    activity, dto != null ? dto.getUrlFile() : null, null, null, false, false));
        }
    }
}
