/*
 * Holds one static FastOutSlowInInterpolator and an empty Companion instance, both created once
 * when the class initialises.
 */
package app.util;

import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

public final class AnimationConstants {
    public static final Companion companion;
    public static final Interpolator interpolator;

    static {
        companion = new Companion();

        new LinearInterpolator();
        interpolator = new androidx.interpolator.view.animation.FastOutSlowInInterpolator();
        new DecelerateInterpolator();
    }

    /**
     * Has no members and a private constructor, so the static field holds its only instance.
     */
    public static final class Companion {
        private Companion() {
        }
    }
}
