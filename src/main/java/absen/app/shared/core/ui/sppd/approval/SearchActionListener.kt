/*
 * Runs one search each time the keyboard's search key is pressed. Other editor actions return
 * false and are left to the default handling.
 */
package absen.app.shared.core.ui.sppd.approval

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import id.co.fenbetec.absenku.ui.sppd.approvalsppd.ApprovalSppdActivity

/**
 * The keyboard's search key searches the approval list for the query.
 */
class SearchActionListener(private val activity: ApprovalSppdActivity) : TextView.OnEditorActionListener {
    override fun onEditorAction(view: TextView, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId != EditorInfo.IME_ACTION_SEARCH) return false
        // The adapter appends pages, so it is cleared first; otherwise the results would follow
        // the old rows.
        activity.adapter.clear()
        activity.presenter.search(view.text.toString())
        activity.hideKeyboard()
        return true
    }
}
