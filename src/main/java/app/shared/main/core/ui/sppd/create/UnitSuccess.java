/*
 * Consumer of the unit-list answer. On status 200 with data, it passes the content list to
 * onUnitsLoaded; otherwise it shows the message.
 */
package app.shared.main.core.ui.sppd.create;

import id.co.fenbetec.absenku.data.model.api.response.BaseResponse;
import id.co.fenbetec.absenku.data.model.local.BaseMasterUnit;
import id.co.fenbetec.absenku.ui.sppd.create.CreateSppdPresenterImp;

import io.reactivex.functions.Consumer;

/** The units a trip can start from, kept for the trip-detail step; other answers show their message. */
public final class UnitSuccess implements Consumer<BaseResponse<BaseMasterUnit>> {
    private final CreateSppdPresenterImp presenter;

    public UnitSuccess(CreateSppdPresenterImp presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(BaseResponse<BaseMasterUnit> response) {
        // Every status other than 200 shows the server's message.
        if (response.getStatus() != 200) {
            presenter.getView().showMessage(response.getMessage());
        } else if (response.getData() != null) {
            // A 200 answer whose data is null is ignored with no message.
            presenter.onUnitsLoaded(response.getData().getContent());
        }
    }
}
