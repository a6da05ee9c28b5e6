package id.co.fenbetec.absenku.ui.splash;

import com.squareup.picasso.Callback;

public final class SplashLogoCallback implements Callback {
    @Override
    public void r() {

    }

    @Override
    public void s(Exception e) {
        if (e != null) {
            e.getMessage();
        }
    }
}
