package absen.app.core.main.ui.bidang

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import id.co.fenbetec.absenku.ui.bidang.BidangActivity

/**
 * The keyboard's search action searches the bidang list with the trimmed query, like the search
 * button.
 */
class BidangEditorActionListener(private val activity: BidangActivity) : TextView.OnEditorActionListener {
    override fun onEditorAction(view: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        // Any other action returns false so the field's default handling still runs.
        if (actionId != EditorInfo.IME_ACTION_SEARCH) return false
        activity.hideKeyboard()
        activity.presenter.searchBidang(activity, view?.text.toString().trim())
        // True tells the field the action was handled.
        return true
    }
}
