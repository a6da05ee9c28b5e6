/*
 * Paged adapter for overtime submissions. createItemViewHolder inflates item_overtime into a
 * SubmissionViewHolder carrying the adapter's listener. bindViewHolder fills the row from a
 * SubmissionDto: status text and color, status description, reason, date range, insert date and
 * approver. It then attaches an OvertimeClickListener that reports row taps through the same
 * listener. Only submissions whose isRequest is true are filled in.
 */
package overtime.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.media.session.MediaSessionCompat;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import id.co.fenbetec.absenku.R;
import id.co.fenbetec.absenku.data.model.local.SubmissionDto;

import app.common.adapter.OnItemActionListener;
import app.common.adapter.PagingAdapter;
import app.common.holder.BaseViewHolder;
import app.util.helpers.CommonHelpers;

public final class OvertimeAdapter extends PagingAdapter {
  static {
    new Companion(null);
  }

  public OvertimeAdapter(Context context) {
    super(context);
    Intrinsics.checkParameterIsNotNull(context, "context");
  }

  @Override
  public void bindViewHolder(BaseViewHolder holder, Object item) {
    // A non-SubmissionDto item throws ClassCastException, while a null item passes and is skipped
    // below.
    SubmissionDto item2 = (SubmissionDto) item;
    Intrinsics.checkParameterIsNotNull(holder, "holder");
    if (holder instanceof SubmissionViewHolder) {
      SubmissionViewHolder dis = (SubmissionViewHolder) holder;
      if (item2 != null) {
        Boolean isRequest = item2.isRequest();
        // isRequest must not be null, or throwNpe raises NullPointerException. When it is false,
        // no view is written and no click listener is set.
        if (isRequest == null) {
          Intrinsics.throwNpe();
          throw null;
        } else if (isRequest.booleanValue()) {
          View view = dis.itemView;
          Intrinsics.checkExpressionValueIsNotNull(view, "itemView");
          AppCompatTextView lbl_status = (AppCompatTextView) view.findViewById(R.id.lbl_status);
          Intrinsics.checkExpressionValueIsNotNull(lbl_status, "itemView.lbl_status");
          lbl_status.setText(item2.getStatusApproval());
          View view2 = dis.itemView;
          Intrinsics.checkExpressionValueIsNotNull(view2, "itemView");
          ((AppCompatTextView) view2.findViewById(R.id.lbl_status)).setTextColor(Color.parseColor(item2.getColor()));
          View view3 = dis.itemView;
          Intrinsics.checkExpressionValueIsNotNull(view3, "itemView");
          AppCompatTextView lbl_name = (AppCompatTextView) view3.findViewById(R.id.lbl_name);
          Intrinsics.checkExpressionValueIsNotNull(lbl_name, "itemView.lbl_name");
          lbl_name.setText(item2.getNamaStatusDescription());
          View itemView = dis.itemView;
          Intrinsics.checkExpressionValueIsNotNull(itemView, "itemView");
          AppCompatTextView lbl_reason = (AppCompatTextView) itemView.findViewById(R.id.lbl_reason);
          CommonHelpers.setReasonText(lbl_reason, "itemView.lbl_reason", item2);
          View itemView2 = dis.itemView;
          Intrinsics.checkExpressionValueIsNotNull(itemView2, "itemView");
          AppCompatTextView lbl_start_end_date = (AppCompatTextView) itemView2.findViewById(R.id.lbl_start_end_date);
          StringBuilder createBuilderForView = CommonHelpers.createBuilderForView(lbl_start_end_date, "itemView.lbl_start_end_date");
          // The start date, " - " and the end date are appended in that order, so the label reads
          // start, dash, end.
          createBuilderForView.append(item2.getStartDate());
          createBuilderForView.append(" - ");
          createBuilderForView.append(item2.getEndDate());
          lbl_start_end_date.setText(createBuilderForView.toString());
          View view4 = dis.itemView;
          Intrinsics.checkExpressionValueIsNotNull(view4, "itemView");
          AppCompatTextView lbl_insert_date = (AppCompatTextView) view4.findViewById(R.id.lbl_insert_date);
          Intrinsics.checkExpressionValueIsNotNull(lbl_insert_date, "itemView.lbl_insert_date");
          lbl_insert_date.setText(item2.getTglInsert());
          View view5 = dis.itemView;
          Intrinsics.checkExpressionValueIsNotNull(view5, "itemView");
          AppCompatTextView lbl_requestor = (AppCompatTextView) view5.findViewById(R.id.lbl_requestor);
          Intrinsics.checkExpressionValueIsNotNull(lbl_requestor, "itemView.lbl_requestor");
          lbl_requestor.setText(MediaSessionCompat.U(item2.getApproverName(), " "));
          // A fresh listener is set on each bind, replacing the one left on a recycled row.
          dis.itemView.setOnClickListener(new OvertimeClickListener(item2, dis, item2));
        }
      }
    }
  }

  @Override
  public BaseViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
    Intrinsics.checkParameterIsNotNull(parent, "parent");
    return new SubmissionViewHolder(getListener(), CommonHelpers.inflateView(parent, R.layout.item_overtime, parent,
        false, "LayoutInflater.from(pare\u2026_overtime, parent, false)"));
  }

  @Override
  public int getLoadingLayoutRes() {
    return R.layout.layout_loading_adapter;
  }


  /**
   * Inner holder typed to SubmissionDto; OvertimeClickListener reads its listener field.
   */
  public final class SubmissionViewHolder extends BaseViewHolder<SubmissionDto> {
    public SubmissionViewHolder(OnItemActionListener<? super SubmissionDto> listener, View itemView) {
      super((OnItemActionListener) listener, itemView);
      Intrinsics.checkParameterIsNotNull(listener, "listener");
      Intrinsics.checkParameterIsNotNull(itemView, "itemView");
    }
  }

  /**
   * Companion with no members; its public constructor ignores the marker and delegates to the
   * private one.
   */
  public static final class Companion {
    private Companion() {
    }

    public Companion(DefaultConstructorMarker marker) {
      this();
    }
  }
}
