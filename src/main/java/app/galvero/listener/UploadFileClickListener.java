/*
 * Routes taps on uploaded-file rows to the file viewer. For action type 1, it passes the whole
 * upload record to the viewer's intent factory, with null for the next two arguments. Other action
 * types do nothing.
 */
package app.galvero.listener;

import android.view.View;

import app.common.adapter.OnItemActionListener;

import id.co.fenbetec.absenku.data.model.local.UploadFileDto;
import id.co.fenbetec.absenku.ui.testingtraingteatment.testing.register.add.GalveRoActivity;
import id.co.fenbetec.absenku.ui.viewfile.ViewFileActivity;

public final class UploadFileClickListener implements OnItemActionListener {

    public final GalveRoActivity activity;

    public UploadFileClickListener(GalveRoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemAction(int position, Object item, int actionType, View view, String str, boolean isComplete) {
        // A null item passes the cast and reaches the intent factory as null.
        UploadFileDto dto = (UploadFileDto) item;
        if (actionType == 1) {
            // the last two arguments are the defaults (false, false)
            activity.startActivity(ViewFileActivity.Factory.createIntent(activity, dto,
                    null, null, false, false));
        }
    }
}
