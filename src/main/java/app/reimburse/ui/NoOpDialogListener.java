package app.reimburse.ui;

import android.content.DialogInterface;

/**
 * [NoOpDialogListener] dialog listener that does nothing, used for the cancel
 * button of the delete confirmation.
 */
public final class NoOpDialogListener implements DialogInterface.OnClickListener {

  /**
   * Shared stateless instance. An alert dialog closes itself after a button press, so nothing else
   * needs doing here.
   */
  public static final NoOpDialogListener INSTANCE = new NoOpDialogListener();

  @Override public final void onClick(DialogInterface dialogInterface, int i) {

  }
}
