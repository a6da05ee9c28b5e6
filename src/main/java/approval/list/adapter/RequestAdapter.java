/*
 * Binds each SubmissionDto into a request row with the same type header, subject, reason, date and
 * insert-date handling as ApprovalAdapter, but without a photo. It recognises more status codes
 * (approved, paid, canceled, pending, rejected, waiting) and shows a delete icon except for
 * canceled items. For PA items it shows the approver name in place of the date range. Each bind
 * attaches a new RequestClickListener holding the row's dto, and createItemViewHolder gives each
 * RequestViewHolder the adapter's listener for that click listener to call.
 */
package approval.list.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.media.session.MediaSessionCompat;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import app.common.adapter.OnItemActionListener;
import app.common.adapter.PagingAdapter;
import app.util.helpers.CommonHelpers;

import app.common.holder.BaseViewHolder;

import kotlin.text.StringsKt;

import id.co.fenbetec.absenku.R;
import id.co.fenbetec.absenku.data.model.local.SubmissionDto;

import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class RequestAdapter extends PagingAdapter {
    static {
        new RequestAdapter.RequestAdapterCompanion(null);
    }

    @Override
    public void bindViewHolder(final BaseViewHolder holder, final Object data) {
        // The cast comes before any check, so data must be a SubmissionDto or null; a null dto
        // skips the bind and leaves the views as they were.
        SubmissionDto dto = (SubmissionDto)data;
        // Throws if holder is null; holders of other types fall through the instanceof test and
        // are left untouched.
        Intrinsics.checkParameterIsNotNull(holder, "holder");

        if (holder instanceof RequestAdapter.RequestViewHolder) {
            RequestAdapter.RequestViewHolder viewHolder = (RequestAdapter.RequestViewHolder)holder;
            final View view = viewHolder.itemView;
            if (dto != null) {
                // The group header is shown only where the type differs from the previous item
                final String tittleToday = ((SubmissionDto)RequestAdapter.this.items.get(viewHolder.getAdapterPosition())).getJenis();
                // For example, types X, Y, Y at positions 0 to 2 show headers at 0 and 1 and none
                // at 2. The GONE branch resets recycled rows that showed a header before.
                if (viewHolder.getAdapterPosition() == 0) {
                    ((LinearLayoutCompat) view.findViewById(R.id.view_header)).setVisibility(View.VISIBLE);
                    ((AppCompatTextView) view.findViewById(R.id.lbl_today)).setText(tittleToday);
                } else if (!Intrinsics.areEqual(tittleToday, ((SubmissionDto)RequestAdapter.this.items.get(viewHolder.getAdapterPosition() - 1)).getJenis())) {
                    ((LinearLayoutCompat) view.findViewById(R.id.view_header)).setVisibility(View.VISIBLE);
                    ((AppCompatTextView) view.findViewById(R.id.lbl_today)).setText(tittleToday);
                } else {
                    ((LinearLayoutCompat) view.findViewById(R.id.view_header)).setVisibility(View.GONE);
                }

                // A null approve value is treated as empty, so the null branch below shows the
                // waiting label.
                String approve = dto.getApprove();
                if (approve == null) {
                    approve = "";
                }
                ((AppCompatImageView) view.findViewById(R.id.img_delete)).setVisibility(View.VISIBLE);

                // Codes longer than one character are shown verbatim in the colour from getColor.
                // Color.parseColor throws IllegalArgumentException for an unparsable string, so
                // such items need a form such as #RRGGBB. The delete icon stays visible on this
                // path.
                if (approve.length() > 1) {
                    ((AppCompatTextView) view.findViewById(R.id.lbl_status)).setText(dto.getApprove());
                    ((AppCompatTextView) view.findViewById(R.id.lbl_status)).setTextColor(Color.parseColor(dto.getColor()));
                } else {
                    // Read again from dto so a null value skips the switch and takes the else
                    // branch.
                    String status = dto.getApprove();
                    if (status != null) {
                        // A code that matches none of the cases falls through to the waiting state
                        switch (status.hashCode()) {
                            case 65:
                                if (status.equals("A")) {
                                    CommonHelpers.setTextFromResource((AppCompatTextView) view.findViewById(R.id.lbl_status), "itemView.lbl_status", (View) view, R.string.label_approved);
                                    CommonHelpers.setTextColorFromResource(view, R.color.colorPrimary, (AppCompatTextView) view.findViewById(R.id.lbl_status));
                                    break;
                                }
                            // Paid shares the approved colour; only the label differs.
                            case 66:
                                if (status.equals("B")) {
                                    CommonHelpers.setTextFromResource((AppCompatTextView) view.findViewById(R.id.lbl_status), "itemView.lbl_status", (View) view, R.string.label_paid);
                                    CommonHelpers.setTextColorFromResource(view, R.color.colorPrimary, (AppCompatTextView) view.findViewById(R.id.lbl_status));
                                    break;
                                }
                            case 67:
                                if (status.equals("C")) {
                                    CommonHelpers.setTextFromResource((AppCompatTextView) view.findViewById(R.id.lbl_status), "itemView.lbl_status", (View) view, R.string.label_canceled);
                                    // Only the canceled state hides the delete icon; it is made
                                    // visible again before the status is bound, so a recycled
                                    // row that was canceled shows it for other states.
                                    CommonHelpers.setTextColorFromResource(view, R.color.carmine_pink, (AppCompatTextView) view.findViewById(R.id.lbl_status));
                                    ((AppCompatImageView) view.findViewById(R.id.img_delete)).setVisibility(View.GONE);
                                    break;
                                }
                            // Pending uses the same colour as waiting but its own label.
                            case 80:
                                if (status.equals("P")) {
                                    CommonHelpers.setTextFromResource((AppCompatTextView) view.findViewById(R.id.lbl_status), "itemView.lbl_status", (View) view, R.string.label_pending);
                                    CommonHelpers.setTextColorFromResource(view, R.color.neon_carrot, (AppCompatTextView) view.findViewById(R.id.lbl_status));
                                    break;
                                }
                            case 82:
                                if (status.equals("R")) {
                                    CommonHelpers.setTextFromResource((AppCompatTextView) view.findViewById(R.id.lbl_status), "itemView.lbl_status", (View) view, R.string.label_rejected);
                                    CommonHelpers.setTextColorFromResource(view, R.color.carmine_pink, (AppCompatTextView) view.findViewById(R.id.lbl_status));
                                    break;
                                }
                            case 87:
                                if (status.equals("W")) {
                                    CommonHelpers.setTextFromResource((AppCompatTextView) view.findViewById(R.id.lbl_status), "itemView.lbl_status", (View) view, R.string.label_waiting);
                                    CommonHelpers.setTextColorFromResource(view, R.color.neon_carrot, (AppCompatTextView) view.findViewById(R.id.lbl_status));
                                    break;
                                }
                            default:
                                CommonHelpers.setTextFromResource((AppCompatTextView) view.findViewById(R.id.lbl_status), "itemView.lbl_status", (View) view, R.string.label_waiting);
                                CommonHelpers.setTextColorFromResource(view, R.color.neon_carrot, (AppCompatTextView) view.findViewById(R.id.lbl_status));
                        }
                    } else {
                        CommonHelpers.setTextFromResource((AppCompatTextView) view.findViewById(R.id.lbl_status), "itemView.lbl_status", (View) view, R.string.label_waiting);
                        CommonHelpers.setTextColorFromResource(view, R.color.neon_carrot, (AppCompatTextView) view.findViewById(R.id.lbl_status));
                    }
                }

                String code = dto.getCode();
                // The check is case-sensitive and handles null: a null or lowercase code takes the
                // else branch. The name label is hidden there, so a recycled PA row does not keep
                // showing a name.
                if (StringsKt.equals(code,"PA", false)) {
                    ((AppCompatTextView) view.findViewById(R.id.lbl_start_end_date)).setVisibility(View.GONE);
                    ((AppCompatTextView) view.findViewById(R.id.lbl_nama)).setVisibility(View.VISIBLE);
                    ((AppCompatTextView) view.findViewById(R.id.lbl_nama)).setText(MediaSessionCompat.U(dto.getApproverName()," "));
                } else {
                    ((AppCompatTextView) view.findViewById(R.id.lbl_start_end_date)).setVisibility(View.VISIBLE);
                    ((AppCompatTextView) view.findViewById(R.id.lbl_nama)).setVisibility(View.GONE);
                }

                ((AppCompatTextView) view.findViewById(R.id.lbl_name)).setText(dto.getPerihal());
                CommonHelpers.setReasonText((AppCompatTextView) view.findViewById(R.id.lbl_reason), "itemView.lbl_reason", dto);
                AppCompatTextView startEndDate = (AppCompatTextView) view.findViewById(R.id.lbl_start_end_date);
                // The range is built even when hidden for PA items. For example, start S and end E
                // give "S - E".
                startEndDate.setText(CommonHelpers.createBuilderForView(startEndDate, "itemView.lbl_start_end_date").append(dto.getStartDate()).append(" - ").append(dto.getEndDate()).toString());
                ((AppCompatTextView) view.findViewById(R.id.lbl_insert_date)).setText(dto.getTglInsert());

                // A fresh listener per bind ties the click to this row's dto rather than to
                // whichever item the view showed before.
                viewHolder.itemView.setOnClickListener(new RequestClickListener(dto, view, viewHolder, dto));
                Unit unit = Unit.INSTANCE;
            }
        }
    }

    @Override
    public BaseViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkParameterIsNotNull(parent, "parent");
        // Each holder carries the adapter's listener, which RequestClickListener reads when a row
        // is tapped.
        return new RequestViewHolder(RequestAdapter.this.getListener(), CommonHelpers.inflateView(parent, R.layout.item_request_list, parent, false, "LayoutInflater.from(pare…uest_list, parent, false)"));
    }

    @Override
    public int getLoadingLayoutRes() {
        // Uses the same loading layout as ApprovalAdapter.
        return R.layout.layout_loading_adapter;
    }

    public RequestAdapter(Context context) {
        super(context);
        Intrinsics.checkParameterIsNotNull(context, "context");
    }

    /**
     * An inner class, so each holder references its adapter. It adds only null checks on top of
     * BaseViewHolder.
     */
    public final class RequestViewHolder extends BaseViewHolder<SubmissionDto> {
        public RequestViewHolder(OnItemActionListener<? super SubmissionDto> listener, View itemView) {
            super(listener, itemView);
            Intrinsics.checkParameterIsNotNull(listener, "listener");
            Intrinsics.checkParameterIsNotNull(itemView, "itemView");
        }
    }

    public static final class RequestAdapterCompanion {
        private RequestAdapterCompanion() {
        }

        public RequestAdapterCompanion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
