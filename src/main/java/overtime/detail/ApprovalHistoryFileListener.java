/*
 * Handles actions on approval-history rows in the overtime detail screen: action type 1 opens the
 * row's attached file URL in the file viewer, and other types are ignored.
 */
package overtime.detail;

import android.view.View;

import id.co.fenbetec.absenku.data.model.local.ApprovalHistoryDto;
import id.co.fenbetec.absenku.ui.overtime.detail.DetailOvertimeActivity;
import id.co.fenbetec.absenku.ui.viewfile.ViewFileActivity;

import app.common.adapter.OnItemActionListener;

public final class ApprovalHistoryFileListener implements OnItemActionListener {
    public final DetailOvertimeActivity activity;

    public ApprovalHistoryFileListener(DetailOvertimeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemAction(int position, Object item, int type, View view, String optionMenuId,
                             boolean boolValue) {
        // A null item passes the cast, and the ternary below then sends a null URL to the viewer;
        // an item of any other class throws ClassCastException.
        ApprovalHistoryDto history = (ApprovalHistoryDto) item;
        // Action type 1 opens the file; mask 48 leaves the two trailing flags at their defaults
        if (type == 1) {
            activity.startActivity(ViewFileActivity.Factory
                    .createIntent(activity, history != null ?
                            history.getUrlFile() : null, null, null, false, false));
        }
    }

}
