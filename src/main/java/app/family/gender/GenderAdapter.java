/*
 * Binds a list of plain strings into rows of item_list_gender on top of PagingAdapter, which
 * supplies the listener and uses the shared loading layout for its loading row. Each bound row
 * shows its string in the lbl text view. It also gets a GenderClickListener that forwards the
 * string and the row position through the holder's listener.
 */
package app.family.gender;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;

import id.co.fenbetec.absenku.R;

import app.common.adapter.OnItemActionListener;
import app.common.adapter.PagingAdapter;

import app.common.holder.BaseViewHolder;

public final class GenderAdapter extends PagingAdapter {

        static {
            new Companion();
        }

        public GenderAdapter(Context context) {
            super(context);
        }

        @Override
        public int getLoadingLayoutRes() {
            return R.layout.layout_loading_adapter;
        }

        @Override
        public BaseViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
            return new GenderViewHolder(getListener(), LayoutInflater.from(parent.getContext()).inflate(R.layout.item_list_gender, parent, false));
        }

        @Override
        public void bindViewHolder(BaseViewHolder holder, Object data) {
            // The cast assumes every non-null data item is a String; any other type throws
            // ClassCastException here.
            String item = (String) data;
            if (holder instanceof GenderViewHolder) {
                final GenderViewHolder viewHolder = (GenderViewHolder) holder;
                View itemView = viewHolder.itemView;

                // A null item leaves the row with whatever text and click listener it kept from a
                // previous binding.
                if (item != null) {
                    AppCompatTextView txt = itemView.findViewById(R.id.lbl);
                    txt.setText(item);

                    viewHolder.itemView.setOnClickListener(new GenderClickListener(item, viewHolder, item));
                }
            }
        }

        public final class GenderViewHolder extends BaseViewHolder<String> {

            public GenderViewHolder(OnItemActionListener<? super String> listener, View itemView) {
                super(listener, itemView);
            }
        }

        public static final class Companion {

            private Companion() {
            }
        }
    }
