package id.co.fenbetec.absenku.ui.viewfile;

import h1.d.e0.f;

public final class ShowLoadingConsumer<T> implements f<Object> {
    // which call site this instance serves
    public final int variant;
    public final Object presenter;

    public ShowLoadingConsumer(int variant, Object presenter) {
        this.variant = variant;
        this.presenter = presenter;
    }

    @Override // h1.d.e0.f
    public final void e(Object obj) {
        switch(this.variant) {
            case 0: {
                ((ViewFilePresenterImp)this.presenter).getViewHelper().showLoading();
                return;
            }
            case 1: {
                ((ViewFilePresenterImp)this.presenter).getViewHelper().showLoading();
                return;
            }
            default: {
                throw null;
            }
        }
    }
}
