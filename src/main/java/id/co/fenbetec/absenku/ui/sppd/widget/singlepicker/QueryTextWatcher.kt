package id.co.fenbetec.absenku.ui.sppd.widget.singlepicker

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import id.co.fenbetec.absenku.R

/**
 * The clear button of the picker's search field shows only while the field holds text.
 */
class QueryTextWatcher(private val activity: SinglePickerActivity) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable?) {
        // Runs after every change, including one made in code, so clearing the field also hides
        // the button.
        activity.findViewById<AppCompatImageView>(R.id.btn_clear).visibility =
            if (s.isNullOrEmpty()) View.GONE else View.VISIBLE
    }
}
