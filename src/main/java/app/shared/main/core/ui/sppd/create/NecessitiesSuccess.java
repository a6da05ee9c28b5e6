/*
 * Consumer of the travel-necessities answer for CreateSppdPresenterImp. It either shows the
 * server's message or passes the data to onNecessitiesLoaded.
 */
package app.shared.main.core.ui.sppd.create;

import id.co.fenbetec.absenku.data.model.api.response.BaseResponse;
import id.co.fenbetec.absenku.data.model.local.MasterSppdDto;
import id.co.fenbetec.absenku.ui.sppd.create.CreateSppdPresenterImp;

import io.reactivex.functions.Consumer;

/**
 * The travel necessities: their trip categories fill the trip-type picker; other answers show
 * their message.
 */
public final class NecessitiesSuccess implements Consumer<BaseResponse<MasterSppdDto>> {
    private final CreateSppdPresenterImp presenter;

    public NecessitiesSuccess(CreateSppdPresenterImp presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(BaseResponse<MasterSppdDto> response) {
        // Any status other than 200, including other success codes, shows the message.
        if (response.getStatus() != 200) {
            presenter.getView().showMessage(response.getMessage());
        } else if (response.getData() != null) {
            presenter.onNecessitiesLoaded(response.getData());
        }
    }
}
