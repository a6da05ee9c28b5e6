/*
 * Asks the user to confirm removing a kid. On confirmation it passes a blanked record to the
 * presenter's saveSpouse with the code "D". The record keeps only the kid's type and unix value,
 * and sets name, since and birth date to empty strings. It is built once when the delete icon is
 * tapped, before the dialog appears.
 */
package app.editfamily.listener;

import android.view.View;


import id.co.fenbetec.absenku.R;
import id.co.fenbetec.absenku.data.model.local.KidDto;
import id.co.fenbetec.absenku.data.model.local.SpouseDto;

import kotlin.jvm.internal.Ref;

public final class DeleteKidClickListener implements View.OnClickListener {
    public final KidDetailBinder binder;
    public final KidDto kid;

    public DeleteKidClickListener(KidDetailBinder binder, KidDto kid) {
        this.binder = binder;
        this.kid = kid;
    }

    @Override
    public final void onClick(View v) {
        // Kotlin's mutable holder lets the positive-button lambda capture the record. A null kid
        // leaves type and unix null.
        Ref.ObjectRef<SpouseDto> holder = new Ref.ObjectRef<>();
        holder.element = new SpouseDto();
        holder.element.setType(kid != null ? kid.getType() : null);
        holder.element.setName("");
        holder.element.setSince("");
        holder.element.setBirthDate("");
        holder.element.setUnix(kid != null ? kid.getUnix() : null);
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(binder.activity);
        String message = binder.activity.getString(R.string.label_delete_family_confirmation);
        builder.setMessage(message);
        // A back press or an outside tap closes the dialog without deleting.
        builder.setCancelable(true);
        builder.setNegativeButton(binder.activity.getString(R.string.action_cancel), DeleteKidDialogCancelListener.INSTANCE);
        builder.setPositiveButton(binder.activity.getString(R.string.label_delete), (dialog, which) ->
                binder.activity.getPresenter().saveSpouse(binder.activity, holder.element, "D"));
        builder.create().show();
    }
}
