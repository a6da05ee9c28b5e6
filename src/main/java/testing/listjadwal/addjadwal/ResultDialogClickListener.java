/*
 * Dialog button handler that returns resultData to the calling activity under the "data" extra,
 * flagged with is_success true, and then closes the add-testing screen.
 */
package testing.listjadwal.addjadwal;

import android.content.DialogInterface;
import android.content.Intent;

import id.co.fenbetec.absenku.ui.testingtraingteatment.testing.listjadwal.addjadwal.AddTestingActivity;

public final class ResultDialogClickListener
  implements DialogInterface.OnClickListener {
  public final AddTestingActivity activity;
  public final String resultData;

  public ResultDialogClickListener(AddTestingActivity activity, String resultData) {
    this.activity = activity;
    this.resultData = resultData;
  }

  @Override
  public final void onClick(DialogInterface dialogInterface, int pos) {
    // -1 is Activity.RESULT_OK
    byte mode = -1;
    String extra = "data";
    Intent intent = new Intent();

    intent.putExtra(extra, resultData);
    intent.putExtra("is_success", true);
    // The result must be set before finish so that the caller receives it; every button position
    // takes this same path.
    activity.setResult(mode, intent);
    activity.finish();
  }
}
