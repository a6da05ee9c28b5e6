package id.co.fenbetec.absenku.ui.splash;

import d1.p.b.e;

public final class WelcomeLogoCallback implements e {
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
