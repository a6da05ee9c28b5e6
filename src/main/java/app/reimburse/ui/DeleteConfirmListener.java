/*
 * Asks the activity's presenter to delete one reimburse when the positive button of the delete
 * confirmation is pressed. It passes the item's unix value and a fixed type.
 */
package app.reimburse.ui;

import android.content.DialogInterface;

import kotlin.jvm.internal.Intrinsics;

import id.co.fenbetec.absenku.data.model.local.ReimburseDto;
import id.co.fenbetec.absenku.ui.reimburse.ReimburseActivity;

/** Deletes the chosen reimburse once the confirmation dialog is accepted. */
public final class DeleteConfirmListener implements DialogInterface.OnClickListener {

  /**
   * Gives access to the activity, which supplies both the presenter and the Context used for the
   * delete.
   */
  public final ReimburseItemListener itemListener;

  /**
   * May be null, and then the delete is sent with a null unix value.
   */
  public final ReimburseDto dto;

  public DeleteConfirmListener(ReimburseItemListener itemListener, ReimburseDto dto) {
    this.itemListener = itemListener;
    this.dto = dto;
  }

  /**
   * Neither the dialog nor the button argument is read, so the same delete runs whichever button
   * this listener is attached to.
   */
  @Override public final void onClick(DialogInterface dialog, int action) {
    ReimburseView presenter = itemListener.activity.getPresenter();
    ReimburseActivity activity = itemListener.activity;
    ReimburseDto dto = this.dto;
    String unix = dto != null ? dto.getUnix() : null;
    // The type sent is always "C", because upper-casing a single uppercase letter leaves it
    // unchanged.
    String type = "C".toUpperCase();
    Intrinsics.checkNotNullExpressionValue(type, "(this as java.lang.String).toUpperCase()");
    presenter.deleteReimburse(activity, unix, type);
  }
}
