/*
 * Tells the owner's target that the dialog was dismissed, then closes the dialog only if it is
 * still showing.
 */
package app.client.connection;

import android.app.Dialog;

public final class DialogDismissTask extends ClientTask {
    public final Dialog dialog;
    public final DialogOwner owner;

    public DialogDismissTask(DialogOwner owner, Dialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public final void run() {
        this.owner.target.onDialogDismissed();
        if (this.dialog.isShowing()) {
            this.dialog.dismiss();
        }
    }
}
