/*
 * Runnable that the splash screen posts with a delay. When it runs, it starts the master screen
 * with an intent built from the splash activity and no extra data, then finishes the splash. The
 * mode only selects a switch branch, and modes 0 and 1 do the same.
 */
package id.co.fenbetec.absenku.ui.splash;

import id.co.fenbetec.absenku.ui.master.MasterActivity;

// Opens the master screen and closes the splash screen.
public final class MasterLauncher implements Runnable {
    public final int mode;
    /**
     * Held as Object and cast back to SplashActivity in run, so any other type fails the cast.
     */
    public final Object splashActivity;

    @Override public final void run() {
        switch (mode) {
            case 0: {
                SplashActivity activity = (SplashActivity) splashActivity;
                activity.startActivity(MasterActivity.Companion.createIntent(activity, null, null, 0));
                ((SplashActivity) splashActivity).finish();
                break;
            }
            case 1: {
                SplashActivity activity = (SplashActivity) splashActivity;
                activity.startActivity(MasterActivity.Companion.createIntent(activity, null, null, 0));
                ((SplashActivity) splashActivity).finish();
                break;
            }
            default:
                throw null;
        }
    }

    public MasterLauncher(int mode, Object splashActivity) {
        this.mode = mode;
        this.splashActivity = splashActivity;
    }
}
