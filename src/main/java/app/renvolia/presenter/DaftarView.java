/*
 * Callbacks the list presenter uses to drive the screen: progress and pull-refresh indicators, the
 * empty state, errors, messages, and clearing or filling the schedule list.
 */
package app.renvolia.presenter;

import app.ui.base.MvpView;

import id.co.fenbetec.absenku.data.model.local.JadwalRtaDto;

import java.util.ArrayList;

public interface DaftarView extends MvpView {
    void showProgress();

    void hideProgress();

    void hideEmptyState();

    void showError();

    void showMessage(String message);

    void clearList();

    void showRefresh();

    void hideRefresh();

    void showJadwalList(ArrayList<JadwalRtaDto> presensiList);
}
