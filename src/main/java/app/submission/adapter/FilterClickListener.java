/*
 * Handles a tap on a filter chip. It records the chip's position as the selection, turns off the
 * first-chip default and paints the tapped view munsell at once. It then asks the adapter to
 * rebind every row so the other chips are repainted. Last, it passes the listener, the position,
 * the chip text and 1 to MediaSessionCompat.A.
 */
package app.submission.adapter;

import android.content.Context;
import android.support.v4.media.session.MediaSessionCompat;
import android.view.View;

import id.co.fenbetec.absenku.R;

import kotlin.jvm.internal.Intrinsics;

public final class FilterClickListener implements View.OnClickListener {
    public final String value;
    public final View view;
    public final FilterAdapter.FilterViewHolder holder;

    @Override
    public final void onClick(View it) {
        // Both fields must be set before notifyDataSetChanged, so that the rebind sees the new
        // selection instead of the first-chip default.
        holder.adapter.selectedPosition = holder.getAdapterPosition();
        holder.adapter.selectionEnabled = false;
        Intrinsics.checkExpressionValueIsNotNull(it, "it");
        Context context = view.getContext();
        Intrinsics.checkExpressionValueIsNotNull(context, "context");
        it.setBackground(context.getResources().getDrawable(R.drawable.bg_rounded_munsell_chip));
        holder.adapter.notifyDataSetChanged();
        // Passes the chosen filter to the item listener as action 1
        FilterAdapter.FilterViewHolder clickedHolder = holder;
        MediaSessionCompat.A(clickedHolder.listener, clickedHolder.getAdapterPosition(), value, 1, null, null, false, 56, null);
    }

    public FilterClickListener(String value, View view, final FilterAdapter.FilterViewHolder holder, String item) {
        this.value = value;
        this.view = view;
        this.holder = holder;
    }
}
