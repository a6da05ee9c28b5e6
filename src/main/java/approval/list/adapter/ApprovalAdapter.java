/*
 * Binds each SubmissionDto of a paged list into an approval row. The row shows a type header, a
 * status label, the subject, reason, requester, date range, insert date and a photo.
 * bindViewHolder compares the row's type with the previous entry in the adapter's items, so list
 * order decides where headers appear. Photos load through Picasso, and a PhotoLoadCallback adjusts
 * the image view once the load finishes. Each bind attaches a fresh ApprovalClickListener, which
 * reaches the listener that createItemViewHolder handed to ApprovalViewHolder.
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

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import kotlin.text.StringsKt;

import id.co.fenbetec.absenku.R;
import id.co.fenbetec.absenku.data.model.local.SubmissionDto;

import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Item storage comes from PagingAdapter; bindViewHolder reads the inherited items field directly
 * rather than only the data argument.
 */
public final class ApprovalAdapter extends PagingAdapter {
    static {
        new ApprovalAdapter.ApprovalAdapterCompanion(null);
    }

    @Override
    public void bindViewHolder(final BaseViewHolder holder, final Object data) {
        // The cast comes before any check, so data must be a SubmissionDto or null. A null dto
        // skips the whole bind and leaves the views as the previous item left them.
        SubmissionDto dto = (SubmissionDto)data;
        // Throws if holder is null; a holder of any other type is ignored by the instanceof test
        // below.
        Intrinsics.checkParameterIsNotNull(holder, "holder");

        if (holder instanceof ApprovalViewHolder) {
            final ApprovalViewHolder viewHolder = (ApprovalViewHolder)holder;
            final View view = viewHolder.itemView;
            if (dto != null) {
                // The group header is shown only where the type differs from the previous item
                final String tittleToday = ((SubmissionDto)ApprovalAdapter.this.items.get(viewHolder.getAdapterPosition())).getJenis();
                // For example, types X, X, Y at positions 0, 1 and 2 show a header at 0 (always)
                // and at 2, and none at 1. The GONE branch is needed because rows are recycled;
                // without it, a reused view would keep its earlier header.
                if (viewHolder.getAdapterPosition() == 0) {
                    ((LinearLayoutCompat) view.findViewById(R.id.view_header)).setVisibility(View.VISIBLE);
                    ((AppCompatTextView) view.findViewById(R.id.lbl_today)).setText(tittleToday);
                } else if (!Intrinsics.areEqual(tittleToday, ((SubmissionDto)ApprovalAdapter.this.items.get(viewHolder.getAdapterPosition() - 1)).getJenis())) {
                    ((LinearLayoutCompat) view.findViewById(R.id.view_header)).setVisibility(View.VISIBLE);
                    ((AppCompatTextView) view.findViewById(R.id.lbl_today)).setText(tittleToday);
                } else {
                    ((LinearLayoutCompat) view.findViewById(R.id.view_header)).setVisibility(View.GONE);
                }

                // A null approve value is treated as empty, so it reaches the waiting state below.
                String approve = dto.getApprove();
                if (approve == null) {
                    approve = "";
                }

                // Codes longer than one character are shown as they are, in the colour from
                // getColor. Color.parseColor throws IllegalArgumentException for a string it
                // cannot parse, so such items need a form such as #RRGGBB.
                if (approve.length() > 1){
                    ((AppCompatTextView) view.findViewById(R.id.lbl_status)).setText(dto.getApprove());
                    ((AppCompatTextView) view.findViewById(R.id.lbl_status)).setTextColor(Color.parseColor(dto.getColor()));
                }else {
                    // Read again from dto rather than from approve, so a null value reaches the
                    // else branch here instead of the switch.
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
                // The comparison is case-sensitive, so a null or lowercase code leaves the date
                // range visible. The range text is still filled in below when hidden.
                if (StringsKt.equals(code,"PA", false)) {
                    ((AppCompatTextView) view.findViewById(R.id.lbl_start_end_date)).setVisibility(View.GONE);
                } else {
                    ((AppCompatTextView) view.findViewById(R.id.lbl_start_end_date)).setVisibility(View.VISIBLE);
                }

                ((AppCompatTextView) view.findViewById(R.id.lbl_name)).setText(dto.getPerihal());
                CommonHelpers.setReasonText((AppCompatTextView) view.findViewById(R.id.lbl_reason), "itemView.lbl_reason", dto);
                ((AppCompatTextView) view.findViewById(R.id.lbl_requestor)).setText(MediaSessionCompat.U(dto.getApproverName()," "));

                AppCompatTextView startEndDate = (AppCompatTextView) view.findViewById(R.id.lbl_start_end_date);
                startEndDate.setText(CommonHelpers.createBuilderForView(startEndDate, "itemView.lbl_start_end_date").append(dto.getStartDate()).append(" - ").append(dto.getEndDate()).toString());

                ((AppCompatTextView) view.findViewById(R.id.lbl_insert_date)).setText(dto.getTglInsert());

                String urlPhoto = dto.getUrlPhoto();
                // No photo request is made for a null or empty URL; the row's image is cleared instead.
                if (urlPhoto != null && urlPhoto.length() != 0) {
                    // Passing a callback to into() lets PhotoLoadCallback set or clear padding
                    // after the load succeeds or fails.
                    RequestCreator request = Picasso.get().load(dto.getUrlPhoto());
                    View itemView = viewHolder.itemView;
                    Intrinsics.checkExpressionValueIsNotNull(itemView, "itemView");
                    request.into((AppCompatImageView) itemView.findViewById(R.id.img_photo), new PhotoLoadCallback(view, viewHolder, dto));
                } else {
                    // Cancels any load still pending for this recycled ImageView, so a photo
                    // requested for an earlier item cannot arrive later and replace the profile
                    // icon.
                    Picasso.get().cancelRequest((AppCompatImageView) view.findViewById(R.id.img_photo));
                    ((AppCompatImageView) view.findViewById(R.id.img_photo)).setImageResource(R.drawable.icon_profile);
                }

                // A new listener per bind captures this row's dto, so a recycled view never
                // reports the item it showed before.
                viewHolder.itemView.setOnClickListener(new ApprovalClickListener(dto, view, viewHolder, dto));
                Unit unit = Unit.INSTANCE;
            }
        }
    }

    @Override
    public BaseViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkParameterIsNotNull(parent, "parent");
        // The holder receives the adapter's listener, and ApprovalClickListener later reads it
        // back from the holder.
        return new ApprovalViewHolder(ApprovalAdapter.this.getListener(), CommonHelpers.inflateView(parent, R.layout.item_approval_list, parent, false, "LayoutInflater.from(pare…oval_list, parent, false)"));
    }

    @Override
    public int getLoadingLayoutRes() {
        return R.layout.layout_loading_adapter;
    }

    public ApprovalAdapter(Context context) {
        super(context);
        Intrinsics.checkParameterIsNotNull(context, "context");
    }

    /**
     * An inner class, so each holder keeps a reference to its adapter. It adds only null checks to
     * BaseViewHolder.
     */
    public final class ApprovalViewHolder extends BaseViewHolder<SubmissionDto> {
        public ApprovalViewHolder(OnItemActionListener<? super SubmissionDto> listener, View itemView) {
            super(listener, itemView);
            Intrinsics.checkParameterIsNotNull(listener, "listener");
            Intrinsics.checkParameterIsNotNull(itemView, "itemView");
        }
    }

    public static final class ApprovalAdapterCompanion {
        private ApprovalAdapterCompanion() {
        }

        public ApprovalAdapterCompanion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
