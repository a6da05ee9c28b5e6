/*
 * On a click on an office-location row, calls the static MediaSessionCompat.A with the view
 * holder's listener, the holder's position, the OfficeDto item and a number chosen by the
 * constructor's code. That number is 1 for code 0 and 2 for code 1. The position is read at click
 * time rather than captured when the listener is built.
 */
package unnamed;

import android.support.v4.media.session.MediaSessionCompat;
import android.view.View;

import id.co.fenbetec.absenku.data.model.local.OfficeDto;
import officelocation.OfficeLocationAdapter;

public final class OfficeClickListener implements View.OnClickListener {
    public final int action;
    /**
     * Cast to OfficeDto on click.
     */
    public final Object item;
    public final Object extra;
    /**
     * Must be an OfficeLocationViewHolder; its listener and position are read each time the row is
     * clicked.
     */
    public final Object holder;
    public final Object secondExtra;

    public OfficeClickListener(int i, Object obj, Object obj2, Object obj3, Object obj4) {
        this.action = i;
        this.item = obj;
        this.extra = obj2;
        this.holder = obj3;
        this.secondExtra = obj4;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.action;
        if (i != 0) {
            if (i == 1) {
                OfficeLocationAdapter.OfficeLocationViewHolder viewHolder = (OfficeLocationAdapter.OfficeLocationViewHolder) this.holder;
                MediaSessionCompat.A(viewHolder.listener, viewHolder.getPosition(), (OfficeDto) this.item, 2, null, null, false, 56, null);
                return;
            }
            // Action codes other than 0 and 1 throw NullPointerException.
            throw null;
        }
        OfficeLocationAdapter.OfficeLocationViewHolder viewHolder2 = (OfficeLocationAdapter.OfficeLocationViewHolder) this.holder;
        MediaSessionCompat.A(viewHolder2.listener, viewHolder2.getPosition(), (OfficeDto) this.item, 1, null, null, false, 56, null);
    }
}
