/*
 * Positive-button handler of the delete confirmation dialog. It removes the row at the captured
 * position from the create adapter's items and notifies the adapter of that single removal.
 */
package reimburse.create;

import android.content.DialogInterface;

import app.reimburse.ui.adapter.ReimburseCreateAdapter;

public final class DeleteClickListener implements DialogInterface.OnClickListener {
    public final ReimburseItemClickListener owner;
    public final int position;

    public DeleteClickListener(ReimburseItemClickListener owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        ReimburseCreateAdapter adapter = owner.activity.getAdapter();
        int position = this.position;
        adapter.items.remove(position);
        // The notify call is made after the list change so the RecyclerView animates the removal
        // and shifts the positions that follow.
        adapter.notifyItemRangeRemoved(position, 1);
    }
}
