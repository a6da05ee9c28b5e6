package app.ui.widget;

import android.view.View;

import com.google.android.material.behavior.SwipeDismissBehavior;

import id.co.fenbetec.absenku.widget.TopSnackbar;

/**
 * Ties swipe gestures to the manager so the timer cannot end a snackbar while it is being dragged.
 */
public class SwipeDismissListener implements SwipeDismissBehavior.OnDismissListener {
    
    public final TopSnackbar snackbar;

    public SwipeDismissListener(TopSnackbar snackbar) {
        this.snackbar = snackbar;
    }

    // Called when the snackbar was swiped away.
    @Override
    public void onDismiss(View view) {
        // Event 0 marks a swipe dismissal, distinct from the timeout event 2 sent by the manager.
        this.snackbar.dispatchDismiss(0);
    }

    // Called when the drag state changes: idle resumes the timeout, dragging or settling pauses it.
    @Override
    public void onDragStateChanged(int state) {
        if (state == 0) {
            // Restoring schedules a full duration again, not the time that was left when the drag
            // began.
            SnackbarManager.getInstance().restoreTimeout(this.snackbar.managerCallback);
        } else if (state == 1 || state == 2) {
            SnackbarManager.getInstance().pauseTimeout(this.snackbar.managerCallback);
        }
    }
}
