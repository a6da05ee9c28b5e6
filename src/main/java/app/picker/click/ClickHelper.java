package app.picker.click;

/**
 * Holder of the companion that row click handlers read before passing a pick on.
 */
public final class ClickHelper {
    public static final Companion companion = new Companion();

    public static final class Companion {
        /**
         * Private, so the companion field is the only instance.
         */
        private Companion() {
        }
    }
}
