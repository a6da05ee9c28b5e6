/*
 * Shows team members by name in item_list_pegawai rows. createItemViewHolder pairs the inflated
 * row with the adapter's listener. bindViewHolder writes the name and puts a TeamClickListener on
 * view_root, so each tap is reported with the bound record and the holder's position at tap time.
 */
package app.ui.adapter;

import android.content.Context;
import android.support.v4.media.session.MediaSessionCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import app.common.adapter.OnItemActionListener;
import app.common.adapter.PagingAdapter;
import app.common.holder.BaseViewHolder;
import app.util.helpers.CommonHelpers;

import id.co.fenbetec.absenku.R;
import id.co.fenbetec.absenku.data.model.local.TeamsDto;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class TeamListAdapter extends PagingAdapter {
    static {
        new TeamListAdapter.Companion(null);
    }

    @Override
    public BaseViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        return new TeamListAdapter.TeamViewHolder(this.getListener(), CommonHelpers.inflateView(parent, R.layout.item_list_pegawai, parent, false, "LayoutInflater.from(pare\u2026t_pegawai, parent, false)"));
    }

    @Override
    public void bindViewHolder(BaseViewHolder holder, Object data) {
        TeamsDto item = (TeamsDto) data;
        if (holder instanceof TeamListAdapter.TeamViewHolder) {
            TeamListAdapter.TeamViewHolder vh = (TeamListAdapter.TeamViewHolder) holder;
            View itemView = vh.itemView;

            // Any exception in this block is caught and its message discarded. The row keeps
            // whatever was set before the failure, and a null record leaves it as it was last
            // bound.
            try {
                String name;
                String nama;
                if (item != null) {
                    TextView nameLabel = (AppCompatTextView) itemView.findViewById(id.co.fenbetec.absenku.R.id.lbl_name);
                    nama = item.getNama();
                    // A null name becomes null text, which TextView shows as empty.
                    if (nama != null) {
                        name = MediaSessionCompat.U(nama, " ");
                    } else {
                        name = null;
                    }

                    nameLabel.setText(name);
                    LinearLayoutCompat root = (LinearLayoutCompat) vh.itemView.findViewById(id.co.fenbetec.absenku.R.id.view_root);
                    // The listener goes on view_root, not on itemView. It is replaced on every
                    // bind so that it carries the record now shown.
                    root.setOnClickListener(new TeamClickListener(item, vh, item));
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

    public TeamListAdapter(Context context) {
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
     * Inner class tied to its adapter; TeamClickListener reads its listener field and adapter
     * position.
     */
    public final class TeamViewHolder extends BaseViewHolder<TeamsDto> {
        public TeamViewHolder(OnItemActionListener<? super TeamsDto> listener, View itemView) {
            super(listener, itemView);
        }
    }
}
