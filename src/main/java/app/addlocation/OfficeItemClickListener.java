/*
 * Handles taps on an office search result. For action code 1 it hides the result list, copies the
 * office's location, province, city and address into the form fields, and arms the save button
 * with an OfficeSaveClickListener for that office. Any other action code does nothing.
 */
package app.addlocation;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import id.co.fenbetec.absenku.R;
import id.co.fenbetec.absenku.data.model.local.OfficeDto;
import id.co.fenbetec.absenku.ui.addmorelocation.AddMoreLocationActivity;
import id.co.fenbetec.absenku.widget.ButtonLoading;
import id.co.fenbetec.absenku.widget.InputEditText;

import app.common.adapter.OnItemActionListener;

public final class OfficeItemClickListener implements OnItemActionListener {
	public final AddMoreLocationActivity activity;

	public OfficeItemClickListener(AddMoreLocationActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemAction(int position, Object data, int action, View view, String value, boolean checked) {
		// The cast expects the adapter to pass OfficeDto items. If the item is null, every field
		// gets null text and the save listener receives a null office.
		OfficeDto item = (OfficeDto) data;
		if (action == 1) {
			RecyclerView recyclerOffice = (RecyclerView) this.activity.findViewCached(R.id.recycler_view_office);
			recyclerOffice.setVisibility(View.GONE);

			((InputEditText) this.activity.findViewCached(R.id.txt_location)).setText(item != null ? item.getLocation() : null);
			((InputEditText) this.activity.findViewCached(R.id.txt_province)).setText(item != null ? item.getProvince() : null);
			((InputEditText) this.activity.findViewCached(R.id.txt_city)).setText(item != null ? item.getCity() : null);
			((InputEditText) this.activity.findViewCached(R.id.txt_address)).setText(item != null ? item.getAddress() : null);

			((ButtonLoading) this.activity.findViewCached(R.id.btn_save)).setStyle(1);
			((ButtonLoading) this.activity.findViewCached(R.id.btn_save)).setOnClickListener(new OfficeSaveClickListener(this.activity, item));
		}

	}
}
