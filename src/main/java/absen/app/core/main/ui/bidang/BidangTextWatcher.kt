/*
 * Keeps the clear button's visibility in step with the search text. Only afterTextChanged acts,
 * looking the button up in the activity on every change; the other two callbacks are left empty.
 */
package absen.app.core.main.ui.bidang

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import id.co.fenbetec.absenku.R
import id.co.fenbetec.absenku.ui.bidang.BidangActivity

/**
 * Shows the clear button of the bidang search field only while it holds text.
 */
class BidangTextWatcher(private val activity: BidangActivity) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable?) {
        // A null or empty text hides the button, and any character, even a space, shows it.
        activity.findViewById<AppCompatImageView>(R.id.btn_clear).visibility =
            if (s.isNullOrEmpty()) View.GONE else View.VISIBLE
    }
}
