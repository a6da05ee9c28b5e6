/*
 * Binds submission rows and sets up a click listener on each one. A row shows a type header, an
 * approval status, subject, reason, date range, insert date and photo. The header appears only on
 * the first row of each run of equal getJenis values, so rows group under one header only when the
 * list is ordered by that field. Photos load through Picasso, with PhotoLoadCallback handling the
 * result. Taps go through SubmissionClickListener to the listener given to each holder.
 */
package app.submission.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import id.co.fenbetec.absenku.R;
import id.co.fenbetec.absenku.data.model.local.SubmissionDto;

import app.common.adapter.OnItemActionListener;
import app.common.adapter.PagingAdapter;
import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import app.common.holder.BaseViewHolder;
import app.util.helpers.CommonHelpers;

public final class SubmissionAdapter extends PagingAdapter {

    public SubmissionAdapter(Context context) {
        super(context);
        Intrinsics.checkParameterIsNotNull(context, "context");
    }

    @Override
    public void bindViewHolder(BaseViewHolder holder, Object item) {
        // The cast requires every item to be a SubmissionDto. A null item skips binding entirely,
        // so the row keeps its earlier content.
        SubmissionDto data = (SubmissionDto) item;
        Intrinsics.checkParameterIsNotNull(holder, "holder");
        if (holder instanceof SubmissionViewHolder) {
            final SubmissionViewHolder submissionViewHolder = (SubmissionViewHolder) holder;
            final View itemView = submissionViewHolder.itemView;
            if (data != null) {
                // A header with the type is shown where the type changes from the previous item
                final String it = ((SubmissionDto) submissionViewHolder.adapter.items.get(submissionViewHolder.getAdapterPosition())).getJenis();
                if (submissionViewHolder.getAdapterPosition() == 0) {
                    LinearLayoutCompat view_header = itemView.findViewById(R.id.view_header);
                    Intrinsics.checkExpressionValueIsNotNull(view_header, "itemView.view_header");
                    // Position 0 has no previous row, so its header is always shown. The value 0
                    // is View.VISIBLE.
                    view_header.setVisibility(0);
                    AppCompatTextView lbl_today = itemView.findViewById(R.id.lbl_today);
                    Intrinsics.checkExpressionValueIsNotNull(lbl_today, "itemView.lbl_today");
                    lbl_today.setText(it);
                } else if (Intrinsics.areEqual(it, ((SubmissionDto) submissionViewHolder.adapter.items.get(submissionViewHolder.getAdapterPosition() - 1)).getJenis())) {
                    // The type matches the previous item, so the header is hidden (8 is
                    // View.GONE). Example: types X, X, Y show headers on rows 0 and 2 only.
                    // areEqual also counts two null types as equal.
                    LinearLayoutCompat view_header2 = itemView.findViewById(R.id.view_header);
                    Intrinsics.checkExpressionValueIsNotNull(view_header2, "itemView.view_header");
                    view_header2.setVisibility(8);
                } else {
                    LinearLayoutCompat view_header3 = itemView.findViewById(R.id.view_header);
                    Intrinsics.checkExpressionValueIsNotNull(view_header3, "itemView.view_header");
                    view_header3.setVisibility(0);
                    AppCompatTextView lbl_today2 = itemView.findViewById(R.id.lbl_today);
                    Intrinsics.checkExpressionValueIsNotNull(lbl_today2, "itemView.lbl_today");
                    lbl_today2.setText(it);
                }
                // A null code, or any code other than A, W or R, leaves lbl_status with its old
                // text and colour. On a recycled row, that is the previous item's status.
                final String approve = data.getApprove();
                if (approve != null) {
                    // The switch tests the string hash first and then confirms with equals, since
                    // different strings can share a hash. The numbers compared are the hashes of
                    // the one-letter codes.
                    int hashCode = approve.hashCode();
                    // A shows label_approved in colorPrimary, W shows label_waiting in
                    // neon_carrot, and R shows label_rejected in carmine_pink.
                    if (hashCode == 65) {
                        if (approve.equals("A")) {
                            CommonHelpers.setTextFromResource((AppCompatTextView) itemView.findViewById(R.id.lbl_status), "itemView.lbl_status", itemView, R.string.label_approved);
                            CommonHelpers.setTextColorFromResource(itemView, R.color.colorPrimary, (AppCompatTextView) itemView.findViewById(R.id.lbl_status));
                        }
                    } else if (hashCode != 82) {
                        if (hashCode == 87 && approve.equals("W")) {
                            CommonHelpers.setTextFromResource((AppCompatTextView) itemView.findViewById(R.id.lbl_status), "itemView.lbl_status", itemView, R.string.label_waiting);
                            CommonHelpers.setTextColorFromResource(itemView, R.color.neon_carrot, (AppCompatTextView) itemView.findViewById(R.id.lbl_status));
                        }
                    } else if (approve.equals("R")) {
                        CommonHelpers.setTextFromResource((AppCompatTextView) itemView.findViewById(R.id.lbl_status), "itemView.lbl_status", itemView, R.string.label_rejected);
                        CommonHelpers.setTextColorFromResource(itemView, R.color.carmine_pink, (AppCompatTextView) itemView.findViewById(R.id.lbl_status));
                    }
                }
                AppCompatTextView lbl_name = itemView.findViewById(R.id.lbl_name);
                Intrinsics.checkExpressionValueIsNotNull(lbl_name, "itemView.lbl_name");
                lbl_name.setText(data.getPerihal());
                CommonHelpers.setReasonText((AppCompatTextView) itemView.findViewById(R.id.lbl_reason), "itemView.lbl_reason", data);
                AppCompatTextView lbl_start_end_date = (AppCompatTextView) itemView.findViewById(R.id.lbl_start_end_date);
                // Joins the start and end dates with " - " using a builder obtained for the view.
                lbl_start_end_date.setText(CommonHelpers.createBuilderForView(lbl_start_end_date, "itemView.lbl_start_end_date").append(data.getStartDate()).append(" - ").append(data.getEndDate()).toString());
                AppCompatTextView lbl_insert_date = itemView.findViewById(R.id.lbl_insert_date);
                Intrinsics.checkExpressionValueIsNotNull(lbl_insert_date, "itemView.lbl_insert_date");
                lbl_insert_date.setText(data.getTglInsert());
                String urlPhoto = data.getUrlPhoto();
                // A null or empty URL skips loading and clears any photo left on a recycled row.
                if (urlPhoto == null || urlPhoto.length() == 0) {
                    AppCompatImageView photoView = itemView.findViewById(R.id.img_photo);
                    // The earlier request is cancelled first, so a load started for this recycled
                    // view cannot later overwrite the profile icon.
                    Picasso.get().cancelRequest(photoView);
                    photoView.setImageResource(R.drawable.icon_profile);
                }
                // The flag z is true for an empty string, so this block runs only for a non-empty
                // URL. That is exactly the case the reset branch above does not handle.
                if (urlPhoto != null) {
                    boolean z = true;
                    if (urlPhoto.length() != 0) {
                        z = false;
                    }
                    if (!z) {
                        RequestCreator load = Picasso.get().load(data.getUrlPhoto());
                        AppCompatImageView img_photo = itemView.findViewById(R.id.img_photo);
                        load.into(img_photo, new PhotoLoadCallback(itemView, submissionViewHolder, data));
                    }
                }
                // The listener is rebuilt on every bind, so it carries this row's submission.
                itemView.setOnClickListener(new SubmissionClickListener(data, itemView, submissionViewHolder, data));
                Unit unit = Unit.INSTANCE;
            }
        }
    }

    @Override
    public BaseViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkParameterIsNotNull(parent, "parent");
        // Inflates item_submission_list without attaching it to parent. Each holder gets the
        // adapter's listener, which SubmissionClickListener calls later.
        return new SubmissionViewHolder(getListener(), CommonHelpers.inflateView(parent, R.layout.item_submission_list, parent, false, "LayoutInflater.from(pare…sion_list, parent, false)"));
    }

    @Override
    public int getLoadingLayoutRes() {
        return R.layout.layout_loading_adapter;
    }
    /**
     * Holder for one submission row. Its adapter field gives binding access to the item list for
     * the check against the previous row's type.
     */
    public final class SubmissionViewHolder extends BaseViewHolder<SubmissionDto> {
        // Adapter that created this holder
        final SubmissionAdapter adapter = SubmissionAdapter.this;

        public SubmissionViewHolder(OnItemActionListener<? super SubmissionDto> listener, View itemView) {
            super(listener, itemView);
            Intrinsics.checkParameterIsNotNull(listener, "listener");
            Intrinsics.checkParameterIsNotNull(itemView, "itemView");
        }
    }

    static {
        Companion companion = new Companion(null);
    }

    public static final class Companion {
        private Companion() {
        }
        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }
}
