/*
 * Binds read-only patient rows of a reimburse detail. Each row shows a numbered heading, the
 * patient name, diagnosis, receipt date, a cost formatted by RupiahFormatter and a card number.
 * Only a DetailViewHolder with a non-null item is bound. A tap on a row goes through
 * ReimburseDetailClickListener, which reports the row's position as it is at click time.
 */
package app.reimburse.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import id.co.fenbetec.absenku.R;
import id.co.fenbetec.absenku.data.model.local.ReimburseDto;

import app.common.adapter.OnItemActionListener;
import app.common.adapter.PagingAdapter;
import app.util.RupiahFormatter;
import app.common.holder.BaseViewHolder;

/** Lists the patients of a reimburse detail. */
public final class ReimburseDetailAdapter extends PagingAdapter {

  public ReimburseDetailAdapter(Context context) {
    super(context);
    Intrinsics.checkParameterIsNotNull(context, "context");
  }

  @Override public void bindViewHolder(BaseViewHolder holder, Object item) {
    // The item must be a ReimburseDto or null; another type throws ClassCastException.
    ReimburseDto dto = (ReimburseDto) item;
    Intrinsics.checkParameterIsNotNull(holder, "holder");
    if (holder instanceof DetailViewHolder) {
      DetailViewHolder detailViewHolder = (DetailViewHolder) holder;
      View itemView = detailViewHolder.itemView;
      if (dto != null) {
        Intrinsics.checkExpressionValueIsNotNull(itemView, "itemView");
        TextView patient_index = (AppCompatTextView) itemView.findViewById(R.id.patient_index);
        Intrinsics.checkExpressionValueIsNotNull(patient_index, "itemView.patient_index");
        // The label shows holder.getAdapterPosition() plus one, formatted into label_patient, so 0 becomes "1". The
        // value is taken at bind time.
        patient_index.setText(itemView.getResources().getString(R.string.label_patient,
            String.valueOf(detailViewHolder.getAdapterPosition() + 1)));
        View itemView2 = detailViewHolder.itemView;
        Intrinsics.checkExpressionValueIsNotNull(itemView2, "itemView");
        TextView lbl_patient_name = (AppCompatTextView) itemView2.findViewById(R.id.lbl_patient_name);
        Intrinsics.checkExpressionValueIsNotNull(lbl_patient_name, "itemView.lbl_patient_name");
        lbl_patient_name.setText(dto.getNama());
        View itemView3 = detailViewHolder.itemView;
        Intrinsics.checkExpressionValueIsNotNull(itemView3, "itemView");
        TextView lbl_diagnosis = (AppCompatTextView) itemView3.findViewById(R.id.lbl_diagnosis);
        Intrinsics.checkExpressionValueIsNotNull(lbl_diagnosis, "itemView.lbl_diagnosis");
        lbl_diagnosis.setText(dto.getDiagnosa());
        View itemView4 = detailViewHolder.itemView;
        Intrinsics.checkExpressionValueIsNotNull(itemView4, "itemView");
        TextView lbl_receipt_date = (AppCompatTextView) itemView4.findViewById(R.id.lbl_receipt_date);
        Intrinsics.checkExpressionValueIsNotNull(lbl_receipt_date, "itemView.lbl_receipt_date");
        lbl_receipt_date.setText(dto.getTanggalKwitansi());
        View itemView5 = detailViewHolder.itemView;
        Intrinsics.checkExpressionValueIsNotNull(itemView5, "itemView");
        TextView lbl_cost = (AppCompatTextView) itemView5.findViewById(R.id.lbl_cost);
        Intrinsics.checkExpressionValueIsNotNull(lbl_cost, "itemView.lbl_cost");
        // A null cost reaches formatRupiah as null. Otherwise the string must be a plain integer:
        // "150000" becomes 150000L, while a blank, decimal or grouped value such as "150.000"
        // throws NumberFormatException out of the bind.
        String biaya = dto.getBiaya();
        lbl_cost.setText(RupiahFormatter.instance
            .formatRupiah(biaya != null ? Long.valueOf(Long.parseLong(biaya)) : null));
        View itemView6 = detailViewHolder.itemView;
        Intrinsics.checkExpressionValueIsNotNull(itemView6, "itemView");
        TextView lbl_card_number = (AppCompatTextView) itemView6.findViewById(R.id.lbl_card_number);
        Intrinsics.checkExpressionValueIsNotNull(lbl_card_number, "itemView.lbl_card_number");
        lbl_card_number.setText(dto.getNoKartuPesertaKeluarga());
        // The listener is replaced on every bind, so a recycled row reports the dto it now shows.
        // The listener is also given the root itemView and the dto a second time.
        detailViewHolder.itemView.setOnClickListener(new ReimburseDetailClickListener(dto, itemView, detailViewHolder, dto));
        Unit unit = Unit.INSTANCE;
      }
    }
  }

  /**
   * Every row uses the item_reimburse_detail_list layout whatever the viewType, and each holder
   * receives the adapter's getListener() result.
   */
  @Override public BaseViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
    Intrinsics.checkParameterIsNotNull(parent, "parent");
    return new DetailViewHolder(getListener(), d1.a.a.a.a.I(parent,
        R.layout.item_reimburse_detail_list, parent, false
        , "LayoutInflater.from(pare…tail_list, parent, false)"));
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
  public final class DetailViewHolder extends BaseViewHolder<ReimburseDto> {

    public DetailViewHolder(OnItemActionListener<? super ReimburseDto> listener, View itemView) {
      super(listener, itemView);
      Intrinsics.checkParameterIsNotNull(listener, "listener");
      // These checks run only after super has already received the arguments.
      Intrinsics.checkParameterIsNotNull(itemView, "itemView");
    }
  }

  static {
    new Companion(null);
  }
}
