/*
 * Keeps the clear button's visibility in step with the approval search text. Only afterTextChanged
 * acts; the other two callbacks are left empty.
 */
package absen.app.shared.core.ui.sppd.approval

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import id.co.fenbetec.absenku.R
import id.co.fenbetec.absenku.ui.sppd.approvalsppd.ApprovalSppdActivity

/**
 * The clear button of the approval search shows only while the query holds text.
 */
class SearchTextWatcher(private val activity: ApprovalSppdActivity) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable?) {
        // Any character, even a space, shows the button, and a null or empty text hides it.
        activity.findViewCached(R.id.btn_clear).visibility = if (s.isNullOrEmpty()) View.GONE else View.VISIBLE
    }
}
