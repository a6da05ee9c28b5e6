package id.co.fenbetec.absenku.ui.ibc.sentbox;

import h1.d.b0.b;
import h1.d.e0.f;

public final class SentboxPresenterImp$c<T> implements f {
    // 0 for the standard request, 1 for the tenant request
    public final int mode;
    public final Object presenter;

    @Override
    public final void e(Object object) {
        switch (this.mode) {
            case 1: {

                b b2 = (b) object;
                ((SentboxPresenterImp) this.presenter).getViewHelper().showLoading();
                break;
            }
            case 0: {

                b b3 = (b) object;
                ((SentboxPresenterImp) this.presenter).getViewHelper().showLoading();
                break;
            }
            default:
                throw null;
        }
    }

    public SentboxPresenterImp$c(int mode, Object presenter) {
        this.mode = mode;
        this.presenter = presenter;
    }
}
