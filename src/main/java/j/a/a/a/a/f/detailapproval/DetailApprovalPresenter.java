package j.a.a.a.a.f.detailapproval;

import app.ui.base.MvpPresenter;
import app.ui.base.MvpView;

/**
 * Interface presentasi detail approval.
 */
public interface DetailApprovalPresenter extends MvpPresenter<MvpView> {

}
