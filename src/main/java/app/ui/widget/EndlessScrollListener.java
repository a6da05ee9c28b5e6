/*
 * Drives paged loading for a RecyclerView with a LinearLayoutManager. On each scroll it compares
 * the item count with the last visible position and asks the subclass for the next page near the
 * end. The loading flag blocks further requests until the item count grows past the count recorded
 * before.
 */
package app.ui.widget;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class EndlessScrollListener extends RecyclerView.OnScrollListener {
    static {
        new Companion(null);
    }

    public int currentPage;
    
    public final LinearLayoutManager layoutManager;
    public boolean loading;
    public int lastVisibleItem;
    public int previousTotal;
    public int totalItemCount;
    public final int visibleThreshold;
    public int visibleItemCount;

    public abstract void onLoadMore(int i);

    public EndlessScrollListener(LinearLayoutManager mLinearLayoutManager) {
        this.loading = true;
        this.visibleThreshold = 1;
        // Paging starts at 2, so the first onLoadMore call asks for page 2.
        this.currentPage = 2;
        this.layoutManager = mLinearLayoutManager;
    }

    // Scroll callback: requests the next page once the end of the list comes near.
    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        this.visibleItemCount = recyclerView.getChildCount();
        this.totalItemCount = this.layoutManager.getItemCount();
        this.lastVisibleItem = this.layoutManager.findLastVisibleItemPosition();
        if (this.loading) {
            int i = this.totalItemCount;
            // A load that adds no items leaves loading set, so no further page is ever requested.
            if (i > this.previousTotal) {
                this.loading = false;
                this.previousTotal = i;
            }
        }
        // For example, 20 items with 5 children shown and last visible position 14 gives 15 <= 15,
        // so the next page is requested.
        if (!this.loading && this.totalItemCount - this.visibleItemCount <= this.lastVisibleItem + this.visibleThreshold) {
            onLoadMore(this.currentPage);
            this.currentPage++;
            this.loading = true;
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
