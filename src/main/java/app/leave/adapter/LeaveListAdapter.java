/*
 * Paging adapter that fills item_leave rows from CutiDetailDto items. Each row gets a title chosen
 * by the item's absence type code, a date reformatted from its date_to value, and its remaining
 * value cut before the first dot. Item rows use LeaveViewHolder, while the loading row uses
 * layout_loading_adapter through PagingAdapter's loading view type.
 */
package app.leave.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import app.common.adapter.OnItemActionListener;
import app.common.adapter.PagingAdapter;
import app.common.holder.BaseViewHolder;
import app.util.DateUtils;
import app.util.helpers.CommonHelpers;

import kotlin.text.StringsKt;
import kotlin.text.StringsKt;

import id.co.fenbetec.absenku.R;
import id.co.fenbetec.absenku.data.model.local.CutiDetailDto;

public final class LeaveListAdapter extends PagingAdapter {
    static {
        new Companion();
    }

    public LeaveListAdapter(Context context) {
        super(context);
    }

    @Override
    public void bindViewHolder(BaseViewHolder baseViewHolder, Object item) {
        CutiDetailDto cutiDetailDto = (CutiDetailDto) item;
        // Only LeaveViewHolder rows are filled, so the loading row's holder is skipped; a null
        // item leaves the row untouched.
        if (baseViewHolder instanceof LeaveViewHolder) {
            View view = ((LeaveViewHolder) baseViewHolder).itemView;
            String number = null;
            if (cutiDetailDto != null) {
                String absenceType = cutiDetailDto.getAbsence_type();
                if (absenceType != null) {
                    // Codes 01, 02 and 03 each pick a title string; any other code, or a null
                    // type, leaves the title text as it was.
                    switch (absenceType) {
                        case "01": {
                            TextView textView3 = (AppCompatTextView) view.findViewById(id.co.fenbetec.absenku.R.id.lbl_title);
                            textView3.setText(view.getContext().getString(R.string.label_cuti_tahunan));
                            break;
                        }
                        case "02": {
                            TextView textView2 = (AppCompatTextView) view.findViewById(id.co.fenbetec.absenku.R.id.lbl_title);
                            textView2.setText(view.getContext().getString(R.string.label_cuti_besar));
                            break;
                        }
                        case "03": {
                            TextView textView = (AppCompatTextView) view.findViewById(id.co.fenbetec.absenku.R.id.lbl_title);
                            textView.setText(view.getContext().getString(R.string.label_cuti_tahunan_perpanjang));
                            break;
                        }
                        default:
                            break;
                    }
                }
                TextView textView4 = (AppCompatTextView) view.findViewById(id.co.fenbetec.absenku.R.id.lbl_exp_date);
                // date_to is parsed with the pattern yyyyMMdd and shown with the pattern MMM dd,
                // yyyy through DateUtils.
                textView4.setText(DateUtils.instance.convertDate(cutiDetailDto.getDate_to(), "yyyyMMdd", "MMM dd, yyyy"));
                TextView textView5 = (AppCompatTextView) view.findViewById(id.co.fenbetec.absenku.R.id.lbl_number);
                String remaining = cutiDetailDto.getRemaining();
                if (remaining != null) {
                    // Keeps the text before the first dot, or all of it when there is no dot, so
                    // "12.5" shows "12" and "7" stays "7"; a null remaining passes null to
                    // setText.
                    String cleaned = StringsKt.substringBefore(remaining, ".", remaining);
                    if (cleaned != null) {
                        number = StringsKt.replace(cleaned, ".", "", false);
                    }
                }
                textView5.setText(number);
            }
        }
    }

    @Override
    public BaseViewHolder createItemViewHolder(ViewGroup viewGroup, int viewType) {
        // Ignores viewType and inflates item_leave into the parent without attaching it, passing
        // the listener that is current at this moment to the new holder.
        return new LeaveViewHolder(getListener(),
                CommonHelpers.inflateView(viewGroup, R.layout.item_leave, viewGroup, false,
                "LayoutInflater.from(pare\u2026tem_leave, parent, false)"));
    }

    @Override
    public int getLoadingLayoutRes() {
        // Supplies the layout that PagingAdapter inflates for its loading row.
        return R.layout.layout_loading_adapter;
    }

    public static final class Companion {
        private Companion() {
        }
    }

    /**
     * Adds no binding of its own; its views are filled by bindViewHolder above.
     */
    public final class LeaveViewHolder extends BaseViewHolder<CutiDetailDto> {
        public LeaveViewHolder(OnItemActionListener<? super CutiDetailDto> listener, View itemView) {
            super(listener, itemView);
        }
    }
}
