/*
 * A shared, stateless dialog button listener that does nothing, so a button wired to it simply
 * lets the dialog close.
 */
package editoffice;

import android.content.DialogInterface;

public final class NoOpDialogClickListener implements DialogInterface.OnClickListener {

    public static final NoOpDialogClickListener INSTANCE = new NoOpDialogClickListener();

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // No-op
    }
}
