package id.co.fenbetec.absenku.ui.bidang;

import z1.d.e0.a;

public final class SearchFinallyNoOpAction implements a {
    public static final SearchFinallyNoOpAction INSTANCE = new SearchFinallyNoOpAction();
    @Override
    public final void run() {
    }
}
