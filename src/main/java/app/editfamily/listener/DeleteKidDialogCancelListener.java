/*
 * Shared listener for the cancel button of the kid delete dialog; it does nothing, and the dialog
 * closes itself.
 */
package app.editfamily.listener;

import android.content.DialogInterface;

public final class DeleteKidDialogCancelListener implements DialogInterface.OnClickListener {
    public static final DeleteKidDialogCancelListener INSTANCE = new DeleteKidDialogCancelListener();

    @Override
    public final void onClick(DialogInterface dialog, int which) {
    }
}
