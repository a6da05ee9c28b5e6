/*
 * Generic RecyclerView adapter base that keeps its items in an ArrayList. It binds each row by
 * handing the holder its position and item, then calling the subclass's bindViewHolder. It also
 * stores one item-action listener for subclasses to pass to their holders.
 */
package app.common.adapter;

import androidx.recyclerview.widget.RecyclerView;

import app.common.holder.BaseViewHolder;

import java.util.ArrayList;

public abstract class BaseListAdapter<S, T extends BaseViewHolder<S>> extends RecyclerView.Adapter {
    public OnItemActionListener<? super S> listener;
    public ArrayList<S> items;

    public BaseListAdapter() {
        this.items = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        BaseViewHolder baseViewHolder = (BaseViewHolder) viewHolder;
        Object item;
        // A position at or beyond the list size binds a null item instead of throwing, so
        // bindViewHolder can receive null.
        if (position < this.items.size()) {
            item = this.items.get(position);
        } else {
            item = null;
        }
        // The position and item are set first, so they are already current on the holder when
        // bindViewHolder runs.
        baseViewHolder.itemPosition = position;
        baseViewHolder.item = item;
        bindViewHolder((T) baseViewHolder, (S) item);
    }

    public abstract void bindViewHolder(T holder, S item);

    public final void addItem(S item) {
        this.items.add(item);
        // Notifies with the appended index; for a list that grows from 2 to
        // 3 items it passes 2.
        notifyItemInserted(this.items.size() - 1);
    }

    public void addItems(ArrayList<S> dataList) {
        // Each item is appended and notified on its own, so adding three items sends three insert
        // notifications.
        for (S item : dataList) {
            addItem(item);
        }
    }

    public final void clearItems() {
        this.items.clear();
        notifyDataSetChanged();
    }

    public final OnItemActionListener<S> getListener() {
        return (OnItemActionListener<S>) this.listener;
    }

    /**
     * setOnItemActionListener, setListener and attachListener all assign the same field, so the
     * last call wins.
     */
    public final void setOnItemActionListener(OnItemActionListener<? super S> onItemActionListener) {
        this.listener = onItemActionListener;
    }

    public final void setListener(OnItemActionListener<? super S> onItemActionListener) {
        this.listener = onItemActionListener;
    }

    public final void attachListener(OnItemActionListener<? super S> onItemActionListener) {
        this.listener = onItemActionListener;
    }
}
