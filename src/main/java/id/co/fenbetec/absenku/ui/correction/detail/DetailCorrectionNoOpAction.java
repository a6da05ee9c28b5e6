package id.co.fenbetec.absenku.ui.correction.detail;

import h1.d.e0.a;

public final class DetailCorrectionNoOpAction implements a {
    public static final DetailCorrectionNoOpAction INSTANCE = new DetailCorrectionNoOpAction();

    @Override
    public final void run() {
    }
}
