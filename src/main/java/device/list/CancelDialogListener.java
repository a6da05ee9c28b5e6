package device.list;

import android.content.DialogInterface;

/**
 * Shared stateless listener for the Cancel button.
 */
public final class CancelDialogListener implements DialogInterface.OnClickListener{
    public static final CancelDialogListener INSTANCE = new CancelDialogListener();

    @Override
    public final void onClick(DialogInterface dialog, int i) {
        // no action besides the dialog's own dismissal
    }
}
