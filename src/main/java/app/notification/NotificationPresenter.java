package app.notification;

import java.util.ArrayList;

import app.ui.base.MvpView;

import id.co.fenbetec.absenku.data.model.local.NotificationDto;

/**
 * View contract of the notification list (NotificationActivity): the page of notifications, the
 * empty-list text, the shimmer while the first page loads, pull-to-refresh and endless scrolling.
 */
public interface NotificationPresenter extends MvpView {
    void showNotifications(ArrayList<NotificationDto> data);

    /**
     * The text shown when the list is empty.
     */
    void showInformation(String data);

    /**
     * showShimmer and showContent switch between the loading and loaded states of the first page.
     */
    void showContent();

    void showShimmer();

    void hideRefresh();

    void clearAdapter();

    void addScrollListener();

    void scrollToTop();

    void scrollToBottom();

    void stopScroll();

    void showLoading18();

    void hideLoading20();
}
