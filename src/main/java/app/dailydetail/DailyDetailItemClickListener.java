/*
 * Item action handler for the daily detail file list that opens a tapped upload file in the file
 * viewer screen.
 */
package app.dailydetail;

import android.view.View;

import id.co.fenbetec.absenku.data.model.local.UploadFileDto;
import id.co.fenbetec.absenku.ui.dailydetail.DailyDetailActivity;
import id.co.fenbetec.absenku.ui.viewfile.ViewFileActivity;

import app.common.adapter.OnItemActionListener;

public final class DailyDetailItemClickListener implements OnItemActionListener {

    public final DailyDetailActivity activity;

    public DailyDetailItemClickListener(DailyDetailActivity dailyDetailActivity) {
        this.activity = dailyDetailActivity;
    }

    /**
     * The item is cast to UploadFileDto before the action is checked, so any other item type
     * throws ClassCastException. Only action 1 opens the viewer; every other action does nothing.
     */
    @Override
    public void onItemAction(int position, Object obj, int action, View view, String str, boolean checked) {
        UploadFileDto uploadFileDto = (UploadFileDto) obj;
        if (action == 1) {
            DailyDetailActivity dailyDetailActivity = this.activity;
            // Not from a notification: both flags false.
            activity.startActivity(ViewFileActivity.Factory.createIntent(dailyDetailActivity, uploadFileDto, null, null, false, false));
        }
    }
}
