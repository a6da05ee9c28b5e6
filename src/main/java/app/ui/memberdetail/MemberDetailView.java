/*
 * Presenter contract for MvpView that adds no methods of its own.
 */
package app.ui.memberdetail;

import app.ui.base.MvpPresenter;
import app.ui.base.MvpView;

public interface MemberDetailView extends MvpPresenter<MvpView> {
}
