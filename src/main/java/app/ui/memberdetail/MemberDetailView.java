package app.ui.memberdetail;

import app.ui.base.MvpPresenter;

/**
 * Member detail presenter contract, bound to an untyped view.
 */
public interface MemberDetailView extends MvpPresenter<Object> {
}
