package app.common.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.common.holder.BaseViewHolder;

/**
 * List adapter that can show a loading indicator row while more pages are fetched.
 */
public abstract class PagingAdapter<T> extends BaseListAdapter {
    public static int VIEW_TYPE_LOADING = 1;
    public static int VIEW_TYPE_ITEM = 2;
    public boolean loading;

    static {
        // Companion holds no state; this creation has no effect beyond constructing it.
        new Companion();
    }

    public PagingAdapter(Context context) {
    }

    public abstract BaseViewHolder<T> createItemViewHolder(ViewGroup parent, int viewType);

    public abstract int getLoadingLayoutRes();

    // While loading, the last row shows the loading indicator.
    @Override
    public int getItemViewType(int position) {
        // Only the last item index is checked, so the loading row reuses the last item's slot
        // instead of adding a row; with an empty list the index is -1 and never matches.
        return (!this.loading || position != this.items.size() - 1) ? VIEW_TYPE_ITEM : VIEW_TYPE_LOADING;
    }

    public final void hideLoadingItem() {
        this.loading = false;
        // Notifies a change of the last slot, so it is refreshed after the loading flag changes.
        notifyItemChanged(getItemCount() - 1);
    }

    public static final class Companion {
        private Companion() {
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder baseViewHolder;
        if (viewType == VIEW_TYPE_LOADING) {
            View inflate = LayoutInflater.from(parent.getContext()).inflate(getLoadingLayoutRes(), parent, false);
            OnItemActionListener<T> listener = getListener();
            // The loading row gets the shared listener but ignores clicks.
            baseViewHolder = new LoadingViewHolder(inflate, listener);
        } else {
            baseViewHolder = createItemViewHolder(parent, viewType);
        }
        return baseViewHolder;
    }

    public final class LoadingViewHolder extends BaseViewHolder<T> {
        public LoadingViewHolder(View itemView, OnItemActionListener<? super T> listener) {
            super(listener, itemView);
        }

        // The loading row ignores clicks.
        @Override
        public void onClick(View v) {
        }
    }

    public final void showLoadingItem() {
        this.loading = true;
        // Refreshes the last slot so the last row redraws as the loading indicator.
        notifyItemChanged(getItemCount() - 1);
    }
}
