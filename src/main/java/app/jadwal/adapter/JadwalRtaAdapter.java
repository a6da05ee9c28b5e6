/*
 * Fills rows of item_jadwal_rta_list from JadwalRtaDto records. Each row shows the status name,
 * office name, date and description, and the status text is tinted with the record's color. Rows
 * are grouped by jenis: a row shows the view_header strip with its jenis in lbl_today only when it
 * is first or when its jenis differs from the row before it in items. For each jenis to get a
 * single header, the list must therefore arrive ordered by jenis. Each bound row gets a
 * JadwalRtaClickListener that reports taps through the holder's listener.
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

public final class JadwalRtaAdapter extends PagingAdapter<JadwalRtaDto> {

    public JadwalRtaAdapter(Context context) {
        super(context);
        Intrinsics.checkParameterIsNotNull(context, "context");
    }

    @Override
    public void bindViewHolder(BaseViewHolder holder, Object row) {
        JadwalRtaDto item = (JadwalRtaDto) row;
        Intrinsics.checkParameterIsNotNull(holder, "holder");
        if (holder instanceof JadwalRtaViewHolder) {
            JadwalRtaViewHolder vh = (JadwalRtaViewHolder) holder;
            if (item != null) {
                View itemView = vh.itemView;
                // The jenis is read from items at the holder's adapter position rather than from
                // item, so both must refer to the same record. The previous record is read the
                // same way, one index lower.
                String strCompare = ((JadwalRtaDto) items.get(vh.getAdapterPosition())).getJenis();
                // Every branch sets the header visibility explicitly because a recycled row keeps
                // whatever visibility its last bind left. Example: jenis values A, A, B at
                // positions 0, 1 and 2 give header A at 0, no header at 1 because it equals the
                // previous A, and header B at 2.
                if (vh.getAdapterPosition() == 0) {
                    Intrinsics.checkExpressionValueIsNotNull(itemView, "itemView");
                    LinearLayoutCompat aboutModeView = (LinearLayoutCompat) itemView.findViewById(R.id.view_header);
                    Intrinsics.checkExpressionValueIsNotNull(aboutModeView, "itemView.view_header");
                    aboutModeView.setVisibility(View.VISIBLE);
                    TextView textView = (AppCompatTextView) itemView.findViewById(R.id.lbl_today);
                    Intrinsics.checkExpressionValueIsNotNull(textView, "itemView.lbl_today");
                    textView.setText(strCompare);
                } else if (Intrinsics.areEqual(strCompare, ((JadwalRtaDto) items.get(vh.getAdapterPosition() - 1)).getJenis())) {
                    // This branch runs when the jenis matches the previous row's by
                    // Intrinsics.areEqual, which is null-safe, so two consecutive null values also
                    // match and the second row hides its header.
                    Intrinsics.checkExpressionValueIsNotNull(itemView, "itemView");
                    LinearLayoutCompat aboutModeView2 = (LinearLayoutCompat) itemView.findViewById(R.id.view_header);
                    Intrinsics.checkExpressionValueIsNotNull(aboutModeView2, "itemView.view_header");
                    aboutModeView2.setVisibility(View.GONE);
                } else {
                    // A jenis different from the previous row starts a new group, so the header
                    // shows again with the new value.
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
                // Next, the status text is tinted through Color.parseColor, which throws
                // IllegalArgumentException for a string it cannot parse. getColor must therefore
                // hold a valid color string, such as one in #RRGGBB form, for the bind to finish.
                textView6.setText(item.getDescription());
                ((AppCompatTextView) itemView.findViewById(R.id.lbl_status)).setTextColor(Color.parseColor(item.getColor()));
                // The listener is replaced on each bind so that a recycled row reports the record
                // it now shows.
                vh.itemView.setOnClickListener(new JadwalRtaClickListener(item, vh, item));
                Unit unit = Unit.INSTANCE;
            }
        }
    }

    @Override
    public BaseViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkParameterIsNotNull(parent, "parent");
        // The row is inflated without attaching it to parent, since RecyclerView adds it; the
        // holder receives the adapter's listener from getListener.
        return new JadwalRtaViewHolder(getListener(), CommonHelpers.inflateView(parent, R.layout.item_jadwal_rta_list, parent, false, "LayoutInflater.from(pare\u2026_rta_list, parent, false)"));
    }

    @Override
    public int getLoadingLayoutRes() {
        return R.layout.layout_loading_adapter;
    }

    public final class JadwalRtaViewHolder extends BaseViewHolder<JadwalRtaDto> {
        public JadwalRtaViewHolder(OnItemActionListener<? super JadwalRtaDto> listener, View itemView) {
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
