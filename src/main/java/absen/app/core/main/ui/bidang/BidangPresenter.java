package absen.app.core.main.ui.bidang;

import android.content.Context;

import app.ui.base.MvpPresenter;

/**
 * The bidang picker's presenter (BidangPresenterImp): search, save the chosen bidang, register the
 * device again and sign out.
 */
public interface BidangPresenter extends MvpPresenter<BidangView> {
    void searchBidang(Context context, String searchP);

    /**
     * plvl and pbidang are the tapped row's lvl and bidang, as BidangItemClickListener passes
     * them.
     */
    void saveBidang(Context context, String plvl, String pbidang);

    void saveFcmDevice(Context context);

    void logout(Context context);
}
