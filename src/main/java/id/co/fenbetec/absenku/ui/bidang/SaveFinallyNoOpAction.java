package id.co.fenbetec.absenku.ui.bidang;

import z1.d.e0.a;

public final class SaveFinallyNoOpAction implements a {
    public static final SaveFinallyNoOpAction INSTANCE = new SaveFinallyNoOpAction();
    @Override
    public final void run() {
    }
}
