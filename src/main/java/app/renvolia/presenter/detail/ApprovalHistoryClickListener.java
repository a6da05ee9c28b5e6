/*
 * Opens the attached file of an approval-history row in the file viewer when the row reports
 * action type 1; other action types are ignored.
 */
package app.renvolia.presenter.detail;

import android.app.Activity;
import android.view.View;

import app.common.adapter.OnItemActionListener;

import id.co.fenbetec.absenku.data.model.local.ApprovalHistoryDto;
import id.co.fenbetec.absenku.ui.testingtraingteatment.testing.renvolia.detail.DetailDaftarActivity;
import id.co.fenbetec.absenku.ui.viewfile.ViewFileActivity;

public final class ApprovalHistoryClickListener implements OnItemActionListener {
    public final DetailDaftarActivity activity;

    public ApprovalHistoryClickListener(DetailDaftarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemAction(int position, Object data, int type, View view, String from, boolean lastItem) {
        // The cast runs before the type check, so data that is not an ApprovalHistoryDto throws
        // here even for ignored types. A null item passes the cast and gives a null URL.
        ApprovalHistoryDto dto = (ApprovalHistoryDto) data;
        if (type == 1) {
            Activity activity = this.activity;
            // mask 48: the last two arguments take their default values
            activity.startActivity(ViewFileActivity.Factory.createIntent(activity, dto != null ? dto.getUrlFile() : null, null,
                    null, false, false));
        }
    }
}
