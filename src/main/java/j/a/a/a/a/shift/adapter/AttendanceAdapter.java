/*
 * Paged list adapter that turns attendance records into rows. Each row shows the day of the month,
 * the weekday, the check-in and check-out times cut to five characters, and a note. The date and
 * day are coloured by the work-schedule flag and by a SUN weekday. Holders are created with the
 * adapter's listener. On every bind a new click listener replaces the old one, so a click reports
 * the row's current item and position. The loading row uses a separate layout resource supplied by
 * getLoadingLayoutRes.
 */
package j.a.a.a.a.shift.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import id.co.fenbetec.absenku.R;
import id.co.fenbetec.absenku.data.model.local.AttendanceDto;

import app.common.adapter.OnItemActionListener;
import app.common.adapter.PagingAdapter;
import app.util.DateUtils;
import app.common.holder.BaseViewHolder;
import app.util.helpers.CommonHelpers;

/**
 * Item type is AttendanceDto; PagingAdapter supplies the listener and calls the create and bind
 * hooks below.
 */
public final class AttendanceAdapter extends PagingAdapter<AttendanceDto> {

    // Loads the (empty) companion when the class is initialised.
    static {
        new Companion(null);
    }

    public AttendanceAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkParameterIsNotNull(parent, "parent");
        // Rows inflate item_list_shift. The holder keeps the listener that getListener() returns
        // at creation time, so a listener set later does not reach holders that already exist.
        return new AttendanceViewHolder(getListener(), CommonHelpers.inflateView(parent, R.layout.item_list_shift, parent, false, "LayoutInflater.from(pare\u2026ist_shift, parent, false)"));
    }

    @Override
    public int getLoadingLayoutRes() {
        // Layout used for the paging loading row, kept separate from the item layout.
        return R.layout.layout_loading_adapter;
    }

    @Override
    public void bindViewHolder(BaseViewHolder holder, Object item) {
        // The item is cast before any check. A non-AttendanceDto item throws ClassCastException,
        // while a null item passes through and is skipped below.
        AttendanceDto data = (AttendanceDto) item;
        Intrinsics.checkParameterIsNotNull(holder, "holder");
        Integer checkIn, checkOut;

        // Holders of any other type are left as they are.
        if (holder instanceof AttendanceViewHolder) {
            AttendanceViewHolder attendanceHolder = (AttendanceViewHolder)  holder;
            View view = attendanceHolder.itemView;
            // A null item binds nothing and sets no click listener.
            if (data != null) {
                TextView lbl_date = (AppCompatTextView) view.findViewById(R.id.lbl_date);
                Intrinsics.checkExpressionValueIsNotNull(lbl_date, "itemView.lbl_date");
                // The date is parsed as dd/MM/yyyy and only the day-of-month part is shown; for
                // example, 07/03/2024 becomes 07.
                lbl_date.setText(DateUtils.instance.convertDate(data.getTanggal(), "dd/MM/yyyy", "dd"));

                TextView lbl_day = (AppCompatTextView) view.findViewById(R.id.lbl_day);
                Intrinsics.checkExpressionValueIsNotNull(lbl_day, "itemView.lbl_day");
                lbl_day.setText(data.getHari());

                // A null check-in time makes binding throw a NullPointerException right here,
                // before any time label is set.
                checkIn = data.getJam_Masuk() == null ? null : data.getJam_Masuk().length();
                if (checkIn == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                // Longer times are cut to their first five characters.
                if (checkIn > 5) {
                    TextView lbl_checkin = (AppCompatTextView) view.findViewById(R.id.lbl_checkin);
                    Intrinsics.checkExpressionValueIsNotNull(lbl_checkin, "itemView.lbl_checkin");
                    String jam_Masuk = data.getJam_Masuk();
                    if (jam_Masuk == null) {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                    String jam_Masuk2 = data.getJam_Masuk();
                    if (jam_Masuk2 == null) {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                    // Removing from index 5 to the end keeps the first five characters; for
                    // example, 08:15:00 (length 8) becomes 08:15.
                    lbl_checkin.setText(StringsKt.removeRange(jam_Masuk, 5, jam_Masuk2.length()).toString());
                } else {
                    TextView lbl_checkin2 = (AppCompatTextView) view.findViewById(R.id.lbl_checkin);
                    Intrinsics.checkExpressionValueIsNotNull(lbl_checkin2, "itemView.lbl_checkin");
                    lbl_checkin2.setText(data.getJam_Masuk());
                }

                // As with check-in, a null check-out time throws here, after the date, day and
                // check-in labels are already set.
                checkOut = data.getJam_Keluar() == null ? null : data.getJam_Keluar().length();
                if (checkOut == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }

                // Values of five characters or fewer, such as 17:30, are shown unchanged in the
                // else branch.
                if (checkOut > 5) {
                    TextView lbl_checkout = (AppCompatTextView) view.findViewById(R.id.lbl_checkout);
                    Intrinsics.checkExpressionValueIsNotNull(lbl_checkout, "itemView.lbl_checkout");
                    String jam_Keluar = data.getJam_Keluar();
                    if (jam_Keluar == null) {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                    String jam_Keluar2 = data.getJam_Keluar();
                    if (jam_Keluar2 == null) {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                    lbl_checkout.setText(StringsKt.removeRange(jam_Keluar, 5, jam_Keluar2.length()).toString());
                } else {
                    TextView lbl_checkout2 = (AppCompatTextView) view.findViewById(R.id.lbl_checkout);
                    Intrinsics.checkExpressionValueIsNotNull(lbl_checkout2, "itemView.lbl_checkout");
                    lbl_checkout2.setText(data.getJam_Keluar());
                }

                TextView lbl_keterangan = (AppCompatTextView) view.findViewById(R.id.lbl_keterangan);
                Intrinsics.checkExpressionValueIsNotNull(lbl_keterangan, "itemView.lbl_keterangan");
                lbl_keterangan.setText(data.getKeterangan());

                // A work-schedule value of exactly "0" turns the date red. Any other value,
                // including null, makes it blue.
                if ("0".equals(data.getJadwal_Kerja())) {
                    CommonHelpers.setTextColorFromResource(view, R.color.carmine_pink, (AppCompatTextView) view.findViewById(R.id.lbl_date));
                } else {
                    CommonHelpers.setTextColorFromResource(view, R.color.saintpatrickblue, (AppCompatTextView) view.findViewById(R.id.lbl_date));
                }

                // Only the exact string SUN gets the red day colour; any other case or spelling
                // uses the primary colour.
                if ("SUN".equals(data.getHari())) {
                    CommonHelpers.setTextColorFromResource(view, R.color.carmine_pink, (AppCompatTextView) view.findViewById(R.id.lbl_day));
                } else {
                    CommonHelpers.setTextColorFromResource(view, R.color.colorPrimary, (AppCompatTextView) view.findViewById(R.id.lbl_day));
                }

                ((AppCompatImageView) view.findViewById(R.id.img_checkout)).setImageResource(R.drawable.icon_check_out_small);

                // Both time labels are reset to blue on every bind, whatever the row's state.
                CommonHelpers.setTextColorFromResource(view, R.color.saintpatrickblue, (AppCompatTextView) view.findViewById(R.id.lbl_checkin));

                CommonHelpers.setTextColorFromResource(view, R.color.saintpatrickblue, (AppCompatTextView) view.findViewById(R.id.lbl_checkout));

                // A fresh listener is set on each bind, so a recycled row never keeps a listener
                // for an earlier item.
                attendanceHolder.itemView.setOnClickListener(new AttendanceClickListener(data, view, attendanceHolder, data));
            }
        }
    }

    /**
     * Inner class, so each holder also holds a reference to its adapter. The null checks run only
     * after super has already received both arguments.
     */
    public final class AttendanceViewHolder extends BaseViewHolder<AttendanceDto> {
        public AttendanceViewHolder(OnItemActionListener<? super AttendanceDto> listener,
                                    View itemView) {
            super(listener, itemView);
            Intrinsics.checkParameterIsNotNull(listener, "listener");
            Intrinsics.checkParameterIsNotNull(itemView, "itemView");
        }
    }

    /**
     * Has no members; the static block creates one instance and discards it.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
