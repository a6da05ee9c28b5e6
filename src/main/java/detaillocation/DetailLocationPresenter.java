package detaillocation;

import app.ui.base.MvpPresenter;
import app.ui.base.MvpView;

/**
 * Presenter for the detail location screen, typed on the plain MvpView, with no operations of its own.
 */
public interface DetailLocationPresenter extends MvpPresenter<MvpView> {
}
