package unnamed;

import android.content.Intent;
import android.view.View;

import id.co.fenbetec.absenku.ui.sppd.report.ReportSppdActivity;

/**
 * The chooser sheet of the report (ReportSppdActivity): 0 takes a photo once media and camera
 * access are granted, 1 picks a document, whose content Uri comes back with request code 1.
 */
public final class PickerOptionListener implements View.OnClickListener {
    public final int index;
    public final ReportSppdActivity activity;

    public PickerOptionListener(int index, ReportSppdActivity activity) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The sheet is closed first on both options, so it is not left open over the camera or the
        // file picker.
        activity.pickerBottomSheet.dismiss();
        if (index == 0) {
            ReportSppdActivity.Companion.requestMediaPermissions(activity);
        } else {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            // Any MIME type is offered; CATEGORY_OPENABLE limits the picker to content that can be
            // opened as a stream.
            intent.setType("*/*");
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            // The activity's result handling must match request code 1 to receive the document
            // Uri.
            activity.startActivityForResult(intent, 1);
        }
    }
}
