/*
 * Reacts to each edit of the office search text. It hides the result list so that results from the
 * earlier text are not left showing, and it shows the clear button only while the text is
 * non-empty. The before and after callbacks do nothing.
 */
package app.addlocation;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import id.co.fenbetec.absenku.R;
import id.co.fenbetec.absenku.ui.addmorelocation.AddMoreLocationActivity;

public final class OfficeSearchWatcher implements TextWatcher {
	public final AddMoreLocationActivity activity;

	@Override
	public void afterTextChanged(Editable s) {
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		RecyclerView recyclerOffice = (RecyclerView) this.activity.findViewCached(R.id.recycler_view_office);
		recyclerOffice.setVisibility(View.GONE);

		// A null or zero-length sequence counts as empty. For example, deleting the last character
		// hides the clear button, and typing "a" shows it again.
		boolean isEmpty = s == null || s.length() == 0;
		if (isEmpty) {
			AppCompatImageView btnClear = (AppCompatImageView) this.activity.findViewCached(R.id.btn_clear);
			btnClear.setVisibility(View.GONE);
		} else {
			AppCompatImageView btnClear = (AppCompatImageView) this.activity.findViewCached(R.id.btn_clear);
			btnClear.setVisibility(View.VISIBLE);
		}

	}

	public OfficeSearchWatcher(AddMoreLocationActivity activity) {
		this.activity = activity;
	}
}
