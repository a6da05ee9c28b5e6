/*
 * Posted to the UI thread by OldLocationPermissionHandler to end its button's loading state at
 * three points: before a fix is handled, after it, and when no fix arrives. All three steps act
 * alike, and any other step throws NullPointerException.
 */
package app.attendance.ui;

public final class OldLoadingResetRunnable implements Runnable {

    public final int step;
    public final Object target;

    public final void run() {
        switch(this.step) {
            case 0:
                ((OldLocationPermissionHandler)this.target).loading.setLoading(false);
                break;
            case 1:
                ((OldLocationPermissionHandler)this.target).loading.setLoading(false);
                break;
            case 2:
                ((OldLocationPermissionHandler)this.target).loading.setLoading(false);
                break;
            default:
                throw null;
        }

    }

    public OldLoadingResetRunnable(int step, Object target) {

        super();
        this.step = step;
        this.target = target;
    }

}
