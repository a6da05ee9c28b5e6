/*
 * Item listener for the schedule list. On action code 1 it launches AddTestingActivity with the
 * row's unix value as "ID" and a localized detail title; other codes do nothing.
 */
package testing.listjadwal.presenter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import id.co.fenbetec.absenku.R;
import id.co.fenbetec.absenku.data.model.local.JadwalRtaDto;
import id.co.fenbetec.absenku.ui.testingtraingteatment.testing.listjadwal.TestingActivity;
import id.co.fenbetec.absenku.ui.testingtraingteatment.testing.listjadwal.addjadwal.AddTestingActivity;

import app.common.adapter.OnItemActionListener;

public final class JadwalItemClickListener
  implements OnItemActionListener {
  public final TestingActivity activity;

  public JadwalItemClickListener(TestingActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onItemAction(int position, Object item, int action, View view, String extra, boolean active) {
    JadwalRtaDto scheduleRTAItemDto = (JadwalRtaDto) item;
    if (action == 1) {
      Activity activity = this.activity;
      // String.valueOf turns a missing value into text, so a null item sends the string "null" as
      // ID rather than leaving the extra out.
      String ID = String.valueOf(scheduleRTAItemDto != null ? scheduleRTAItemDto.getUnix() : null);
      String title = this.activity.getString(R.string.label_detail);
      Intrinsics.checkExpressionValueIsNotNull(title, "getString(R.string.label_detail)");
      // Open the schedule detail screen, expecting a result back
      Intent intent = new Intent(activity, AddTestingActivity.class);
      intent.putExtra("ID", ID);
      intent.putExtra("title", title);
      // Request code 1 identifies this launch when the result comes back to TestingActivity.
      activity.startActivityForResult(intent, 1);
    }
  }
}
