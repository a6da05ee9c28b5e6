/*
 * Picasso callback for the logo load on the login path; success and failure leave the screen
 * unchanged.
 */
package id.co.fenbetec.absenku.ui.splash;

import com.squareup.picasso.Callback;

public final class WelcomeLogoCallback implements Callback {
    @Override
    public void onSuccess() {

    }

    @Override
    public void onError(Exception e) {
        if (e != null) {
            e.getMessage();
        }
    }
}
