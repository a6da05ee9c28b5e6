/*
 * Shows a list of team members, each row with a name label and a clear button.
 * createItemViewHolder inflates item_list_member_disposition with the adapter's listener.
 * bindViewHolder writes the name and attaches a MemberClickListener to btn_clear, and that
 * listener reads the holder's position when tapped rather than when bound.
 */
package app.ui.adapter;

import android.content.Context;
import android.support.v4.media.session.MediaSessionCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import app.common.adapter.OnItemActionListener;
import app.common.adapter.PagingAdapter;
import app.common.holder.BaseViewHolder;
import app.util.helpers.CommonHelpers;

import id.co.fenbetec.absenku.R;
import id.co.fenbetec.absenku.data.model.local.TeamsDto;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class MemberDispositionAdapter extends PagingAdapter {
    static {
        new MemberDispositionAdapter.Companion(null);
    }

    @Override
    public BaseViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        return new MemberDispositionAdapter.MemberViewHolder(this.getListener(), CommonHelpers.inflateView(parent, R.layout.item_list_member_disposition, parent, false, "LayoutInflater.from(pare\u2026sposition, parent, false)"));
    }

    @Override
    public void bindViewHolder(BaseViewHolder holder, Object data) {
        TeamsDto item = (TeamsDto) data;
        if (holder instanceof MemberDispositionAdapter.MemberViewHolder) {
            MemberDispositionAdapter.MemberViewHolder vh = (MemberDispositionAdapter.MemberViewHolder) holder;
            View itemView = vh.itemView;

            // Any exception thrown while binding is caught below and only its message is read.
            // Binding stops at the failing step, and the row keeps what had been set up to that
            // point.
            try {
                String name;
                if (item != null) {
                    TextView nameLabel = (AppCompatTextView) itemView.findViewById(id.co.fenbetec.absenku.R.id.lbl_name);
                    String nama = item.getNama();
                    // A null name leaves name as null, and TextView.setText(null) shows empty
                    // text.
                    if (nama != null) {
                        name = MediaSessionCompat.U(nama, " ");
                    } else {
                        name = null;
                    }

                    nameLabel.setText(name);
                    AppCompatImageView clearButton = (AppCompatImageView) vh.itemView.findViewById(id.co.fenbetec.absenku.R.id.btn_clear);
                    // A new listener replaces the one from the previous bind, so a recycled row
                    // reports the record it now shows.
                    clearButton.setOnClickListener(new MemberClickListener(item, vh, item));
                }
            } catch (Exception e) {
                e.getMessage();
            }

        }
    }

    @Override
    public int getLoadingLayoutRes() {
        return R.layout.layout_loading_adapter;
    }

    public MemberDispositionAdapter(Context context) {
        super(context);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * Inner class tied to its adapter instance; it only fixes the record type to TeamsDto.
     */
    public final class MemberViewHolder extends BaseViewHolder<TeamsDto> {
        public MemberViewHolder(OnItemActionListener<? super TeamsDto> listener, View itemView) {
            super(listener, itemView);
        }
    }
}
