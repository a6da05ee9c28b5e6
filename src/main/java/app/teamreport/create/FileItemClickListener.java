/*
 * Opens the file viewer screen for an uploaded file tapped in the team report's file list.
 */
package app.teamreport.create;

import android.view.View;

import app.common.adapter.OnItemActionListener;

import id.co.fenbetec.absenku.data.model.local.UploadFileDto;
import id.co.fenbetec.absenku.ui.teamreport.create.CreateTeamReportActivity;
import id.co.fenbetec.absenku.ui.viewfile.ViewFileActivity;

public final class FileItemClickListener implements OnItemActionListener {
  public final CreateTeamReportActivity activity;

  @Override public void onItemAction(int position, Object item, int actionId, View view, String
      text, boolean isInit) {
    // The cast assumes the adapter holds UploadFileDto items; any other item type throws
    // ClassCastException here.
    UploadFileDto data = (UploadFileDto) item;
    // Only action id 1 opens the viewer; every other action id is ignored by this listener.
    if (actionId == 1) {
      // mask 48: the two trailing flags take their default values
      activity.startActivity(ViewFileActivity.Factory.createIntent(activity, data, null, null, false, false));
    }
  }

  public FileItemClickListener(CreateTeamReportActivity activity) {
    this.activity = activity;
  }
}
