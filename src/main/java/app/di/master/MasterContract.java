/*
 * Master-screen presenter type bound to the base MvpView, adding no methods.
 */
package app.di.master;

import app.ui.base.MvpPresenter;
import app.ui.base.MvpView;

public interface MasterContract extends MvpPresenter<MvpView> {

}
