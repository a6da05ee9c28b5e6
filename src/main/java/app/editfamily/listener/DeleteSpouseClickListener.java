/*
 * Asks the user to confirm removing a spouse. If they confirm, it passes a blanked record to the
 * presenter's saveSpouse with the code "D". Only the spouse's type and unix value are kept, and
 * name, since and birth date become empty strings. The record is built on the tap, before the
 * dialog shows.
 */
package app.editfamily.listener;

import android.view.View;


import id.co.fenbetec.absenku.R;
import id.co.fenbetec.absenku.data.model.local.SpouseDto;

import kotlin.jvm.internal.Ref;

public final class DeleteSpouseClickListener implements View.OnClickListener {
    public final SpouseDetailBinder binder;
    public final SpouseDto spouse;

    public DeleteSpouseClickListener(SpouseDetailBinder binder, SpouseDto spouse) {
        this.binder = binder;
        this.spouse = spouse;
    }

    @Override
    public final void onClick(View v) {
        // The holder lets the positive-button lambda reach the record. A null spouse leaves type
        // and unix null.
        Ref.ObjectRef<SpouseDto> holder = new Ref.ObjectRef<>();
        holder.element = new SpouseDto();
        holder.element.setType(spouse != null ? spouse.getType() : null);
        holder.element.setName("");
        holder.element.setSince("");
        holder.element.setBirthDate("");
        holder.element.setUnix(spouse != null ? spouse.getUnix() : null);
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(binder.activity);
        String message = binder.activity.getString(R.string.label_delete_family_confirmation);
        builder.setMessage(message);
        // A back press or an outside tap dismisses the dialog without deleting.
        builder.setCancelable(true);
        builder.setNegativeButton(binder.activity.getString(R.string.action_cancel), DeleteSpouseDialogCancelListener.INSTANCE);
        builder.setPositiveButton(binder.activity.getString(R.string.label_delete), (dialog, which) ->
                binder.activity.getPresenter().saveSpouse(binder.activity, holder.element, "D"));
        builder.create().show();
    }
}
