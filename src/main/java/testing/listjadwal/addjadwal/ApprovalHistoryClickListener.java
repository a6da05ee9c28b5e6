/*
 * Item listener for approval history rows that opens the row's uploaded file in ViewFileActivity
 * when the action code is 1; any other code is ignored.
 */
package testing.listjadwal.addjadwal;

import android.app.Activity;
import android.view.View;

import id.co.fenbetec.absenku.data.model.local.ApprovalHistoryDto;
import id.co.fenbetec.absenku.data.model.local.UploadFileDto;
import id.co.fenbetec.absenku.ui.testingtraingteatment.testing.listjadwal.addjadwal.AddTestingActivity;
import id.co.fenbetec.absenku.ui.viewfile.ViewFileActivity;

import app.common.adapter.OnItemActionListener;

public final class ApprovalHistoryClickListener
  implements OnItemActionListener {
  public final AddTestingActivity addActivity;

  public ApprovalHistoryClickListener(AddTestingActivity addActivity) {
    this.addActivity = addActivity;
  }

  @Override
  public void onItemAction(int position, Object item, int action, View view, String extra, boolean active) {
    // The cast accepts null but throws ClassCastException for any item that is not an
    // ApprovalHistoryDto, even when the action is not 1.
    ApprovalHistoryDto history = (ApprovalHistoryDto) item;
    UploadFileDto url;
    if (action == 1) {
      Activity activity = addActivity;
      ViewFileActivity.Factory viewFileIntents = ViewFileActivity.Factory;
      if (history != null) {
        url = history.getUrlFile();
      } else {
        url = null;
      }

      activity.startActivity(viewFileIntents.createIntent(activity, url, null, null, false, false));
    }
  }
}
