/*
 * Presenter contract for the coming-soon screen, bound to a plain MvpView and adding no methods.
 */
package app.comingsoon;

import app.ui.base.MvpPresenter;

public interface ComingSoonPresenter extends MvpPresenter<app.ui.base.MvpView> {
}
