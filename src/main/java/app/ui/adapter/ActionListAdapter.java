/*
 * Shows a paged list of ActionDto rows, each a name label and a checkbox. createItemViewHolder
 * inflates item_list_action_disposition into an ActionViewHolder that carries the adapter's item
 * listener. bindViewHolder fills the label and checkbox and attaches an ActionCheckListener, which
 * writes toggles back into the dto and reports them through that listener.
 */
package app.ui.adapter;

import android.content.Context;
import android.support.v4.media.session.MediaSessionCompat;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;

import app.common.adapter.OnItemActionListener;
import app.common.adapter.PagingAdapter;

import id.co.fenbetec.absenku.R;
import id.co.fenbetec.absenku.data.model.local.ActionDto;

import kotlin.jvm.internal.DefaultConstructorMarker;

import app.common.holder.BaseViewHolder;

public final class ActionListAdapter extends PagingAdapter {

    public ActionListAdapter(Context context) {
        super(context);
    }

    @Override
    public void bindViewHolder(BaseViewHolder holder, Object item) {
        // The cast runs before the holder check, so an item that is not an ActionDto throws here,
        // while a null item passes the cast and is skipped below.
        ActionDto dto = (ActionDto) item;
        // Holders of any other type are left unbound.
        if (holder instanceof ActionListAdapter.ActionViewHolder) {
            ActionListAdapter.ActionViewHolder actionViewHolder = (ActionListAdapter.ActionViewHolder) holder;
            View itemView = actionViewHolder.itemView;

            // Any exception thrown while binding is caught and not rethrown, so binding of that
            // row just stops at the failing step.
            try {
                if (dto != null) {
                    // A null action name sets the label to null, and a null or false isCheck shows
                    // the box unchecked.
                    AppCompatTextView lblAction = itemView.findViewById(R.id.lbl_action);
                    String actionName = dto.getActionName();
                    lblAction.setText(actionName != null ? MediaSessionCompat.U(actionName, " ") : null);
                    // detach the old listener so re-binding does not fire it
                    ((AppCompatCheckBox) itemView.findViewById(R.id.chk)).setOnCheckedChangeListener(null);
                    ((AppCompatCheckBox) itemView.findViewById(R.id.chk)).setChecked(Boolean.TRUE.equals(dto.isCheck()));
                    ((AppCompatCheckBox) itemView.findViewById(R.id.chk)).setOnCheckedChangeListener(new ActionCheckListener(dto, actionViewHolder, dto));
                }
            } catch (Exception e) {
                String message = String.valueOf(e.getMessage());
            }

        }
    }

    @Override
    public int getLoadingLayoutRes() {
        return R.layout.layout_loading_adapter;
    }

    @Override
    public BaseViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        OnItemActionListener listener = this.getListener();
        // The holder gets the listener the adapter holds at the moment the holder is created.
        View view = d1.a.a.a.a.I(parent, R.layout.item_list_action_disposition, parent, false, "LayoutInflater.from(pare\u2026sposition, parent, false)");
        BaseViewHolder viewHolder = new ActionViewHolder(listener, view);
        return viewHolder;
    }

    /**
     * Inner class, so each holder keeps a reference to the adapter that created it.
     */
    public final class ActionViewHolder extends BaseViewHolder<ActionDto> {
        public ActionViewHolder(OnItemActionListener<? super ActionDto> listener, View itemView) {
            super(listener, itemView);
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }
}
