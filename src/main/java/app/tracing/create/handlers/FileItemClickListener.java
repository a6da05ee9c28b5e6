/*
 * Handles actions on items of the create-tracing uploaded-file list. Action id 1 opens the tapped
 * file in ViewFileActivity, and every other action id is ignored.
 */
package app.tracing.create.handlers;

import android.view.View;

import id.co.fenbetec.absenku.data.model.local.UploadFileDto;
import id.co.fenbetec.absenku.ui.testingtraingteatment.tracing.create.CreateTracingActivity;
import id.co.fenbetec.absenku.ui.viewfile.ViewFileActivity;

import app.common.adapter.OnItemActionListener;

public final class FileItemClickListener implements OnItemActionListener {

    public final CreateTracingActivity activity;

    public FileItemClickListener(CreateTracingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemAction(int position, Object item, int actionId, View view,
                             String transitionName, boolean hasTransition) {
        // The cast assumes the list holds only UploadFileDto items; any other item type throws
        // ClassCastException before the switch runs.
        final UploadFileDto dto = (UploadFileDto) item;

        switch (actionId) {
            case 1:
                // the last two flags are the defaults (false, false)
                activity.startActivity(ViewFileActivity.Factory.createIntent(
                        activity, dto, null, null, false, false));
                break;
        }
    }
}
