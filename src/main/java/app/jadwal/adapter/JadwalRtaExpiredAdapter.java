/*
 * Binds JadwalRtaDto records into item_jadwal_rta_list rows for the expired view. It uses the same
 * header grouping as the other schedule adapters but fills the date label from tanggalExpired and
 * the description from keterangan. A row shows the view_header strip with its jenis when it is the
 * first row or its jenis differs from the previous record in items, so the list should be ordered
 * by jenis. Status text gets the record's status name and color, and taps go through a
 * JadwalRtaExpiredClickListener.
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

public final class JadwalRtaExpiredAdapter extends PagingAdapter<JadwalRtaDto> {

    public JadwalRtaExpiredAdapter(Context context) {
        super(context);
        Intrinsics.checkParameterIsNotNull(context, "context");
    }

    @Override
    public void bindViewHolder(BaseViewHolder holder, Object row) {
        JadwalRtaDto item = (JadwalRtaDto) row;
        Intrinsics.checkParameterIsNotNull(holder, "holder");
        if (holder instanceof JadwalRtaExpiredViewHolder) {
            JadwalRtaExpiredViewHolder vh = (JadwalRtaExpiredViewHolder) holder;
            if (item != null) {
                View itemView = vh.itemView;
                // The jenis is taken from items at the holder's adapter position rather than from
                // item, and the previous row's jenis at one index lower, so the position must
                // index the same record.
                String strCompare = ((JadwalRtaDto) items.get(vh.getAdapterPosition())).getJenis();
                // Each branch sets header visibility because recycled rows carry over their last
                // state. Example: jenis P, P, P, Q gives a header only at positions 0 and 3.
                if (vh.getAdapterPosition() == 0) {
                    Intrinsics.checkExpressionValueIsNotNull(itemView, "itemView");
                    LinearLayoutCompat aboutModeView = (LinearLayoutCompat) itemView.findViewById(R.id.view_header);
                    Intrinsics.checkExpressionValueIsNotNull(aboutModeView, "itemView.view_header");
                    aboutModeView.setVisibility(View.VISIBLE);
                    TextView textView = (AppCompatTextView) itemView.findViewById(R.id.lbl_today);
                    Intrinsics.checkExpressionValueIsNotNull(textView, "itemView.lbl_today");
                    textView.setText(strCompare);
                } else if (Intrinsics.areEqual(strCompare, ((JadwalRtaDto) items.get(vh.getAdapterPosition() - 1)).getJenis())) {
                    // Reached when the jenis equals the previous row's by the null-safe
                    // Intrinsics.areEqual, so two nulls in a row also share one header.
                    Intrinsics.checkExpressionValueIsNotNull(itemView, "itemView");
                    LinearLayoutCompat aboutModeView2 = (LinearLayoutCompat) itemView.findViewById(R.id.view_header);
                    Intrinsics.checkExpressionValueIsNotNull(aboutModeView2, "itemView.view_header");
                    aboutModeView2.setVisibility(View.GONE);
                } else {
                    // A jenis that differs from the previous record opens a new group, so the
                    // header is shown with the new value.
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
                // The date label shows the expiry date here instead of the record's tanggal, as
                // the other schedule adapters use.
                textView5.setText(item.getTanggalExpired());
                TextView textView6 = (AppCompatTextView) itemView.findViewById(R.id.lbl_desc);
                Intrinsics.checkExpressionValueIsNotNull(textView6, "itemView.lbl_desc");
                // Then the status label is tinted by Color.parseColor, which throws
                // IllegalArgumentException if getColor is not a parseable color string.
                textView6.setText(item.getKeterangan());
                ((AppCompatTextView) itemView.findViewById(R.id.lbl_status)).setTextColor(Color.parseColor(item.getColor()));
                // The listener is rebuilt on each bind so that a reused row reports its current
                // record.
                vh.itemView.setOnClickListener(new JadwalRtaExpiredClickListener(item, vh, item));
                Unit unit = Unit.INSTANCE;
            }
        }
    }

    @Override
    public BaseViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkParameterIsNotNull(parent, "parent");
        return new JadwalRtaExpiredViewHolder(getListener(), CommonHelpers.inflateView(parent, R.layout.item_jadwal_rta_list, parent, false, "LayoutInflater.from(pare\u2026_rta_list, parent, false)"));
    }

    @Override
    public int getLoadingLayoutRes() {
        return R.layout.layout_loading_adapter;
    }

    public final class JadwalRtaExpiredViewHolder extends BaseViewHolder<JadwalRtaDto> {
        public JadwalRtaExpiredViewHolder(OnItemActionListener<? super JadwalRtaDto> listener, View itemView) {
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
