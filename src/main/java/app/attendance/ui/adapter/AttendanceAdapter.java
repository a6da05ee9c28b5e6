/*
 * Binds AttendanceDto records to rows of a paged list, choosing per record between two blocks held
 * in one item view. A record with a non-empty keterangan shows the holiday block with date, day
 * and that text. Any other record shows the normal block with check-in, check-out, duration, an
 * offline marker and an icon picked from wfh_wfo. createItemViewHolder inflates the row and gives
 * it the adapter's listener, and bindViewHolder fills it on every bind, so it must reset each view
 * an earlier record may have changed.
 */
package app.attendance.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import app.common.adapter.OnItemActionListener;
import app.common.adapter.PagingAdapter;
import app.common.holder.BaseViewHolder;
import app.util.helpers.CommonHelpers;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import id.co.fenbetec.absenku.R;
import id.co.fenbetec.absenku.data.model.local.AttendanceDto;
import id.co.fenbetec.absenku.widget.ButtonLoading;

import unnamed.f;

/**
 * PagingAdapter provides the paging; this subclass supplies the loading layout, the row layout and
 * the binding.
 */
public final class AttendanceAdapter extends PagingAdapter<AttendanceDto> {

    public AttendanceAdapter(Context context) {
        super(context);
        Intrinsics.checkParameterIsNotNull(context, "context");
    }

    @Override
    public int getLoadingLayoutRes() {
        return R.layout.layout_loading_adapter;
    }

