/*
 * Lists team members with a name, a jabatan and a checkbox for selecting them.
 * createItemViewHolder inflates item_list_team_disposition with the adapter's listener.
 * bindViewHolder writes both labels, sets the checkbox from the record's check flag and attaches a
 * TeamCheckListener that writes later changes back to that record. The selection therefore lives
 * in the TeamsDto objects rather than in the views, so it survives row recycling.
 */
package app.ui.adapter;

import android.content.Context;
import android.support.v4.media.session.MediaSessionCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;

import app.common.adapter.OnItemActionListener;
import app.common.adapter.PagingAdapter;
import app.common.holder.BaseViewHolder;
import app.util.helpers.CommonHelpers;

import id.co.fenbetec.absenku.R;
import id.co.fenbetec.absenku.data.model.local.TeamsDto;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class TeamDispositionAdapter extends PagingAdapter {
    static {
        new TeamDispositionAdapter.Companion(null);
    }

    @Override
    public BaseViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        return new TeamDispositionAdapter.TeamDispositionViewHolder(this.getListener(), CommonHelpers.inflateView(parent, R.layout.item_list_team_disposition, parent, false, "LayoutInflater.from(pare\u2026sposition, parent, false)"));
    }

    @Override
    public void bindViewHolder(BaseViewHolder holder, Object data) {
        TeamsDto item = (TeamsDto) data;
        if (holder instanceof TeamDispositionAdapter.TeamDispositionViewHolder) {
            TeamDispositionAdapter.TeamDispositionViewHolder vh = (TeamDispositionAdapter.TeamDispositionViewHolder) holder;
            View itemView = vh.itemView;

            // Any exception during binding is caught below and its message discarded. The row
            // keeps what was set before the failing step.
            try {
                String text;
                String value;
                // In the checkbox steps below, a null isCheck() counts as unchecked through
                // Boolean.TRUE.equals. Without removing the old listener first, setChecked would
                // call setCheck on the record the row showed before. Attaching the new listener
                // only after setChecked means binding never reports a change for the record now
                // shown.
                if (item != null) {
                    TextView label = (AppCompatTextView) itemView.findViewById(id.co.fenbetec.absenku.R.id.lbl_nama);
                    value = item.getNama();
                    // A null name or jabatan gives null text, which TextView shows as empty.
                    if (value != null) {
                        text = MediaSessionCompat.U(value, " ");
                    } else {
                        text = null;
                    }

                    label.setText(text);
                    label = (AppCompatTextView) vh.itemView.findViewById(id.co.fenbetec.absenku.R.id.lbl_jabatan);
                    value = item.getJabatan();
                    if (value != null) {
                        text = MediaSessionCompat.U(value, " ");
                    } else {
                        text = null;
                    }

                    label.setText(text);
                    // The old listener is removed first so that a recycled checkbox does not report to it
                    ((AppCompatCheckBox) vh.itemView.findViewById(id.co.fenbetec.absenku.R.id.chk)).setOnCheckedChangeListener(null);
                    ((AppCompatCheckBox) vh.itemView.findViewById(id.co.fenbetec.absenku.R.id.chk)).setChecked(Boolean.TRUE.equals(item.isCheck()));
                    ((AppCompatCheckBox) vh.itemView.findViewById(id.co.fenbetec.absenku.R.id.chk)).setOnCheckedChangeListener(new TeamCheckListener(item, vh, item));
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

    public TeamDispositionAdapter(Context context) {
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
     * Inner class bound to its adapter; TeamCheckListener reads its listener field and adapter
     * position.
     */
    public final class TeamDispositionViewHolder extends BaseViewHolder<TeamsDto> {
        public TeamDispositionViewHolder(OnItemActionListener<? super TeamsDto> listener, View itemView) {
            super(listener, itemView);
        }
    }
}
