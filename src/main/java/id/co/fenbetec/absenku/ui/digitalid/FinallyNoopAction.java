package id.co.fenbetec.absenku.ui.digitalid;

import h1.d.e0.a;

public final class FinallyNoopAction implements a {

    public static final FinallyNoopAction INSTANCE = new FinallyNoopAction();

    @Override
    public final void run() {
    }
}
