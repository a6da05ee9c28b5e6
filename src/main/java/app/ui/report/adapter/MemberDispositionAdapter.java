/*
 * Shows a paged list of TeamsDto members, one row per member, with a name label and a clear
 * button. The paging base class calls createItemViewHolder to inflate a member row and
 * bindViewHolder to fill it. The clear button is shown only for members whose isCheck is not TRUE.
 * Every bind attaches a MemberRemoveClickListener, which passes the tapped member to the holder's
 * listener. The loading row uses the shared loading layout.
 */
package app.ui.report.adapter;

import android.content.Context;
import android.support.v4.media.session.MediaSessionCompat;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import app.common.adapter.OnItemActionListener;
import app.common.adapter.PagingAdapter;
import app.util.helpers.CommonHelpers;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import id.co.fenbetec.absenku.R;
import id.co.fenbetec.absenku.data.model.local.TeamsDto;

import app.common.holder.BaseViewHolder;

public final class MemberDispositionAdapter extends PagingAdapter<TeamsDto> {

    static {
        new Companion(null);
    }


    public static final class Companion {
        private Companion() {
        }

        public Companion(kotlin.jvm.internal.DefaultConstructorMarker defaultConstructorMarker) {

        }
    }

    /**
     * A null context reaches the PagingAdapter constructor before this check throws, because super
     * must run first.
     */
    public MemberDispositionAdapter(Context context) {
        super(context);
        Intrinsics.checkParameterIsNotNull(context, "context");
    }
    @Override
    public int getLoadingLayoutRes() {
        return R.layout.layout_loading_adapter;
    }

    @Override
    public void bindViewHolder(BaseViewHolder baseHolder, Object item) {
        // The item arrives untyped from the base class. A null item casts to null and is skipped
        // below.
        TeamsDto data = (TeamsDto) item;
        Intrinsics.checkParameterIsNotNull(baseHolder, "holder");
        // Holders of any other type are left untouched.
        if(baseHolder instanceof MemberViewHolder){
            MemberViewHolder holder = (MemberViewHolder)baseHolder;
            View itemView = holder.itemView;
            try {
                if(data!=null){
                    Intrinsics.checkExpressionValueIsNotNull(itemView, "itemView");
                    AppCompatTextView lblName = (AppCompatTextView) itemView.findViewById(R.id.lbl_name);
                    Intrinsics.checkExpressionValueIsNotNull(lblName, "itemView.lbl_name");
                    // A null name sets the label to null. Otherwise the name goes through
                    // MediaSessionCompat.U with a single-space argument before it is shown.
                    lblName.setText(data.getNama() != null ? MediaSessionCompat.U(data.getNama(),  " ") : null);
                    // isCheck is compared with Boolean.TRUE, so a null flag counts as unchecked.
                    // TRUE hides the clear button; false or null shows it.
                    if (Intrinsics.areEqual(data.isCheck(), Boolean.TRUE)) {
                        itemView = holder.itemView;
                        Intrinsics.checkExpressionValueIsNotNull(itemView, "itemView");
                        AppCompatImageView btnClear = (AppCompatImageView) itemView.findViewById(R.id.btn_clear);
                        Intrinsics.checkExpressionValueIsNotNull(btnClear, "itemView.btn_clear");
                        btnClear.setVisibility(View.GONE);
                    } else {
                        ((AppCompatImageView) holder.itemView.findViewById(R.id.btn_clear)).setVisibility(View.VISIBLE);
                    }
                    // The click listener is set on every bind, even when the button is hidden.
                    // This replaces the listener that a recycled row kept from the member it
                    // showed before.
                    itemView = holder.itemView;
                    Intrinsics.checkExpressionValueIsNotNull(itemView, "itemView");
                    ( (AppCompatImageView) itemView.findViewById(R.id.btn_clear))
                            .setOnClickListener(new MemberRemoveClickListener(data,holder,data));

                    Unit unit = Unit.INSTANCE;
                }
            } catch (Exception ex) {
                // Any exception thrown while binding is caught and dropped. The row keeps whatever
                // was set before the failing step.
                ex.getMessage();
            }
        }

    }

    @Override
    public BaseViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkParameterIsNotNull(parent, "parent");
        // Each row inflates item_list_member_disposition without attaching it to parent. The
        // holder gets the adapter's getListener() result, so every row reports to the same
        // listener.
        return new MemberDispositionAdapter.MemberViewHolder(getListener(), CommonHelpers.inflateView(parent, R.layout.item_list_member_disposition, parent,false,"LayoutInflater.from(pare…sposition, parent, false)"));

    }

    /**
     * Adds no state of its own. MemberRemoveClickListener reads its listener field and its adapter
     * position.
     */
    public final class MemberViewHolder extends BaseViewHolder<TeamsDto> {
        public MemberViewHolder(OnItemActionListener<? super TeamsDto> listener, View itemView) {
            super(listener, itemView);
            Intrinsics.checkParameterIsNotNull(listener, "listener");
            Intrinsics.checkParameterIsNotNull(itemView, "itemView");
        }
    }
}
