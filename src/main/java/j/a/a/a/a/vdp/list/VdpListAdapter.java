/*
 * Shows a paged list of VdpDto rows grouped under headers by jenis. createItemViewHolder inflates
 * item_vdp_list into a VdpViewHolder that carries the adapter's item listener. For a non-null dto,
 * bindViewHolder sets header visibility by comparing jenis with the previous item. It shows the
 * absen status text and colours it for three known values, fills the title, clue, start and end
 * dates and created date, and sets a VdpClickListener on the whole row.
 */
package j.a.a.a.a.vdp.list;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import app.common.adapter.OnItemActionListener;
import app.common.adapter.PagingAdapter;

import kotlin.text.StringsKt;

import id.co.fenbetec.absenku.R;
import id.co.fenbetec.absenku.data.model.local.VdpDto;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.common.holder.BaseViewHolder;

public final class VdpListAdapter extends PagingAdapter {

    public VdpListAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLoadingLayoutRes() {
        return R.layout.layout_loading_adapter;
    }

    @Override
    public BaseViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        OnItemActionListener listener = this.getListener();
        View inflateView = d1.a.a.a.a.I(parent, R.layout.item_vdp_list, parent, false, "LayoutInflater.from(pare\u2026_vdp_list, parent, false)");
        return new VdpListAdapter.VdpViewHolder(listener, inflateView);
    }

    @Override
    public void bindViewHolder(BaseViewHolder holder, Object item) {
        VdpDto dto = (VdpDto) item;

        if (holder instanceof VdpListAdapter.VdpViewHolder) {
            VdpListAdapter.VdpViewHolder vdpViewHolder = (VdpListAdapter.VdpViewHolder) holder;

            View itemView = vdpViewHolder.itemView;
            if (dto != null) {
                // the header is shown only where the type changes from the previous row
                String jenis = ((VdpDto) items.get(vdpViewHolder.getAdapterPosition())).getJenis();
                // Row 0 always shows its header; for example, jenis values X, X, Y show headers on
                // rows 0 and 2. jenis is read from items at the holder's adapter position, not
                // from dto.
                if (vdpViewHolder.getAdapterPosition() == 0) {
                    LinearLayoutCompat viewHead = itemView.findViewById(R.id.view_header);
                    viewHead.setVisibility(View.VISIBLE);
                    AppCompatTextView lblToday = itemView.findViewById(R.id.lbl_today);
                    lblToday.setText(jenis);
                } else {
                    // Intrinsics.areEqual treats two null jenis values as equal, so the later row
                    // hides its header. Every branch sets visibility because recycled rows keep
                    // their last state.
                    if (Intrinsics.areEqual(jenis, ((VdpDto) items.get(vdpViewHolder.getAdapterPosition() - 1)).getJenis())) {
                        LinearLayoutCompat viewHead = itemView.findViewById(R.id.view_header);
                        viewHead.setVisibility(View.GONE);
                    } else {
                        LinearLayoutCompat viewHead = itemView.findViewById(R.id.view_header);
                        viewHead.setVisibility(View.VISIBLE);
                        AppCompatTextView lblToday = itemView.findViewById(R.id.lbl_today);
                        lblToday.setText(jenis);
                    }
                }

                String absen = dto.getAbsen();
                // A null or empty absen clears the status text and skips colouring.
                if (absen == null || absen.length() == 0) {
                    AppCompatTextView lblStatus = itemView.findViewById(R.id.lbl_status);
                    lblStatus.setText("");
                } else {
                    AppCompatTextView lblStatus = itemView.findViewById(R.id.lbl_status);
                    lblStatus.setText(dto.getAbsen());

                    String absens = dto.getAbsen();

                    // colour the status label by attendance state
                    String upAbsen = absens.toUpperCase();
                    // Upper-casing makes matching ignore case, so "hadir" becomes "HADIR" and gets
                    // colorPrimary. Each branch checks the hash first and then confirms with
                    // equals: BELUM HADIR maps to neon_carrot and TIDAK HADIR to carmine_pink. Any
                    // other value sets no colour here, and the label keeps its current one.
                    int hashCode = upAbsen.hashCode();
                    if (hashCode == -523860811) {
                        if (upAbsen.equals("BELUM HADIR")) {
                            d1.a.a.a.a.Q(itemView, R.color.neon_carrot, (AppCompatTextView) itemView.findViewById(R.id.lbl_status));
                        }
                    } else {
                        if (hashCode == 7957197) {
                            if (upAbsen.equals("TIDAK HADIR")) {
                                d1.a.a.a.a.Q(itemView, R.color.carmine_pink, (AppCompatTextView) itemView.findViewById(R.id.lbl_status));
                            }
                        } else {
                            if (hashCode == 68497620) {
                                if (upAbsen.equals("HADIR")) {
                                    d1.a.a.a.a.Q(itemView, R.color.colorPrimary, (AppCompatTextView) itemView.findViewById(R.id.lbl_status));
                                }
                            }
                        }
                    }
                }

                AppCompatTextView lblName = itemView.findViewById(R.id.lbl_name);
                String title = dto.getTitle();
                // The title is trimmed of leading and trailing whitespace, and a null title sets
                // the label to null.
                lblName.setText(title != null ? StringsKt.trim(title).toString() : null);

                AppCompatTextView lblReason = itemView.findViewById(R.id.lbl_reason);
                lblReason.setText(dto.getClue());

                AppCompatTextView lblStartEndDate = itemView.findViewById(R.id.lbl_start_end_date);
                // Shows the start and end dates joined by " - "; StringBuilder.append writes a
                // null date as the text null.
                lblStartEndDate.setText(d1.a.a.a.a.J(lblStartEndDate,
                        "itemView.lbl_start_end_date").
                        append(dto.getStartDate()).
                        append(" - ").
                        append(dto.getEndDate()).
                        toString());

                AppCompatTextView lblInsertDate = itemView.findViewById(R.id.lbl_insert_date);
                lblInsertDate.setText(dto.getCreatedDate());

                // A new listener on each bind replaces the previous one, so a recycled row reports
                // its current dto.
                vdpViewHolder.itemView.setOnClickListener(new VdpClickListener(dto, itemView, vdpViewHolder, dto));
            }
        }
    }

    public final class VdpViewHolder extends BaseViewHolder<VdpDto> {
        public VdpViewHolder(OnItemActionListener<? super VdpDto> listener, View itemView) {
            super(listener, itemView);
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }
}
