/*
 * When run, tells the snackbar held by its SnackbarLayoutAttachListener that it is hidden, passing
 * event code 3.
 */
package app.ui.widget;

public class DismissRunnable implements Runnable {
    
    public final SnackbarLayoutAttachListener holder;

    public DismissRunnable(SnackbarLayoutAttachListener holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        this.holder.snackbar.onViewHidden(3);
    }
}
