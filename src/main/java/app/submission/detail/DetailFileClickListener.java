/*
 * Item-action listener for the attachment list on the submission detail screen. It reacts only to
 * action 1, opening ViewFileActivity for the clicked file; position, view, type and flag are
 * ignored.
 */
package app.submission.detail;

import android.view.View;

import app.common.adapter.OnItemActionListener;

import id.co.fenbetec.absenku.data.model.local.UploadFileDto;
import id.co.fenbetec.absenku.ui.submission.detail.DetailSubmissionActivity;
import id.co.fenbetec.absenku.ui.viewfile.ViewFileActivity;

public final class DetailFileClickListener implements OnItemActionListener {

  public final DetailSubmissionActivity activity;

  public DetailFileClickListener(DetailSubmissionActivity activity) {
    this.activity = activity;
  }

  @Override public void onItemAction(int position, Object item, int action, View view, String type, boolean flag) {
    // The cast runs before the action check, so whatever the action, the item must be an
    // UploadFileDto or null.
    UploadFileDto file = (UploadFileDto) item;
    // action 1 is a click on an attached file: open it in the file viewer
    if (action == 1) {
      activity.startActivity(ViewFileActivity.Factory.createIntent(activity, file, null, null, false, false));
    }
  }
}
