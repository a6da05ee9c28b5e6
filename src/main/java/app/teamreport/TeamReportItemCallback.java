/*
 * Routes row taps in the team report list to other screens by actionId. The file action wraps the
 * report's file URL in an UploadFileDto and opens ViewFileActivity. The edit action reopens
 * CreateTeamReportActivity in UPDATE mode with the tapped report and the update label. Other ids
 * fall through with no effect.
 */
package app.teamreport;

import android.support.v4.media.session.MediaSessionCompat;
import android.view.View;

import kotlin.collections.CollectionsKt;

import id.co.fenbetec.absenku.R;
import id.co.fenbetec.absenku.data.model.local.TeamReportDto;
import id.co.fenbetec.absenku.data.model.local.UploadFileDto;
import id.co.fenbetec.absenku.ui.teamreport.TeamReportActivity;
import id.co.fenbetec.absenku.ui.teamreport.create.CreateTeamReportActivity;
import id.co.fenbetec.absenku.ui.viewfile.ViewFileActivity;

import app.common.adapter.OnItemActionListener;
import app.util.CrudAction;

import java.util.List;

public final class TeamReportItemCallback implements OnItemActionListener {
  public final TeamReportActivity activity;

  public TeamReportItemCallback(TeamReportActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onItemAction(int position, Object data, int actionId, View option, String id, boolean status) {
    // A null data object casts to null; the file branch guards against it, while the edit branch
    // passes it on unchanged.
    TeamReportDto item = (TeamReportDto) data;
    // 2 opens the attached file, 3 opens the report for editing
    switch (actionId) {
      case 2: {
        UploadFileDto urlFile = new UploadFileDto(null, null, null, null, null, null, null, null, false, false, "");
        List<String> files = MediaSessionCompat.Y(item != null ? item.getUrlFile() : null, "/");
        urlFile.setUrlPath(item != null ? item.getUrlFile() : null);
        urlFile.setIbc(false);
        // Takes the entry just before the last one: for a four-entry list lastIndex is 3, so index
        // 2 is used; fewer than two entries makes get throw IndexOutOfBoundsException.
        urlFile.setType(files.get(CollectionsKt.getLastIndex(files) - 1));
        activity.startActivity(ViewFileActivity.Factory.createIntent(activity, urlFile, null, null, false, false));
        break;
      }
      case 3: {
        activity.startActivity(CreateTeamReportActivity.Companion.newInstance(activity, CrudAction.UPDATE,
                item,
                activity.getString(R.string.label_update_report)));
        break;
      }
    }
  }
}
