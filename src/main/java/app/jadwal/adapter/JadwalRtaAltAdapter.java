/*
 * Binds JadwalRtaDto records into item_jadwal_rta_list rows with the same layout and fields as the
 * main schedule list: status name, office name, date, description and a status color. A jenis
 * header precedes each run of records that share a jenis. It appears on the first row and on any
 * row whose jenis differs from the record just before it in items, and is hidden otherwise. Taps
 * go through a JadwalRtaAltClickListener bound to the row's record and holder.
 */
package app.jadwal.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.media.session.MediaSessionCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.common.adapter.OnItemActionListener;
import app.common.adapter.PagingAdapter;
import app.common.holder.BaseViewHolder;
import app.util.helpers.CommonHelpers;

import id.co.fenbetec.absenku.R;
import id.co.fenbetec.absenku.data.model.local.JadwalRtaDto;

public final class JadwalRtaAltAdapter extends PagingAdapter<JadwalRtaDto> {

    public JadwalRtaAltAdapter(Context context) {
        super(context);
        Intrinsics.checkParameterIsNotNull(context, "context");
    }

    @Override
    public void bindViewHolder(BaseViewHolder holder, Object row) {
        JadwalRtaDto item = (JadwalRtaDto) row;
        Intrinsics.checkParameterIsNotNull(holder, "holder");
        if (holder instanceof JadwalRtaAltViewHolder) {
            JadwalRtaAltViewHolder vh = (JadwalRtaAltViewHolder) holder;
            if (item != null) {
                View itemView = vh.itemView;
                // The group key comes from items at the adapter position, not from the item
                // parameter, so the two must agree; the record before it is looked up at position
                // minus one.
                String strCompare = ((JadwalRtaDto) items.get(vh.getAdapterPosition())).getJenis();
                // Visibility is set in every branch because holders are reused and would otherwise
                // keep the previous row's header state. Example: jenis X, Y, Y at positions 0 to 2
                // shows header X, then header Y, then no header.
                if (vh.getAdapterPosition() == 0) {
                    Intrinsics.checkExpressionValueIsNotNull(itemView, "itemView");
                    LinearLayoutCompat aboutModeView = (LinearLayoutCompat) itemView.findViewById(R.id.view_header);
                    Intrinsics.checkExpressionValueIsNotNull(aboutModeView, "itemView.view_header");
                    aboutModeView.setVisibility(View.VISIBLE);
                    TextView textView = (AppCompatTextView) itemView.findViewById(R.id.lbl_today);
                    Intrinsics.checkExpressionValueIsNotNull(textView, "itemView.lbl_today");
                    textView.setText(strCompare);
                } else if (Intrinsics.areEqual(strCompare, ((JadwalRtaDto) items.get(vh.getAdapterPosition() - 1)).getJenis())) {
                    // Intrinsics.areEqual compares null-safely, so a null jenis following another
                    // null one counts as the same group and hides the header.
                    Intrinsics.checkExpressionValueIsNotNull(itemView, "itemView");
                    LinearLayoutCompat aboutModeView2 = (LinearLayoutCompat) itemView.findViewById(R.id.view_header);
                    Intrinsics.checkExpressionValueIsNotNull(aboutModeView2, "itemView.view_header");
                    aboutModeView2.setVisibility(View.GONE);
                } else {
                    // The jenis differs from the row above, so this row opens a new group and
                    // shows its header.
                    Intrinsics.checkExpressionValueIsNotNull(itemView, "itemView");
                    LinearLayoutCompat aboutModeView3 = (LinearLayoutCompat) itemView.findViewById(R.id.view_header);
                    Intrinsics.checkExpressionValueIsNotNull(aboutModeView3, "itemView.view_header");
                    aboutModeView3.setVisibility(View.VISIBLE);
                    TextView textView2 = (AppCompatTextView) itemView.findViewById(R.id.lbl_today);
                    Intrinsics.checkExpressionValueIsNotNull(textView2, "itemView.lbl_today");
                    textView2.setText(strCompare);
                }
                TextView textView3 = (AppCompatTextView) itemView.findViewById(R.id.lbl_status);
                Intrinsics.checkExpressionValueIsNotNull(textView3, "itemView.lbl_status");
                textView3.setText(item.getStatusName());
                TextView textView4 = (AppCompatTextView) itemView.findViewById(R.id.lbl_name);
                Intrinsics.checkExpressionValueIsNotNull(textView4, "itemView.lbl_name");
                textView4.setText(MediaSessionCompat.U(item.getNamaKantor(), " "));
                TextView textView5 = (AppCompatTextView) itemView.findViewById(R.id.lbl_tanggal);
                Intrinsics.checkExpressionValueIsNotNull(textView5, "itemView.lbl_tanggal");
                textView5.setText(item.getTanggal());
                TextView textView6 = (AppCompatTextView) itemView.findViewById(R.id.lbl_desc);
                Intrinsics.checkExpressionValueIsNotNull(textView6, "itemView.lbl_desc");
                // After this, Color.parseColor tints the status label and throws
                // IllegalArgumentException on an unparseable string, so the record's color must be
                // a valid color string.
                textView6.setText(item.getDescription());
                ((AppCompatTextView) itemView.findViewById(R.id.lbl_status)).setTextColor(Color.parseColor(item.getColor()));
                // The listener is rebound every time so that a reused row reports its current
                // record and position.
                vh.itemView.setOnClickListener(new JadwalRtaAltClickListener(item, vh, item));
                Unit unit = Unit.INSTANCE;
            }
        }
    }

    @Override
    public BaseViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkParameterIsNotNull(parent, "parent");
        // Inflates the shared schedule row layout with attachToRoot false; RecyclerView attaches
        // the view itself.
        return new JadwalRtaAltViewHolder(getListener(), CommonHelpers.inflateView(parent, R.layout.item_jadwal_rta_list, parent, false, "LayoutInflater.from(pare\u2026_rta_list, parent, false)"));
    }

    @Override
    public int getLoadingLayoutRes() {
        return R.layout.layout_loading_adapter;
    }

    public final class JadwalRtaAltViewHolder extends BaseViewHolder<JadwalRtaDto> {
        public JadwalRtaAltViewHolder(OnItemActionListener<? super JadwalRtaDto> listener, View itemView) {
            super(listener, itemView);
            Intrinsics.checkParameterIsNotNull(listener, "listener");
            Intrinsics.checkParameterIsNotNull(itemView, "itemView");
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    static {
        new Companion(null);
    }
}
