/*
 * Routes taps on approval-history rows to the file viewer. For action type 1, it starts the viewer
 * on the row's file URL. Every other action type is ignored.
 */
package app.galvero.listener;

import android.view.View;

import app.common.adapter.OnItemActionListener;

import id.co.fenbetec.absenku.data.model.local.ApprovalHistoryDto;
import id.co.fenbetec.absenku.ui.testingtraingteatment.testing.register.add.GalveRoActivity;
import id.co.fenbetec.absenku.ui.viewfile.ViewFileActivity;

public final class ApprovalFileClickListener implements OnItemActionListener {

    public final GalveRoActivity activity;

    public ApprovalFileClickListener(GalveRoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemAction(int position, Object item, int actionType, View view, String str, boolean isComplete) {
        // A null item passes the cast and yields a null URL. An item of any other type throws
        // ClassCastException here.
        ApprovalHistoryDto dto = (ApprovalHistoryDto) item;
        if (actionType == 1) {
            // mask 48: the last two arguments take their default values
            activity.startActivity(ViewFileActivity.Factory.createIntent(activity,
                    dto != null ? dto.getUrlFile() : null, null, null, false, false));
        }
    }
}