    @Override
    public BaseViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkParameterIsNotNull(parent, "parent");
        // The current listener is captured when the row is created. AttendanceViewHolder rejects
        // null, so a listener has to be set on the adapter before the first row is created.
        OnItemActionListener<? super AttendanceDto> listener = getListener();
        // The inflated row holds both the holiday and the normal blocks, and bindViewHolder shows
        // one of them.
        View inflateView = CommonHelpers.inflateView(parent, R.layout.item_list_attendance, parent, false, "LayoutInflater.from(pare…ttendance, parent, false)");
        return new AttendanceViewHolder(listener, inflateView);
    }

    @Override
    public void bindViewHolder(BaseViewHolder holder, Object item) {
        // The cast runs before any check, so an item that is not an AttendanceDto throws
        // ClassCastException. A null item passes the cast and is skipped below.
        AttendanceDto attendanceDto = (AttendanceDto) item;
        Intrinsics.checkParameterIsNotNull(holder, "holder");
        // Holders of other types and null records are left as they were.
        if (holder instanceof AttendanceViewHolder) {
            View itemView = ((AttendanceViewHolder) holder).itemView;
            if (attendanceDto != null) {
                attendanceDto.getId();
                String keterangan = attendanceDto.getKeterangan();
                // A non-null keterangan of non-zero length selects the holiday block. Null or zero
                // length selects the normal block.
                if (keterangan != null && keterangan.length() != 0) {
                    String jadwal_Kerja = attendanceDto.getJadwal_Kerja();
                    // The hash test only short-circuits and equals decides. Exactly "0" gives
                    // carmine_pink; any other value, null included, gives saintpatrickblue.
                    if (jadwal_Kerja != null && jadwal_Kerja.hashCode() == 48 && jadwal_Kerja.equals("0")) {
                        Intrinsics.checkExpressionValueIsNotNull(itemView, "itemView");
                        CommonHelpers.setTextColorFromResource(itemView, R.color.carmine_pink, (AppCompatTextView) itemView.findViewById(R.id.lbl_date_line));
                    } else {
                        Intrinsics.checkExpressionValueIsNotNull(itemView, "itemView");
                        CommonHelpers.setTextColorFromResource(itemView, R.color.saintpatrickblue, (AppCompatTextView) itemView.findViewById(R.id.lbl_date_line));
                    }
                    String hari = attendanceDto.getHari();
                    if (hari != null && hari.hashCode() == 82476 && hari.equals("")) {
                        Intrinsics.checkExpressionValueIsNotNull(itemView, "itemView");
                        CommonHelpers.setTextColorFromResource(itemView, R.color.carmine_pink, (AppCompatTextView) itemView.findViewById(R.id.lbl_day_line));
                    } else {
                        Intrinsics.checkExpressionValueIsNotNull(itemView, "itemView");
                        CommonHelpers.setTextColorFromResource(itemView, R.color.colorPrimary, (AppCompatTextView) itemView.findViewById(R.id.lbl_day_line));
                    }
                    // Both blocks get their visibility set in each branch because holders are
                    // reused. Without this, a row last bound to a normal record would keep
                    // view_normal showing.
                    Intrinsics.checkExpressionValueIsNotNull(itemView, "itemView");
                    ((LinearLayoutCompat) itemView.findViewById(R.id.view_normal)).setVisibility(View.GONE);
                    Intrinsics.checkExpressionValueIsNotNull(itemView, "itemView");
                    ((LinearLayoutCompat) itemView.findViewById(R.id.view_holiday)).setVisibility(View.VISIBLE);
                    Intrinsics.checkExpressionValueIsNotNull(itemView, "itemView");
                    AppCompatTextView lbl_date_line = (AppCompatTextView) itemView.findViewById(R.id.lbl_date_line);
                    Intrinsics.checkExpressionValueIsNotNull(lbl_date_line, "itemView.lbl_date_line");
                    // The holiday block fills only date, day and keterangan. The normal block's
                    // fields keep whatever they last held but stay hidden with view_normal.
                    lbl_date_line.setText(attendanceDto.getTanggal());
                    Intrinsics.checkExpressionValueIsNotNull(itemView, "itemView");
                    AppCompatTextView lbl_day_line = (AppCompatTextView) itemView.findViewById(R.id.lbl_day_line);
                    Intrinsics.checkExpressionValueIsNotNull(lbl_day_line, "itemView.lbl_day_line");
                    lbl_day_line.setText(attendanceDto.getHari());
                    Intrinsics.checkExpressionValueIsNotNull(itemView, "itemView");
                    AppCompatTextView lbl_desc = (AppCompatTextView) itemView.findViewById(R.id.lbl_desc);
                    Intrinsics.checkExpressionValueIsNotNull(lbl_desc, "itemView.lbl_desc");
                    lbl_desc.setText(attendanceDto.getKeterangan());
                } else {
                    Intrinsics.checkExpressionValueIsNotNull(itemView, "itemView");
                    ((LinearLayoutCompat) itemView.findViewById(R.id.view_holiday)).setVisibility(View.GONE);
                    Intrinsics.checkExpressionValueIsNotNull(itemView, "itemView");
                    ((LinearLayoutCompat) itemView.findViewById(R.id.view_normal)).setVisibility(View.VISIBLE);
                    Intrinsics.checkExpressionValueIsNotNull(itemView, "itemView");
                    // The normal block's text fields are filled straight from the DTO getters,
                    // with no null checks at this level.
                    AppCompatTextView lbl_date = (AppCompatTextView) itemView.findViewById(R.id.lbl_date);
                    Intrinsics.checkExpressionValueIsNotNull(lbl_date, "itemView.lbl_date");
                    lbl_date.setText(attendanceDto.getTanggal());
                    Intrinsics.checkExpressionValueIsNotNull(itemView, "itemView");
                    AppCompatTextView lbl_day = (AppCompatTextView) itemView.findViewById(R.id.lbl_day);
                    Intrinsics.checkExpressionValueIsNotNull(lbl_day, "itemView.lbl_day");
                    lbl_day.setText(attendanceDto.getHari());
                    Intrinsics.checkExpressionValueIsNotNull(itemView, "itemView");
                    AppCompatTextView lbl_checkin = (AppCompatTextView) itemView.findViewById(R.id.lbl_checkin);
                    Intrinsics.checkExpressionValueIsNotNull(lbl_checkin, "itemView.lbl_checkin");
                    lbl_checkin.setText(attendanceDto.getJam_Masuk());
                    Intrinsics.checkExpressionValueIsNotNull(itemView, "itemView");
                    AppCompatTextView lbl_checkout = (AppCompatTextView) itemView.findViewById(R.id.lbl_checkout);
                    Intrinsics.checkExpressionValueIsNotNull(lbl_checkout, "itemView.lbl_checkout");
                    lbl_checkout.setText(attendanceDto.getJam_Keluar());
                    Intrinsics.checkExpressionValueIsNotNull(itemView, "itemView");
                    AppCompatTextView lbl_working = (AppCompatTextView) itemView.findViewById(R.id.lbl_working);
                    Intrinsics.checkExpressionValueIsNotNull(lbl_working, "itemView.lbl_working");
                    lbl_working.setText(attendanceDto.getLama());
                    Boolean isOffline = attendanceDto.isOffline();
                    // A normal record must carry isOffline. throwNpe throws NullPointerException
                    // when it is null, which stops binding partway through the row.
                    if (isOffline == null) {
                        Intrinsics.throwNpe();
                    }
                    // img_sync_offline is set in both branches, so a recycled row does not keep
                    // the marker of its previous record.
                    if (isOffline) {
                        Intrinsics.checkExpressionValueIsNotNull(itemView, "itemView");
                        AppCompatImageView img_sync_offline = (AppCompatImageView) itemView.findViewById(R.id.img_sync_offline);
                        Intrinsics.checkExpressionValueIsNotNull(img_sync_offline, "itemView.img_sync_offline");
                        img_sync_offline.setVisibility(View.VISIBLE);
                    } else {
                        Intrinsics.checkExpressionValueIsNotNull(itemView, "itemView");
                        AppCompatImageView img_sync_offline2 = (AppCompatImageView) itemView.findViewById(R.id.img_sync_offline);
                        Intrinsics.checkExpressionValueIsNotNull(img_sync_offline2, "itemView.img_sync_offline");
                        img_sync_offline2.setVisibility(View.GONE);
                    }
                    // The comparison is case-sensitive because ignoreCase is false. When
                    // getJam_Keluar equals "cekot", btn_checkout_column replaces the checkout time
                    // column; otherwise the column shows and the button hides.
                    if (StringsKt.equals(attendanceDto.getJam_Keluar(), "cekot", false)) {
                        Intrinsics.checkExpressionValueIsNotNull(itemView, "itemView");
                        ((LinearLayoutCompat) itemView.findViewById(R.id.view_checkout_column)).setVisibility(View.GONE);
                        Intrinsics.checkExpressionValueIsNotNull(itemView, "itemView");
                        ((ButtonLoading) itemView.findViewById(R.id.btn_checkout_column)).setVisibility(View.VISIBLE);
                    } else {
                        Intrinsics.checkExpressionValueIsNotNull(itemView, "itemView");
                        ((LinearLayoutCompat) itemView.findViewById(R.id.view_checkout_column)).setVisibility(View.VISIBLE);
                        Intrinsics.checkExpressionValueIsNotNull(itemView, "itemView");
                        ((ButtonLoading) itemView.findViewById(R.id.btn_checkout_column)).setVisibility(View.GONE);
                    }
                    // Applies the same "0" test as the holiday block, this time to lbl_date of the
                    // normal block.
                    String jadwal_Kerja2 = attendanceDto.getJadwal_Kerja();
                    if (jadwal_Kerja2 != null && jadwal_Kerja2.hashCode() == 48 && jadwal_Kerja2.equals("0")) {
                        Intrinsics.checkExpressionValueIsNotNull(itemView, "itemView");
                        CommonHelpers.setTextColorFromResource(itemView, R.color.carmine_pink, (AppCompatTextView) itemView.findViewById(R.id.lbl_date));
                    } else {
                        Intrinsics.checkExpressionValueIsNotNull(itemView, "itemView");
                        CommonHelpers.setTextColorFromResource(itemView, R.color.saintpatrickblue, (AppCompatTextView) itemView.findViewById(R.id.lbl_date));
                    }
                    String hari2 = attendanceDto.getHari();
                    if (hari2 != null && hari2.hashCode() == 82476 && hari2.equals("")) {
                        Intrinsics.checkExpressionValueIsNotNull(itemView, "itemView");
                        CommonHelpers.setTextColorFromResource(itemView, R.color.carmine_pink, (AppCompatTextView) itemView.findViewById(R.id.lbl_day));
                    } else {
                        Intrinsics.checkExpressionValueIsNotNull(itemView, "itemView");
                        CommonHelpers.setTextColorFromResource(itemView, R.color.colorPrimary, (AppCompatTextView) itemView.findViewById(R.id.lbl_day));
                    }
                    Intrinsics.checkExpressionValueIsNotNull(itemView, "itemView");
                    CommonHelpers.setTextColorFromResource(itemView, R.color.colorPrimary, (AppCompatTextView) itemView.findViewById(R.id.lbl_day));
                    Intrinsics.checkExpressionValueIsNotNull(itemView, "itemView");
                    // Check-in, check-out and working time always get saintpatrickblue in the
                    // normal block. lbl_working sets the color through Resources.getColor instead
                    // of the helper.
                    CommonHelpers.setTextColorFromResource(itemView, R.color.saintpatrickblue, (AppCompatTextView) itemView.findViewById(R.id.lbl_checkin));
                    Intrinsics.checkExpressionValueIsNotNull(itemView, "itemView");
                    CommonHelpers.setTextColorFromResource(itemView, R.color.saintpatrickblue, (AppCompatTextView) itemView.findViewById(R.id.lbl_checkout));
                    Intrinsics.checkExpressionValueIsNotNull(itemView, "itemView");
                    ((AppCompatTextView) itemView.findViewById(R.id.lbl_working)).setTextColor(itemView.getResources().getColor(R.color.saintpatrickblue));
                    String wfh_wfo = attendanceDto.getWfh_wfo();
                    // Only exactly "1" selects icon_small_wfo_blue. Null or any other value shows
                    // icon_small_wfh_blue.
                    if (wfh_wfo != null && wfh_wfo.hashCode() == 49 && wfh_wfo.equals("1")) {
                        ((AppCompatImageView) itemView.findViewById(R.id.img_wfh_wfo)).setImageResource(R.drawable.icon_small_wfo_blue);
                    } else {
                        ((AppCompatImageView) itemView.findViewById(R.id.img_wfh_wfo)).setImageResource(R.drawable.icon_small_wfh_blue);
                    }
                }
                // These listeners are attached for both blocks and replace any listener on a
                // recycled row, so clicks carry the record bound last. The three f instances
                // differ only in their first argument: 0 for the whole row, 1 for
                // btn_checkout_column and 2 for view_sync.
                itemView.setOnClickListener(new f(0, attendanceDto, itemView, holder, attendanceDto));
                Intrinsics.checkExpressionValueIsNotNull(itemView, "itemView");
                ((ButtonLoading) itemView.findViewById(R.id.btn_checkout_column)).setOnClickListener(new f(1, attendanceDto, itemView, holder, attendanceDto));
                Intrinsics.checkExpressionValueIsNotNull(itemView, "itemView");
                ((LinearLayoutCompat) itemView.findViewById(R.id.view_sync)).setOnClickListener(new f(2, attendanceDto, itemView, holder, attendanceDto));
            }
        }
    }

    /**
     * Inner class with no fields of its own. It passes the listener and view to BaseViewHolder,
     * and both checks throw on null.
     */
    public final class AttendanceViewHolder extends BaseViewHolder<AttendanceDto> {
        public AttendanceViewHolder(OnItemActionListener<? super AttendanceDto> listener, View itemView) {
            super(listener, itemView);
            Intrinsics.checkParameterIsNotNull(listener, "listener");
            Intrinsics.checkParameterIsNotNull(itemView, "itemView");
        }
    }

    /**
     * Companion has no members. The static initializer builds one instance and keeps no reference
     * to it.
     */
    public static final class Companion {
        private Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    static {
        new Companion(null);
    }
}
