package unnamed;

import android.view.View;

import id.co.fenbetec.absenku.ui.sppd.report.ReportSppdActivity;

/**
 * The report's four "add attachment" views (ReportSppdActivity; index 0-3, all alike): each opens
 * the camera/document chooser sheet.
 */
public final class AttachmentClickListener implements View.OnClickListener {
    public final int index;
    public final ReportSppdActivity activity;

    public AttachmentClickListener(int index, ReportSppdActivity activity) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // All four attachment views open this same sheet.
        activity.pickerBottomSheet.show();
    }
}
