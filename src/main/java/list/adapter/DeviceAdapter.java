/*
 * Paging adapter for device rows. createItemViewHolder inflates item_list_device into a
 * DeviceViewHolder tied to the adapter's listener. bindViewHolder fills in the name and insert
 * date and attaches a DeviceClickListener, which on tap hands the listener, row position, item and
 * code 1 to MediaSessionCompat.A; DeviceListItemListener answers code 1 with a delete dialog.
 */
package list.adapter;

import android.content.Context;
import android.support.v4.media.session.MediaSessionCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import app.common.adapter.OnItemActionListener;
import app.common.adapter.PagingAdapter;
import app.common.holder.BaseViewHolder;

import id.co.fenbetec.absenku.R;
import id.co.fenbetec.absenku.data.model.local.DeviceDto;

public final class DeviceAdapter extends PagingAdapter {
    static {
        new Companion();
    }

    public DeviceAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLoadingLayoutRes() {
        // Loading layout resource handed to the PagingAdapter base.
        return R.layout.layout_loading_adapter;
    }

    @Override
    public BaseViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // inflate the item layout into parent without attaching it
        return new DeviceViewHolder(getListener(),
                d1.a.a.a.a.I(parent, R.layout.item_list_device, parent, false, "LayoutInflater.from(pare\u2026st_device, parent, false)"));
    }

    @Override
    public void bindViewHolder(BaseViewHolder holder, Object item) {
        // The cast assumes all items are DeviceDto; null items and holders that are not
        // DeviceViewHolder are left unbound.
        DeviceDto dto = (DeviceDto) item;
        if (holder instanceof DeviceViewHolder) {
            final DeviceViewHolder viewHolder = (DeviceViewHolder) holder;
            View itemView = viewHolder.itemView;
            if (dto != null) {
                try {
                    TextView lbl_nama = (AppCompatTextView) itemView.findViewById(R.id.lbl_nama);
                    lbl_nama.setText(MediaSessionCompat.U(dto.getNama(), " "));
                    TextView lbl_tipe = (AppCompatTextView) itemView.findViewById(R.id.lbl_tipe);
                    // The lbl_tipe label gets the device's insert date string.
                    lbl_tipe.setText(dto.getInsertDate());

                    // click action
                    LinearLayoutCompat view_normal = (LinearLayoutCompat) itemView.findViewById(R.id.view_normal);
                    // A new listener is set on each bind, so a recycled row drops the previous
                    // item's listener; the listener reads the holder's position only when clicked.
                    view_normal.setOnClickListener(new DeviceClickListener(dto,viewHolder,dto));
                } catch (Exception e) {
                    String.valueOf(e.getMessage());
                }
            }
        }
    }

    /**
     * Holder with no fields of its own; it passes the listener and inflated view to
     * BaseViewHolder, where DeviceClickListener reads the listener and position.
     */
    public final class DeviceViewHolder extends BaseViewHolder<DeviceDto> {
        public DeviceViewHolder(OnItemActionListener<? super DeviceDto> listener, View itemView) {
            super(listener, itemView);
        }
    }


    public static final class Companion {
        private Companion() {
        }
    }

}
