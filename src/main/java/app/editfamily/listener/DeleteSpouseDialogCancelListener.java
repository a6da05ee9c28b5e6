/*
 * Shared listener for the cancel button of the spouse delete dialog; it does nothing and leaves
 * the dialog to close on its own.
 */
package app.editfamily.listener;

import android.content.DialogInterface;

public final class DeleteSpouseDialogCancelListener implements DialogInterface.OnClickListener {
    public static final DeleteSpouseDialogCancelListener INSTANCE = new DeleteSpouseDialogCancelListener();

    @Override
    public final void onClick(DialogInterface dialog, int which) {
    }
}
