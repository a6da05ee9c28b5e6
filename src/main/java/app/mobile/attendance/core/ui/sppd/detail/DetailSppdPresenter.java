package app.mobile.attendance.core.ui.sppd.detail;

import app.ui.base.MvpPresenter;
import app.util.CrudAction;

import id.co.fenbetec.absenku.data.model.local.SppdDetailDto;
import id.co.fenbetec.absenku.data.model.local.SppdDto;

/**
 * One business-trip (SPPD) request, shown and approved or rejected (DetailSppdPresenterImp). The
 * default method is the name DetailSppdActivity reloads it by.
 */
public interface DetailSppdPresenter extends MvpPresenter<DetailSppdView> {
    /**
     * action records how the screen was opened; getAction returns it unchanged.
     */
    void setSppd(SppdDto sppd, CrudAction action);

    SppdDetailDto getDetail();

    CrudAction getAction();

    boolean isLoading();

    void setLoading(boolean loading);

    void loadDetail();

    void approve();

    void reject();

    /** Whether the signed-in user may approve or reject this request, as the screen was opened. */
    void setCanApprove(boolean canApprove);

    boolean canAccept();

    /**
     * refresh only reloads through loadDetail; an implementation that needs more must override it.
     */
    default void refresh() {
        loadDetail();
    }
}
