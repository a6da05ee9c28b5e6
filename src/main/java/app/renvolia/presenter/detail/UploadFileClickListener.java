/*
 * Opens an uploaded file in the file viewer when its row reports action type 1; other types do
 * nothing.
 */
package app.renvolia.presenter.detail;

import android.app.Activity;
import android.view.View;

import app.common.adapter.OnItemActionListener;

import id.co.fenbetec.absenku.data.model.local.UploadFileDto;
import id.co.fenbetec.absenku.ui.testingtraingteatment.testing.renvolia.detail.DetailDaftarActivity;
import id.co.fenbetec.absenku.ui.viewfile.ViewFileActivity;

public final class UploadFileClickListener implements OnItemActionListener {
    public final DetailDaftarActivity activity;

    public UploadFileClickListener(DetailDaftarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemAction(int position, Object data, int type, View view, String from, boolean lastItem) {
        UploadFileDto dto = (UploadFileDto) data;
        if (type == 1) {
            // Unlike the approval-history listener, this passes the whole UploadFileDto to the
            // viewer's factory as the second argument, not a URL string.
            Activity activity = this.activity;
            // mask 48: the last two arguments take their default values
            activity.startActivity(ViewFileActivity.Factory.createIntent(activity, dto, null, null, false, false));
        }
    }
}
