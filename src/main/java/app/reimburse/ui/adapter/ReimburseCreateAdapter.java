/*
 * Binds rows of the new-reimburse patient form. Each bind blanks the patient name, receipt date
 * and description fields, sets the cost to "0", and attaches ReimburseDateClickListener instances
 * told apart by a leading code. Only a CreateViewHolder with a non-null ReimburseDto is bound;
 * anything else is left as it was. Field contents never come from the item, which is only handed
 * to the click listeners.
 */
package app.reimburse.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;

import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import id.co.fenbetec.absenku.R;
import id.co.fenbetec.absenku.data.model.local.ReimburseDto;
import id.co.fenbetec.absenku.widget.InputEditText;
import id.co.fenbetec.absenku.widget.InputEditTextIdr;

import app.common.adapter.OnItemActionListener;
import app.common.adapter.PagingAdapter;
import app.common.holder.BaseViewHolder;
import unnamed.ReimburseDateClickListener;

/** Lists the patient forms of a new reimburse. */
public final class ReimburseCreateAdapter extends PagingAdapter {

  public ReimburseCreateAdapter(Context context) {
    super(context);
    Intrinsics.checkParameterIsNotNull(context, "context");
  }

  @Override public void bindViewHolder(BaseViewHolder holder, Object item) {
    // The item must be a ReimburseDto or null; another type throws ClassCastException.
    ReimburseDto dto = (ReimburseDto) item;
    Intrinsics.checkParameterIsNotNull(holder, "holder");
    if (holder instanceof CreateViewHolder) {
      RecyclerView.ViewHolder createViewHolder = (CreateViewHolder) holder;
      View itemView = createViewHolder.itemView;
      if (dto != null) {
        // Rows are recycled, so resetting every field on each bind keeps text typed into one row
        // from showing up in the row that reuses its views.
        Intrinsics.checkExpressionValueIsNotNull(itemView, "itemView");
        ((InputEditText) itemView.findViewById(R.id.txt_patient_name)).setText("");
        View view = createViewHolder.itemView;
        Intrinsics.checkExpressionValueIsNotNull(view, "itemView");
        ((InputEditText) view.findViewById(R.id.txt_patient_name)).setText("");
        View view2 = createViewHolder.itemView;
        Intrinsics.checkExpressionValueIsNotNull(view2, "itemView");
        ((InputEditText) view2.findViewById(R.id.txt_receipt_date)).setText("");
        View view3 = createViewHolder.itemView;
        Intrinsics.checkExpressionValueIsNotNull(view3, "itemView");
        ((TextInputEditText) view3.findViewById(R.id.txt_desc)).setText("");
        // The cost resets to the string "0" rather than to an empty string.
        View view4 = createViewHolder.itemView;
        Intrinsics.checkExpressionValueIsNotNull(view4, "itemView");
        ((InputEditTextIdr) view4.findViewById(R.id.txt_cost)).setText("0");
        // Code 0 goes to the patient-name field, 1 to the receipt-date field and 2 to the
        // view_delete_patient area. The dto is passed in two argument positions, together with the
        // holder.
        View view5 = createViewHolder.itemView;
        Intrinsics.checkExpressionValueIsNotNull(view5, "itemView");
        ((InputEditText) view5.findViewById(R.id.txt_patient_name))
            .setOnClickListener(new ReimburseDateClickListener(0, dto, createViewHolder, dto));
        View view6 = createViewHolder.itemView;
        Intrinsics.checkExpressionValueIsNotNull(view6, "itemView");
        ((InputEditText) view6.findViewById(R.id.txt_receipt_date))
            .setOnClickListener(new ReimburseDateClickListener(1, dto, createViewHolder, dto));
        // A new listener is created on every bind, replacing the one set when these views last
        // held another item.
        View view7 = createViewHolder.itemView;
        Intrinsics.checkExpressionValueIsNotNull(view7, "itemView");
        ((LinearLayoutCompat) view7.findViewById(R.id.view_delete_patient))
            .setOnClickListener(new ReimburseDateClickListener(2, dto, createViewHolder, dto));
        Unit unit = Unit.INSTANCE;
      }
    }
  }

  /**
   * Every row uses the item_list_create_reimburse layout whatever the viewType, and each holder
   * receives the adapter's getListener() result.
   */
  @Override public BaseViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
    Intrinsics.checkParameterIsNotNull(parent, "parent");
    return new CreateViewHolder(getListener(), d1.a.a.a.a.I(parent,
        R.layout.item_list_create_reimburse, parent, false
        , "LayoutInflater.from(pare…reimburse, parent, false)"));
  }

  /**
   * Same loading layout resource as the other adapters here.
   */
  @Override public int getLoadingLayoutRes() {
    return R.layout.layout_loading_adapter;
  }

  /**
   * Has no members; the static block creates one instance at class load and discards it.
   */
  public static final class Companion {

    private Companion() {
    }

    public Companion(DefaultConstructorMarker marker) {
      this();
    }

  }

  /**
   * Inner class, so each holder keeps a reference to its adapter.
   */
  public final class CreateViewHolder extends BaseViewHolder<ReimburseDto> {

    public CreateViewHolder(OnItemActionListener<? super ReimburseDto> listener, View itemView) {
      super(listener, itemView);
      // These checks run only after super has already received the arguments.
      Intrinsics.checkParameterIsNotNull(listener, "listener");
      Intrinsics.checkParameterIsNotNull(itemView, "itemView");
    }
  }

  static {
    new Companion(null);
  }
}
