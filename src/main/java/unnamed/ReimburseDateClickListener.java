/*
 * Handles three clicks on a reimbursement row and forwards each one to MediaSessionCompat.A. Each
 * call passes the row holder's listener, the row's current adapter position and the ReimburseDto.
 * It also passes an action code of 1, 2 or 3 for mode 0, 1 or 2.
 */
package unnamed;

import android.support.v4.media.session.MediaSessionCompat;
import android.view.View;

import app.reimburse.ui.adapter.ReimburseCreateAdapter.CreateViewHolder;
import id.co.fenbetec.absenku.R;
import id.co.fenbetec.absenku.data.model.local.ReimburseDto;

public final class ReimburseDateClickListener implements View.OnClickListener {
    public final Object extra;
    /**
     * Cast to CreateViewHolder on each click; getAdapterPosition is read at click time, so it
     * reflects where the row sits now.
     */
    public final Object holder;
    public final Object host;
    public final int mode;

    @Override
    public final void onClick(View it) {
        int i = this.mode;
        if (i == 0) {
            // Mode 0 passes the whole row view, mode 1 the txt_receipt_date view and mode 2 the
            // view_delete_patient view.
            MediaSessionCompat.A(((CreateViewHolder)  this.holder).listener, (( CreateViewHolder)  this.holder).getAdapterPosition(), (ReimburseDto)  this.host, 1,  ((CreateViewHolder)  this.holder).itemView, null, false, 48, null);
        } else if (i == 1) {
            MediaSessionCompat.A(((CreateViewHolder)  this.holder).listener, (( CreateViewHolder)  this.holder).getAdapterPosition(), (ReimburseDto)  this.host, 2,  ((CreateViewHolder)  this.holder).itemView.findViewById(R.id.txt_receipt_date), null, false, 48, null);
        } else if (i == 2) {
            MediaSessionCompat.A(((CreateViewHolder)  this.holder).listener, (( CreateViewHolder)  this.holder).getAdapterPosition(), (ReimburseDto)  this.host, 3,  ((CreateViewHolder)  this.holder).itemView.findViewById(R.id.view_delete_patient), null, false, 48, null);
        } else {
            // Any other mode throws a NullPointerException.
            throw null;
        }
    }

    public ReimburseDateClickListener(int mode, Object host, Object holder, Object extra) {
        this.mode = mode;
        this.host = host;
        this.holder = holder;
        this.extra = extra;

    }
}
