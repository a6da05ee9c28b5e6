package app.common.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.common.adapter.OnItemActionListener;

/**
 * Base of the app's list rows. The adapter stores the bound position and item here
 * (BaseListAdapter); a tap on the row reports the item to the listener with type 0, unless a
 * subclass overrides onClick.
 */
public abstract class BaseViewHolder<T> extends RecyclerView.ViewHolder implements View.OnClickListener {

    /**
     * Registering the holder itself lets a subclass change tap handling by overriding onClick
     * alone.
     */
    public final OnItemActionListener<? super T> listener;
    public int itemPosition;
    public T item;

    public BaseViewHolder(OnItemActionListener<? super T> listener, View itemView) {
        super(itemView);
        this.listener = listener;
        itemView.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Holders built with a null listener ignore taps instead of throwing.
        if (listener != null) {
            listener.onItemAction(itemPosition, item, 0, view, null, false);
        }
    }
}
