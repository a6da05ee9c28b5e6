package id.co.fenbetec.absenku.ui.teamreport.create;

import h1.d.e0.a;

public final class NoOpCompleteAction implements a {

    public static final NoOpCompleteAction INSTANCE = new NoOpCompleteAction();

    @Override
    public final void run() {
    }
}
