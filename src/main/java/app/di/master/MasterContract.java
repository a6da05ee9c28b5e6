package app.di.master;

import app.ui.base.MvpPresenter;

/**
 * Presenter contract for the master screen, with no methods of its own.
 */
public interface MasterContract extends MvpPresenter<app.ui.base.MvpView> {

}
