/*
 * Binds office records into rows of a paging list, so each row shows the record's location and
 * reports the record to the adapter's listener when tapped. createItemViewHolder inflates the row
 * layout and wraps it in an OfficeViewHolder that carries the adapter's listener. bindViewHolder
 * then fills that holder from one OfficeDto and attaches an OfficeClickListener. Loading rows use
 * the shared loading layout from getLoadingLayoutRes.
 */
package app.office.adapter;

import android.content.Context;
import android.support.v4.media.session.MediaSessionCompat;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import app.common.adapter.OnItemActionListener;
import app.common.adapter.PagingAdapter;

import id.co.fenbetec.absenku.R;
import id.co.fenbetec.absenku.data.model.local.OfficeDto;

import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;

import app.common.holder.BaseViewHolder;

import app.util.helpers.CommonHelpers;

public final class OfficeAdapter extends PagingAdapter {
    public static final class OfficeCompanion {
        private OfficeCompanion() {
        }

        public OfficeCompanion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    /**
     * Holds one inflated row together with the item listener that the click handler reads when the
     * row is tapped.
     */
    public final class OfficeViewHolder extends BaseViewHolder<OfficeDto> {
        public OfficeViewHolder(OnItemActionListener<? super OfficeDto> onItemActionListener, View view) {
            super(onItemActionListener, view);
        }
    }

    static {
        new OfficeCompanion(null);
    }

    public OfficeAdapter(Context context) {
        super(context);
    }

    @Override
    public void bindViewHolder(BaseViewHolder baseViewHolder, Object obj) {
        OfficeDto officeDto = (OfficeDto) obj;
        // Only OfficeViewHolder instances with a non-null item are filled, so loading rows and
        // null items bind nothing.
        if (baseViewHolder instanceof OfficeViewHolder) {
            OfficeViewHolder officeViewHolder = (OfficeViewHolder) baseViewHolder;
            View view = officeViewHolder.itemView;
            if (officeDto != null) {
                // Any exception while looking up or filling views is caught here, so one failed
                // bind leaves that row partly filled but does not stop the list.
                try {
                    AppCompatTextView appCompatTextView = (AppCompatTextView) view.findViewById(R.id.lbl_name);
                    String location = officeDto.getLocation();
                    // A null location clears the label; otherwise the location and a single space
                    // go to MediaSessionCompat.U, and its result is shown.
                    appCompatTextView.setText(location != null ? MediaSessionCompat.U(location, " ") : null);
                    // The click listener goes on the row's view_root layout rather than on
                    // itemView. A new listener is set on each bind, so a recycled row reports the
                    // record it now shows.
                    View view2 = officeViewHolder.itemView;
                    ((LinearLayoutCompat) view2.findViewById(R.id.view_root)).setOnClickListener(new OfficeClickListener(officeDto, officeViewHolder, officeDto));
                    Unit unit = Unit.INSTANCE;
                } catch (Exception e) {
                    String.valueOf(e.getMessage());
                }
            }
        }
    }

    @Override
    public BaseViewHolder createItemViewHolder(ViewGroup viewGroup, int i) {
        // Inflates item_list_pegawai without attaching it to the parent. The view type i is
        // ignored, so every item row uses this one layout.
        return new OfficeViewHolder(getListener(), CommonHelpers.inflateView(viewGroup, R.layout.item_list_pegawai, viewGroup, false, "LayoutInflater.from(pare\u2026t_pegawai, parent, false)"));
    }

    @Override
    public int getLoadingLayoutRes() {
        return R.layout.layout_loading_adapter;
    }
}
