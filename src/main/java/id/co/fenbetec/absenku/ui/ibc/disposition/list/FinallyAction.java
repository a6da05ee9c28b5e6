package id.co.fenbetec.absenku.ui.ibc.disposition.list;

import h1.d.e0.a;

// Hides the loading indicator once either letter request ends; mode selects the request branch
public final class FinallyAction implements a {
    public final int mode;
    public final Object target;

    @Override
    public final void run() {
        int currentMode = mode;
        if (currentMode != 0) {
            if (currentMode != 1) {
                throw null;
            }
            ((DispositionListPresenterImp) target).getViewHelper().hideLoading();
            return;
        }
        ((DispositionListPresenterImp) target).getViewHelper().hideLoading();
    }

    public FinallyAction(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }
}
