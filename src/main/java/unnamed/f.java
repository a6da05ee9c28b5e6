package unnamed;

import android.support.v4.media.session.MediaSessionCompat;
import android.view.View;

import app.attendance.ui.adapter.AttendanceAdapter;
import id.co.fenbetec.absenku.data.model.local.AttendanceDto;

/**
 * Clicks of an attendance row (0), its checkout button (1) and its sync view (2): the row goes to
 * the adapter's listener as action 1 (open the day), 2 (check out) or 3 (sync).
 */
public final class f implements View.OnClickListener {
    public final int action;
    public final Object item;
    public final Object extra;
    public final Object holder;
    public final Object secondExtra;

    /**
     * item must be the row's AttendanceDto and holder its AttendanceAdapter.AttendanceViewHolder;
     * extra and secondExtra are not read by onClick.
     */
    public f(int i, Object obj, Object obj2, Object obj3, Object obj4) {
        this.action = i;
        this.item = obj;
        this.extra = obj2;
        this.holder = obj3;
        this.secondExtra = obj4;
    }

    @Override
    public final void onClick(View view) {
        AttendanceAdapter.AttendanceViewHolder viewHolder = (AttendanceAdapter.AttendanceViewHolder) this.holder;
        // The position is read at click time, so it follows rows that have moved since binding.
        // action is shifted by one: 0, 1 and 2 become 1, 2 and 3.
        MediaSessionCompat.A(viewHolder.listener, viewHolder.getAdapterPosition(), (AttendanceDto) this.item, this.action + 1, null, null, false, 56, null);
    }
}
