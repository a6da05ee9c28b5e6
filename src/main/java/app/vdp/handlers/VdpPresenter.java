/*
 * Contract for the VDP presenter: it loads the VDP list and the submissions, and searches by
 * keyword.
 */
package app.vdp.handlers;

import android.content.Context;

import app.ui.base.MvpPresenter;

public interface VdpPresenter extends MvpPresenter<VdpView> {

    void loadVdpList(Context context);

    void loadSubmissions(Context context);

    void searchVdp(String keyword);
}
