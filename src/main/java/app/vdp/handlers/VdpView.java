/*
 * Callbacks the VDP presenter uses to toggle the progress, empty and no-data states, report
 * errors, and show, clear or reset the list.
 */
package app.vdp.handlers;

import id.co.fenbetec.absenku.data.model.local.VdpDto;

import app.ui.base.MvpView;

import java.util.ArrayList;

public interface VdpView extends MvpView {

    void showProgress();

    void hideProgress();

    void showEmptyState();

    void hideEmptyState();

    void clearList();

    void showError(String message);

    void showNoData();

    void hideNoData();

    void showVdpList(ArrayList<VdpDto> list);

    void resetList();
}
