/*
 * Animation that sets a view's layout height on each frame to expand or collapse it; ViewAnimator
 * supplies the heights and starts it.
 */
package app.util;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

public final class ExpandCollapseAnimation extends Animation {
    public final int startHeight;
    public final int endHeight;
    public final boolean collapsing;
    public final View view;

    @Override
    public void applyTransformation(float interpolatedTime, Transformation t) {
        // Collapsing scales startHeight down linearly, e.g. 200 px at time 0.25 becomes 150. On
        // the last frame the view is hidden instead of set to 0.
        if (this.collapsing) {
            if (interpolatedTime == 1.0F) {
                this.view.setVisibility(View.GONE);
            } else {
                this.view.getLayoutParams().height =
                        this.startHeight - (int) ((float) this.startHeight * interpolatedTime);
                this.view.requestLayout();
            }
        } else {
            // -2 is WRAP_CONTENT once the animation has finished
            int mHeight =
                    interpolatedTime == 1.0F
                            ? -2
                            : (int) ((float) this.endHeight * interpolatedTime);
            // Expanding grows from 0 toward endHeight, e.g. endHeight 200 at time 0.5 gives 100;
            // startHeight is not used in this branch.
            this.view.getLayoutParams().height = mHeight;
            this.view.requestLayout();
        }
    }

    @Override
    public boolean willChangeBounds() {
        return true;
    }

    public ExpandCollapseAnimation(int st, int end, boolean collapse, View v) {
        this.startHeight = st;
        this.endHeight = end;
        this.collapsing = collapse;
        this.view = v;
    }
}
