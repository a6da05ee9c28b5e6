package detaillocation;

import app.ui.base.MvpPresenter;

/**
 * Presenter for the detail location screen, typed on Object, with no operations of its own.
 */
public interface DetailLocationPresenter extends MvpPresenter<Object> {
}
