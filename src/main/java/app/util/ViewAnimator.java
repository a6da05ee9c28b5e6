/*
 * Singleton helpers that animate a view's height through ExpandCollapseAnimation and its rotation
 * through ViewPropertyAnimator; both do nothing for a null view.
 */
package app.util;

import android.view.View;
import android.view.ViewPropertyAnimator;
import android.view.animation.Animation;

public final class ViewAnimator {
    public static final ViewAnimator instance = new ViewAnimator();

    // collapse == true shrinks the view to GONE, otherwise it is expanded from 1px to its measured height
    public final void slideVertical(View view, boolean collapse) {
        if (view != null) {
            int topHeight = 0;
            int targetHeight;
            if (collapse) {
                // Collapsing starts from the height the view last measured, so an unmeasured view
                // reports 0 and just hides at the end.
                topHeight = view.getMeasuredHeight();
                targetHeight = 0;
            } else {
                // Measured before its height is forced to 1 and it is made visible, so
                // targetHeight reflects its content rather than the collapsed size.
                view.measure(-1, -2);

                targetHeight = view.getMeasuredHeight();
                view.getLayoutParams().height = 1;
                view.setVisibility(View.VISIBLE);
            }
            Animation animation = new ExpandCollapseAnimation(topHeight, targetHeight, collapse, view);
            // Each slide lasts 300 ms; startAnimation replaces any animation the view is already
            // running.
            animation.setDuration(300L);
            view.startAnimation(animation);
        }
    }

    public final void animateRotation(View view, final boolean rotation) {
        // true animates back to 0 degrees from the current angle; false first snaps to 0 and then
        // animates to 180, so each false call restarts the half turn.
        if (rotation) {
            if (view != null) {
                ViewPropertyAnimator viewPropertyAnimator = view.animate();
                if (viewPropertyAnimator != null) {
                    ViewPropertyAnimator viewPropertyAnimator1 = viewPropertyAnimator.rotation(0.0F);
                    if (viewPropertyAnimator1 != null) {
                        viewPropertyAnimator1.start();
                    }
                }
            }
        } else {
            if (view != null) {
                view.setRotation(0.0F);
            }

            if (view != null) {
                ViewPropertyAnimator viewPropertyAnimator = view.animate();
                if (viewPropertyAnimator != null) {
                    ViewPropertyAnimator viewPropertyAnimator1 = viewPropertyAnimator.rotation(180F);
                    if (viewPropertyAnimator1 != null) {
                        viewPropertyAnimator1.start();
                    }
                }
            }
        }
    }

    private ViewAnimator() {
    }
}
