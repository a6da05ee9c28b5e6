package id.co.fenbetec.absenku.ui.master.more;

import h1.d.e0.a;

public final class NoOpAction implements a {

    public static final NoOpAction instance = new NoOpAction();

    @Override
    public final void run() {
    }
}
