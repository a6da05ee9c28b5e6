/*
 * Posted to the UI thread by NewLocationPermissionHandler to end the loading state of its button.
 * Steps 0 and 1 do the same thing, and any other step throws NullPointerException.
 */
package app.attendance.ui;

public final class NewLoadingResetRunnable implements Runnable {

    public final int step;
    public final Object target;

    public final void run() {
        switch(this.step) {
            case 0:
                ((NewLocationPermissionHandler)this.target).loading.setLoading(false);
                break;
            case 1:
                ((NewLocationPermissionHandler)this.target).loading.setLoading(false);
                break;
            default:
                throw null;
        }

    }

    public NewLoadingResetRunnable(int step, Object target) {

        super();
        this.step = step;
        this.target = target;
    }

}
