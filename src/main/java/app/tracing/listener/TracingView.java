/*
 * Callbacks the tracing presenter calls to update the list screen. They cover loading and refresh
 * indicators, empty and information states, errors, scroll-listener setup and removal, search
 * reset and list contents.
 */
package app.tracing.listener;

import id.co.fenbetec.absenku.data.model.local.JadwalRtaDto;

import app.ui.base.MvpView;

import java.util.ArrayList;

public interface TracingView extends MvpView {

    void clearList();

    void showEmptyView();

    void hideEmptyView();

    void hideLoading();

    void showLoading();

    void hideRefreshing();

    void showRefreshing();

    void showSearchCleared();

    void showErrorMessage(String message);

    void showInformation(String message);

    void setupScrollListener();

    void clearScrollListeners();

    void showTracingList(ArrayList<JadwalRtaDto> jadwalRtaDtoArrayList);
}
