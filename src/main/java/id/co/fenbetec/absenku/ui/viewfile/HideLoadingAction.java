package id.co.fenbetec.absenku.ui.viewfile;

import h1.d.e0.a;

public final class HideLoadingAction implements a {
    // which call site this instance serves
    public final int variant;
    public final Object presenter;

    public HideLoadingAction(int variant, Object presenter) {
        this.variant = variant;
        this.presenter = presenter;
    }

    @Override // h1.d.e0.a
    public final void run() {
        switch(this.variant) {
            case 0: {
                ((ViewFilePresenterImp)this.presenter).getViewHelper().hideLoading();
                return;
            }
            case 1: {
                ((ViewFilePresenterImp)this.presenter).getViewHelper().hideLoading();
                return;
            }
            default: {
                throw null;
            }
        }
    }
}
