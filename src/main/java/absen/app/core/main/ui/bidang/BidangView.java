package absen.app.core.main.ui.bidang;

import app.ui.base.MvpView;

import id.co.fenbetec.absenku.data.model.local.BidangDto;
import id.co.fenbetec.absenku.data.model.local.UserDto;

import java.util.ArrayList;

/**
 * The bidang (field) picker screen (BidangActivity), as BidangPresenterImp drives it: the found
 * bidang list, a saved choice, the device registration that follows, and its errors.
 */
public interface BidangView extends MvpView {
    void showBidangList(ArrayList<BidangDto> bidangDto);

    void clearAdapter();

    void showMessage(String message);

    void showError(String message);

    void retryLoad(String message);

    void subscribeTopics(UserDto user);

    void showProgress();

    void hideProgress();

    void onUnauthorized();
}
