/*
 * Drives the hide animation of a TopSnackbar. When the animation starts, it fades the message
 * view, and the action view if visible, to transparent over 180 ms. When it ends, it tells the
 * snackbar it is hidden, passing the dismiss event given at construction.
 */
package app.ui.widget;

import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorCompat;
import androidx.core.view.ViewPropertyAnimatorListenerAdapter;

import id.co.fenbetec.absenku.widget.TopSnackbar;

public class SnackbarAnimatorListener extends ViewPropertyAnimatorListenerAdapter {
    
    
    public final TopSnackbar snackbar;

    public SnackbarAnimatorListener(TopSnackbar snackbar, int dismissEvent) {
        this.snackbar = snackbar;
        this.dismissEvent = dismissEvent;
    }
    public final int dismissEvent;

    // Animation end: report the snackbar as hidden.
    @Override
    public void onAnimationEnd(View view) {
        this.snackbar.onViewHidden(this.dismissEvent);
    }

    // Animation start: fade out the message and, if shown, the action.
    @Override
    public void onAnimationStart(View view) {
        TopSnackbar.SnackbarLayout snackbarLayout = this.snackbar.layout;
        // Setting alpha to 1 first makes the fade start fully opaque, even if an earlier animation
        // left the view partly faded.
        snackbarLayout.messageView.setAlpha(1.0f);
        ViewPropertyAnimatorCompat animate = ViewCompat.animate(snackbarLayout.messageView);
        animate.alpha(0.0f);
        animate.setDuration(180);
        animate.setStartDelay(0);
        animate.start();
        // Visibility 0 is View.VISIBLE, so a hidden or gone action view is not animated.
        if (snackbarLayout.actionView.getVisibility() == 0) {
            snackbarLayout.actionView.setAlpha(1.0f);
            animate = ViewCompat.animate(snackbarLayout.actionView);
            animate.alpha(0.0f);
            animate.setDuration(180);
            animate.setStartDelay(0);
            animate.start();
        }
    }
}
