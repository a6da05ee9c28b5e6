/*
 * Shows queued attendance records in a paging list. createItemViewHolder inflates one row per
 * item. bindViewHolder reformats the record's date and time strings through DateUtils and picks
 * the work-mode icon and the check-in or check-out label. A click on a row goes to the holder's
 * listener through PresensiItemClickListener. Loading rows use the layout from
 * getLoadingLayoutRes.
 */
package taldetix.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.DefaultConstructorMarker;

import id.co.fenbetec.absenku.R;
import id.co.fenbetec.absenku.data.model.local.PresensiV1Dto;

import app.common.adapter.OnItemActionListener;
import app.common.adapter.PagingAdapter;
import app.util.DateUtils;

import app.common.holder.BaseViewHolder;

/**
 * Recyclerview adapter for displaying list of {@link PresensiV1Dto}
 */
public final class PresensiAdapter extends PagingAdapter {
    static {
        // The static block creates a Companion and keeps no reference to it.
        new Companion(null);
    }

    public PresensiAdapter(Context context) {
        super(context);
    }

    @Override
    public int getItemViewType(int position) {
        // Returns PagingAdapter's view type unchanged.
        return super.getItemViewType(position);
    }

    @Override
    public void bindViewHolder(BaseViewHolder holder, Object data) {
        PresensiV1Dto dto = (PresensiV1Dto) data;
        // A holder that is not a PresensiViewHolder is left unbound, and so is a null item.
        if (holder instanceof PresensiViewHolder) {
            PresensiViewHolder viewHolder = (PresensiViewHolder) holder;
            View itemView = viewHolder.itemView;
            if (dto != null) {
                dto.getId();
                DateUtils dateUtils = DateUtils.instance;

                TextView lblDate = (AppCompatTextView) itemView.findViewById(R.id.lbl_date);
                // The tanggal pattern puts the month first, so the day of the month shown here
                // comes from the middle field of the string.
                lblDate.setText(dateUtils.convertDate(dto.getTanggal(), "MM-dd-yyyy", "dd"));

                TextView lblDay = (AppCompatTextView) itemView.findViewById(R.id.lbl_day);
                // Pattern E yields the short weekday name, which is upper-cased for the label.
                String day = dateUtils.convertDate(dto.getTanggal(), "MM-dd-yyyy", "E").toUpperCase();
                lblDay.setText(day);

                TextView lblTime = (AppCompatTextView) itemView.findViewById(R.id.lbl_time);
                // waktu is a full timestamp in a different pattern from tanggal. Only the 24-hour
                // hour and minute are kept, so the seconds are dropped.
                lblTime.setText(dateUtils.convertDate(dto.getWaktu(), "yyyy-MM-dd HH:mm:ss", "HH:mm"));

                AppCompatTextView lblMonthYear = (AppCompatTextView) itemView.findViewById(R.id.lbl_month_year);
                // The month label is the full month name and the four-digit year joined by one
                // space, both taken from tanggal.
                lblMonthYear.setText(new StringBuilder()
                        .append(dateUtils.convertDate(dto.getTanggal(), "MM-dd-yyyy", "MMMM"))
                        .append(" ")
                        .append(dateUtils.convertDate(dto.getTanggal(), "MM-dd-yyyy", "yyyy"))
                        .toString());

                String wfhWfo = dto.getWfhWfo();
                // Only the exact string "1" selects the office icon. Any other value, null
                // included, shows the home icon. Calling equals on the literal keeps a null field
                // from throwing.
                if ("1".equals(wfhWfo)) {
                    ((AppCompatImageView) itemView.findViewById(R.id.img_wfh_wfo))
                            .setImageResource(R.drawable.icon_small_wfo_blue);
                } else {
                    ((AppCompatImageView) itemView.findViewById(R.id.img_wfh_wfo))
                            .setImageResource(R.drawable.icon_small_wfh_blue);
                }

                String inOut = dto.getInOut();
                // The same rule applies here: "1" means check-in, and any other value, null
                // included, means check-out.
                if ("1".equals(inOut)) {
                    ((AppCompatTextView) itemView.findViewById(R.id.lbl_status))
                            .setText(itemView.getContext().getString(R.string.label_checkin));
                } else {
                    ((AppCompatTextView) itemView.findViewById(R.id.lbl_status))
                            .setText(itemView.getContext().getString(R.string.label_checkout));
                }

                // A fresh listener is set on every bind. It replaces the previous item's listener
                // when a holder is recycled, so a click always reports the item bound last.
                viewHolder.itemView.setOnClickListener(new PresensiItemClickListener(dto, itemView, viewHolder, dto));
            }
        }
    }

    @Override
    public BaseViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // With attachToRoot false, the RecyclerView adds the row itself. The adapter's listener
        // goes into the holder, where the click handler later reads it.
        return new PresensiViewHolder(getListener(),
                LayoutInflater.from(parent.getContext()).inflate(R.layout.item_list_sync_attendance, parent, false));
    }

    @Override
    public long getItemId(int position) {
        // Every item reports NO_ID, so the list has no stable ids to match rows across updates.
        return RecyclerView.NO_ID;
    }

    @Override
    public int getLoadingLayoutRes() {
        return R.layout.layout_loading_adapter;
    }

    /**
     * View holder of one attendance item.
     */
    public final class PresensiViewHolder extends BaseViewHolder<PresensiV1Dto> {
        public PresensiViewHolder(OnItemActionListener<? super PresensiV1Dto> listener, View itemView) {
            super(listener, itemView);
        }
    }

    /**
     * Companion has no members. Its private constructor is reached through the marker constructor
     * that the static block calls.
     */
    public static final class Companion {
        private Companion() {}

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
