package app.message;

import id.co.fenbetec.absenku.data.model.local.MessageDto;

import app.ui.base.MvpView;

import java.util.ArrayList;

/**
 * View contract for the broadcast message list: paged rows, load-more row, endless scroll, an
 * information text when there is nothing to show.
 */
public interface MessageView extends MvpView {

    void showMessages(ArrayList<MessageDto> data);

    void showEmpty();

    void showProgress();

    void hideProgress();

    /**
     * The load-more row is toggled separately from the full-screen progress that showProgress and
     * hideProgress control.
     */
    void showLoadMore();

    void hideLoadMore();

    void clearItems();

    void setupScrollListener();

    void stopScroll();

    void showInformation(String data);

    void onMessageUpdated();
}
