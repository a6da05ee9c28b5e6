package lib.app.core.main.ui.common.sheet

import androidx.fragment.app.FragmentManager
import app.picker.sheet.SinglePickerSheet
import id.co.fenbetec.absenku.data.model.other.SinglePickerListAbs

/**
 * The education screen's diploma-level picker: the app's single-choice sheet (SinglePickerSheet)
 * under the names that screen calls. A pick goes to the listener and closes the sheet.
 */
class IjazahPickerSheet {

    /**
     * One sheet for this picker, reused on every showPicker.
     */
    private val sheet = SinglePickerSheet()

    fun setOnIjazahPickedListener(listener: IjazahPickerListener) {
        // Each call replaces the previous listener; the picked item is handed on as it is.
        sheet.listener = SinglePickerSheet.ItemSelectionListener { listener.onIjazahPicked(it) }
    }

    fun showPicker(manager: FragmentManager, title: String, data: List<SinglePickerListAbs>) {
        sheet.show(manager, title, data)
    }

    interface IjazahPickerListener {
        fun onIjazahPicked(abs: SinglePickerListAbs)
    }
}
