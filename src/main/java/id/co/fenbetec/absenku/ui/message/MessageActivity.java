/*
 * Screen that lists messages and is driven by the injected presenter through the MessageView
 * callbacks. onCreate sets up the toolbar, attaches itself to the presenter, wires the
 * create-message icon and row clicks, and binds the injected adapter and layout manager to the
 * RecyclerView. onResume then asks the presenter to refresh. showMessages swaps the information
 * panel for the list, and showInformation does the reverse. Views are looked up through a
 * per-activity cache.
 */
package id.co.fenbetec.absenku.ui.message;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.widget.EndlessScrollListener;
import app.ui.base.BaseActivity;
import app.message.MessageItemClickListener;
import app.message.MessagePresenter;
import app.message.MessageView;
import app.message.OpenCreateMessageListener;
import app.message.adapter.MessageListAdapter;
import app.util.FormValidator;

import kotlin.jvm.internal.DefaultConstructorMarker;

import id.co.fenbetec.absenku.R;
import id.co.fenbetec.absenku.data.model.local.MessageDto;

import java.util.ArrayList;
import java.util.HashMap;

import javax.inject.Inject;

public final class MessageActivity extends BaseActivity implements MessageView {

    public static final Companion Companion = new Companion(null);

    @Inject
    public MessagePresenter presenter;
    @Inject
    public FormValidator userRepository;
    @Inject
    public MessageListAdapter adapter;
    @Inject
    public LinearLayoutManager layoutManager;
    /**
     * Maps view ids to views. It is created on first use by findCachedViewById.
     */
    public HashMap viewCache;


    @Override
    public void showInformation(String data) {
        ((AppCompatTextView) findCachedViewById(R.id.lbl_information)).setText(data);
        ((LinearLayoutCompat) findCachedViewById(R.id.view_information)).setVisibility(View.VISIBLE);
        ((RecyclerView) findCachedViewById(R.id.recycler_view)).setVisibility(View.GONE);
    }

    @Override
    public void showMessages(ArrayList<MessageDto> data) {
        // Clearing first makes each call replace the rows rather than append to them.
        adapter.clearItems();
        adapter.addItems(data);
        ((LinearLayoutCompat) findCachedViewById(R.id.view_information)).setVisibility(View.GONE);
        ((RecyclerView) findCachedViewById(R.id.recycler_view)).setVisibility(View.VISIBLE);
    }


    public final MessageListAdapter getAdapter() {
        return adapter;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message);
        setupToolbar((Toolbar) findCachedViewById(R.id.toolbar));

        ((AppCompatTextView) findCachedViewById(R.id.toolbar_title)).setText(getString(R.string.label_new_announcement));
        ((AppCompatImageView) findCachedViewById(R.id.img_menu_message)).setVisibility(View.VISIBLE);
        // The view is attached before listeners are set and before onResume refreshes, so
        // presenter callbacks already have a view to call.
        presenter.attachView(this);


        ((AppCompatImageView) findCachedViewById(R.id.img_menu_message)).setOnClickListener(new OpenCreateMessageListener(this));
        adapter.attachListener(new MessageItemClickListener(this));

        RecyclerView recyclerView = (RecyclerView) findCachedViewById(R.id.recycler_view);
        recyclerView.setHasFixedSize(true);
        // Keeps up to 20 off-screen row views ready, so scrolling back reuses them without binding
        // again.
        recyclerView.setItemViewCacheSize(20);
        recyclerView.setDrawingCacheEnabled(true);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(layoutManager);


    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void showProgress() {

    }

    @Override
    public void showEmpty() {

    }

    /**
     * The page number that EndlessScrollListener passes is ignored; the presenter keeps its own
     * paging state.
     */
    @Override
    public void setupScrollListener() {
        ((RecyclerView) findCachedViewById(R.id.recycler_view)).addOnScrollListener(new EndlessScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int page) {
                // Skips the request while the adapter reports a load in progress, so a fast scroll
                // does not fire overlapping loads.
                if (!adapter.loading) {
                    presenter.loadMessages(MessageActivity.this);
                }
            }
        });
    }

    @Override
    public void stopScroll() {
        ((RecyclerView) findCachedViewById(R.id.recycler_view)).stopScroll();
    }

    @Override
    public void clearItems() {
        adapter.clearItems();
    }

    @Override
    public void hideLoadMore() {
        // The change is posted to the RecyclerView's queue and runs after the current call
        // returns. After the activity is destroyed, the post is skipped; showLoadMore posts
        // without this check.
        if (!isDestroyed()) {
            ((RecyclerView) findCachedViewById(R.id.recycler_view)).post(() -> adapter.hideLoadingItem());
        }
    }

    @Override
    public void showLoadMore() {
        ((RecyclerView) findCachedViewById(R.id.recycler_view)).post(() -> adapter.showLoadingItem());
    }

    // The row's checkbox already shows the new read mark; nothing else changes on screen
    @Override
    public void onMessageUpdated() {
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.refreshMessages(this);
    }

    /**
     * Each view is found with findViewById once and then served from the map. If the id is not
     * found, null is stored, and the next call looks it up again because get returns null.
     */
    public View findCachedViewById(int id) {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = (View) viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }

    /**
     * Holds no members beyond constructors. The public constructor taking a marker delegates to
     * the private one, and the static Companion field is built through it with null.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
