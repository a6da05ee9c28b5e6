/*
 * Presenter type for the support screen, adding nothing to MvpPresenter over a plain MvpView.
 */
package support.di;

import app.ui.base.MvpPresenter;

public interface SupportPresenter extends MvpPresenter<app.ui.base.MvpView> {

}
