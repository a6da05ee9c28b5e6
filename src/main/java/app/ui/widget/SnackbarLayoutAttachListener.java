/*
 * Keeps the TopSnackbar it was built for. DismissRunnable reads that snackbar through its holder
 * field.
 */
package app.ui.widget;

import id.co.fenbetec.absenku.widget.TopSnackbar;

public class SnackbarLayoutAttachListener implements TopSnackbar.SnackbarLayout.OnAttachListener {
    
    public final TopSnackbar snackbar;

    public SnackbarLayoutAttachListener(TopSnackbar snackbar) {
        this.snackbar = snackbar;
    }
}
