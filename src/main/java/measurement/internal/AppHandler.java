/*
 * Handler subclass that adds no behavior; the no-argument form uses the calling thread's looper.
 */
package measurement.internal;

import android.os.Handler;
import android.os.Looper;

public final class AppHandler extends Handler {
    public AppHandler() {
    }

    public AppHandler(Looper looper) {
        super(looper);
    }
}
