/*
 * Handles the confirm button of the delete-office dialog. It asks the edit-office presenter to
 * delete the chosen office, passing the office's unix value and id with the action code "D".
 */
package editoffice;

import android.content.DialogInterface;

import kotlin.jvm.internal.Intrinsics;

import id.co.fenbetec.absenku.data.model.local.OfficeDto;

public final class DeleteOfficeClickListener implements DialogInterface.OnClickListener {

    public final EditOfficeItemClickListener listener;
    public final OfficeDto office;

    public DeleteOfficeClickListener(EditOfficeItemClickListener listener, OfficeDto office) {
        this.listener = listener;
        this.office = office;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        // If the activity's presenter field is still null, this throws an uninitialized-property
        // exception, so a delete never runs without a presenter.
        EditOfficeDataPresenter presenter = this.listener.editOfficeActivity.presenter;
        if (presenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
            throw null;
        }
        OfficeDto office = this.office;
        String officeId = null;
        // A null office is not rejected; the unix value and the id then both reach the presenter
        // as null.
        String unix = (office == null) ? null : office.getUnix();
        OfficeDto office2 = this.office;
        if (office2 != null) {
            officeId = office2.getIdKantor();
        }
        presenter.deleteOffice(unix, "D", officeId);
    }
}
