/*
 * Handles the keyboard's Done action on the search field by hiding the soft keyboard and the
 * office result list.
 */
package app.addlocation;

import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import id.co.fenbetec.absenku.R;
import id.co.fenbetec.absenku.ui.addmorelocation.AddMoreLocationActivity;

public final class SearchActionListener implements TextView.OnEditorActionListener {
	public final AddMoreLocationActivity activity;

	@Override
	public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
		boolean handled = false;
		if (actionId == EditorInfo.IME_ACTION_DONE) {
			this.activity.hideKeyboard2();

			RecyclerView recyclerOffice = (RecyclerView) this.activity.findViewCached(R.id.recycler_view_office);
			recyclerOffice.setVisibility(View.GONE);

			handled = true;
		}

		// Only IME_ACTION_DONE returns true, which marks the event as consumed. Any other action
		// id returns false, so the platform applies its default handling.
		return handled;
	}

	public SearchActionListener(AddMoreLocationActivity activity) {
		this.activity = activity;
	}
}
