/*
 * Routes actions on reimburse list items. Action 1 starts the detail screen for the item's unix
 * value. Action 2 builds and shows a confirmation dialog whose positive button hands the item to
 * DeleteConfirmListener. Any other action code does nothing.
 */
package app.reimburse.ui;

import android.app.Activity;
import android.view.View;


import id.co.fenbetec.absenku.R;
import id.co.fenbetec.absenku.data.model.local.ReimburseDto;
import id.co.fenbetec.absenku.ui.reimburse.ReimburseActivity;
import id.co.fenbetec.absenku.ui.reimburse.detail.DetailReimburseActivity;

import app.common.adapter.OnItemActionListener;

/** Opens the detail (action 1) or asks to delete (action 2) a reimburse item. */
public final class ReimburseItemListener implements OnItemActionListener {

  /**
   * Serves as the Context for the intent and the dialog, and DeleteConfirmListener uses it to
   * reach the presenter.
   */
  public final ReimburseActivity activity;

  public ReimburseItemListener(ReimburseActivity activity) {
    this.activity = activity;
  }

  @Override public void onItemAction(int position, Object item, int action, View view,
      String message, boolean status) {
    // The item must be a ReimburseDto or null; any other type throws ClassCastException here.
    ReimburseDto dto = (ReimburseDto) item;
    if (action == 1) {
      Activity activity2 = activity;
      // A null item still opens the detail screen, with a null unix value.
      activity2.startActivity(DetailReimburseActivity.IntentBuilder.createIntentDefault(
          DetailReimburseActivity.intentBuilder, activity2, dto != null ? dto
          .getUnix() : null, false, 4));
    } else if (action == 2) {
      androidx.appcompat.app.AlertDialog.Builder builderDelete = new androidx.appcompat.app.AlertDialog.Builder(activity);
      String message2 = activity.getString(R.string.label_would_delete_data);
      builderDelete.setMessage(message2);
      // Cancelable, so the back button dismisses the dialog without running either button's
      // listener.
      builderDelete.setCancelable(true);
      builderDelete.setNegativeButton(activity.getString(R.string.action_cancel), NoOpDialogListener.INSTANCE);
      // Passing this listener lets DeleteConfirmListener reach the activity and its presenter once
      // the user confirms.
      builderDelete.setPositiveButton(activity.getString(R.string.label_delete), new DeleteConfirmListener(this, dto));
      builderDelete.create().show();
    }
  }

}
