package id.co.fenbetec.absenku.ui.sppd.widget.singlepicker

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView

/**
 * The search key of the picker's keyboard searches the list for the field's text.
 */
class QueryEditorActionListener(private val activity: SinglePickerActivity) : TextView.OnEditorActionListener {
    override fun onEditorAction(view: TextView, actionId: Int, event: KeyEvent?): Boolean {
        // Other editor actions return false, so the field handles them as usual.
        if (actionId != EditorInfo.IME_ACTION_SEARCH) return false
        activity.presenter.search(view.text.toString())
        activity.hideKeyboard()
        // True marks the search key as handled.
        return true
    }
}
