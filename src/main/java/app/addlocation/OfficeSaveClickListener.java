/*
 * Save-button handler bound to one selected office; on click it asks the activity's presenter to
 * save that office.
 */
package app.addlocation;

import android.view.View;

import id.co.fenbetec.absenku.data.model.local.OfficeDto;
import id.co.fenbetec.absenku.ui.addmorelocation.AddMoreLocationActivity;

public final class OfficeSaveClickListener implements View.OnClickListener {
	public final AddMoreLocationActivity activity;
	public final OfficeDto office;

	@Override
	public final void onClick(View it) {
		AddLocationPresenter presenter = this.activity.presenter;
		String idKantor = null;
		if (this.office != null) {
			idKantor = this.office.getIdKantor();
		}

		// A null office sends a null idKantor. The request method is always "S", and the
		// activity's unixCode is passed as the uuid.
		presenter.saveOffice(this.activity, "S", idKantor, this.activity.unixCode);
	}

	public OfficeSaveClickListener(AddMoreLocationActivity activity, OfficeDto office) {
		this.activity = activity;
		this.office = office;
	}
}
