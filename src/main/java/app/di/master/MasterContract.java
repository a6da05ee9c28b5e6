package app.di.master;

import app.ui.base.MvpPresenter;
import app.ui.base.MvpView;

/**
 * Presenter contract for the master screen, with no methods of its own.
 */
<<<<<<< HEAD
public interface MasterContract extends MvpPresenter<MvpView> {
=======
public interface MasterContract extends MvpPresenter<app.ui.base.MvpView> {
>>>>>>> main

}
