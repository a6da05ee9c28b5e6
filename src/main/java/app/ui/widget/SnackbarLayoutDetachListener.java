/*
 * Keeps a final reference to the TopSnackbar it was built for, as that snackbar layout's detach
 * listener.
 */
package app.ui.widget;

import id.co.fenbetec.absenku.widget.TopSnackbar;

public class SnackbarLayoutDetachListener implements TopSnackbar.SnackbarLayout.OnDetachListener {
    
    public final TopSnackbar snackbar;

    public SnackbarLayoutDetachListener(TopSnackbar snackbar) {
        this.snackbar = snackbar;
    }
}
