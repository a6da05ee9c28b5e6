/*
 * Renders message rows in a paging list. Each row shows the date range, the header, a display-flag
 * checkbox, and the body as plain text or HTML. createItemViewHolder gives every holder the
 * adapter's listener. bindViewHolder sets the checkbox state before attaching a
 * MessageCheckListener, so the initial state is not reported as a toggle. onViewRecycled removes
 * that listener so a reused view cannot report changes for its old message. Toggles reach the
 * listener as action 1.
 */
package app.message.adapter;

import android.content.Context;
import android.os.Build;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.common.adapter.OnItemActionListener;
import app.common.adapter.PagingAdapter;
import app.common.holder.BaseViewHolder;
import app.util.helpers.CommonHelpers;

import id.co.fenbetec.absenku.R;
import id.co.fenbetec.absenku.data.model.local.MessageDto;

public final class MessageListAdapter extends PagingAdapter {
    static {
        new Companion(null);
    }

    public MessageListAdapter(Context context) {
        super(context);
        Intrinsics.checkParameterIsNotNull(context, "context");
    }

    // Detach the checkbox listener so a recycled view does not report changes.
    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        // A holder that is not a BaseViewHolder throws ClassCastException here.
        Intrinsics.checkParameterIsNotNull((BaseViewHolder) holder, "holder");
        View view = ((BaseViewHolder) holder).itemView;
        Intrinsics.checkExpressionValueIsNotNull(view, "holder.itemView");
        ((AppCompatCheckBox) view.findViewById(R.id.chk_message)).setOnCheckedChangeListener(null);
    }

    @Override
    public void bindViewHolder(BaseViewHolder baseViewHolder, Object obj) {
        MessageDto messageDto = (MessageDto) obj;
        Intrinsics.checkParameterIsNotNull(baseViewHolder, "holder");
        if (baseViewHolder instanceof MessageViewHolder) {
            MessageViewHolder messageViewHolder = (MessageViewHolder) baseViewHolder;
            View view = messageViewHolder.itemView;
            if (messageDto != null) {
                Intrinsics.checkExpressionValueIsNotNull(view, "itemView");
                AppCompatTextView appCompatTextView = (AppCompatTextView) view.findViewById(R.id.lbl_insert_date);
                // The text is the start value, " - " and the end value appended to the builder
                // from createBuilderForView; for example, start "A" and end "B" give "A - B".
                appCompatTextView.setText(CommonHelpers.createBuilderForView(appCompatTextView, "itemView.lbl_insert_date").append(messageDto.getTglMulai()).append(" - ").append(messageDto.getTglSelesai()).toString());
                View view2 = messageViewHolder.itemView;
                Intrinsics.checkExpressionValueIsNotNull(view2, "itemView");
                AppCompatTextView appCompatTextView2 = (AppCompatTextView) view2.findViewById(R.id.lbl_name);
                Intrinsics.checkExpressionValueIsNotNull(appCompatTextView2, "itemView.lbl_name");
                appCompatTextView2.setText(messageDto.getHeader());
                View view3 = messageViewHolder.itemView;
                Intrinsics.checkExpressionValueIsNotNull(view3, "itemView");
                AppCompatCheckBox appCompatCheckBox = (AppCompatCheckBox) view3.findViewById(R.id.chk_message);
                Intrinsics.checkExpressionValueIsNotNull(appCompatCheckBox, "itemView.chk_message");
                // Only the exact string "Y" checks the box; null, "N", "y" and any other value
                // leave it unchecked. The hash test only short-circuits before equals.
                String tampilkan = messageDto.getTampilkan();
                boolean checked = false;
                if (tampilkan != null && tampilkan.hashCode() == 89 && tampilkan.equals("Y")) {
                    checked = true;
                }
                // This runs before the new listener is attached, so the state set here is not
                // reported as a user toggle.
                appCompatCheckBox.setChecked(checked);
                Integer isHtml = messageDto.isHtml();
                // A null or non-1 isHtml shows the plain pesan field; only the value 1 switches to
                // the separate html field.
                if (isHtml == null || isHtml.intValue() != 1) {
                    View view4 = messageViewHolder.itemView;
                    Intrinsics.checkExpressionValueIsNotNull(view4, "itemView");
                    AppCompatTextView appCompatTextView3 = (AppCompatTextView) view4.findViewById(R.id.lbl_desc);
                    Intrinsics.checkExpressionValueIsNotNull(appCompatTextView3, "itemView.lbl_desc");
                    appCompatTextView3.setText(messageDto.getPesan());
                } else if (Build.VERSION.SDK_INT >= 24) {
                    View view5 = messageViewHolder.itemView;
                    Intrinsics.checkExpressionValueIsNotNull(view5, "itemView");
                    AppCompatTextView appCompatTextView4 = (AppCompatTextView) view5.findViewById(R.id.lbl_desc);
                    Intrinsics.checkExpressionValueIsNotNull(appCompatTextView4, "itemView.lbl_desc");
                    appCompatTextView4.setText(Html.fromHtml(messageDto.getHtml(), 63));
                } else {
                    View view6 = messageViewHolder.itemView;
                    Intrinsics.checkExpressionValueIsNotNull(view6, "itemView");
                    AppCompatTextView appCompatTextView5 = (AppCompatTextView) view6.findViewById(R.id.lbl_desc);
                    Intrinsics.checkExpressionValueIsNotNull(appCompatTextView5, "itemView.lbl_desc");
                    appCompatTextView5.setText(Html.fromHtml(messageDto.getHtml()));
                }
                View view7 = messageViewHolder.itemView;
                Intrinsics.checkExpressionValueIsNotNull(view7, "itemView");
                ((AppCompatCheckBox) view7.findViewById(R.id.chk_message)).setOnCheckedChangeListener(new MessageCheckListener(messageDto, messageViewHolder, messageDto));
                Unit unit = Unit.INSTANCE;
            }
        }
    }

    @Override
    public BaseViewHolder createItemViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkParameterIsNotNull(viewGroup, "parent");
        // The holder takes the adapter's current listener, so it must be set before rows are
        // created; the holder's null check throws otherwise.
        return new MessageViewHolder(getListener(), CommonHelpers.inflateView(viewGroup, R.layout.item_message_list, viewGroup, false, "LayoutInflater.from(pare…sage_list, parent, false)"));
    }

    @Override
    public int getLoadingLayoutRes() {
        return R.layout.layout_loading_adapter;
    }

    /**
     * Inner holder whose listener field MessageCheckListener reads to report toggles; it adds only
     * null checks to BaseViewHolder.
     */
    public final class MessageViewHolder extends BaseViewHolder<MessageDto> {
        public MessageViewHolder(OnItemActionListener<? super MessageDto> onItemActionListener, View view) {
            super(onItemActionListener, view);
            Intrinsics.checkParameterIsNotNull(onItemActionListener, "listener");
            Intrinsics.checkParameterIsNotNull(view, "itemView");
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
