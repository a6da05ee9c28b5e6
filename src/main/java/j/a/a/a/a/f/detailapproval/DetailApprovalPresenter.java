package j.a.a.a.a.f.detailapproval;

import app.ui.base.MvpPresenter;

/**
 * Interface presentasi detail approval.
 */
public interface DetailApprovalPresenter extends MvpPresenter<Object> {

}
