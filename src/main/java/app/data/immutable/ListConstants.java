/*
 * Holder that cannot be instantiated; its static initializer sets ZERO to 0.
 */
package app.data.immutable;

import java.util.logging.Logger;

public final class ListConstants {

    public static final int ZERO;

    static {
        ZERO = 0;
        Logger.getLogger(ListConstants.class.getName());
    }

    private ListConstants() {
    }
}
