/*
 * Shared dialog button listener that does nothing, so its button only closes the dialog, as used
 * for cancel in the logout prompt.
 */
package app.more;

import android.content.DialogInterface;

public final class NoOpClickListener implements DialogInterface.OnClickListener {
    public static final NoOpClickListener INSTANCE = new NoOpClickListener();

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
    }
}
