/*
 * Shows an alert with a title, a message and one positive button. show stores the texts and the
 * callback in fields and then shows the fragment, so onCreateDialog can read them when it builds
 * the alert; setData and showDialog only forward to show. Pressing the button runs the callback
 * and the alert then closes, so onDismiss reaches the dismiss listener after it.
 */
package id.co.fenbetec.absenku.ui.common.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

/**
 * Message dialog with one button, as the business-trip (SPPD) screens confirm a sent request,
 * report or review. The button runs the caller's callback with this dialog; any dismissal is told
 * to the dismiss listener.
 */
class ConfirmDialog : DialogFragment() {
    private var title: String = ""
    private var message: String = ""
    private var action: String = ""
    private var callback: ((DialogFragment) -> Unit)? = null
    private var dismissListener: DialogDismissListener? = null

    fun show(
        fragmentManager: FragmentManager,
        title: String,
        message: String,
        actionPositive: String,
        cancelable: Boolean,
        clickListener: (DialogFragment) -> Unit
    ) {
        this.title = title
        this.message = message
        this.action = actionPositive
        this.callback = clickListener
        // With cancelable false, the back key and outside taps cannot close it, and only the
        // button can.
        isCancelable = cancelable
        show(fragmentManager, tag)
    }

    /**
     * Same as show: btnNegativeText labels the single positive button, and onDismissWith sets
     * cancelable.
     */
    fun setData(
        fragmentManager: FragmentManager,
        title: String,
        desc: String,
        btnNegativeText: String,
        onDismissWith: Boolean,
        callback: (DialogFragment) -> Unit
    ) = show(fragmentManager, title, desc, btnNegativeText, onDismissWith, callback)

    fun showDialog(
        fragmentManager: FragmentManager,
        title: String,
        desc: String,
        btnText: String,
        cancelable: Boolean,
        callback: (DialogFragment) -> Unit
    ) = show(fragmentManager, title, desc, btnText, cancelable, callback)

    /**
     * Only one listener is kept; setting another replaces it.
     */
    fun setDismissListener(listener: DialogDismissListener) {
        dismissListener = listener
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(action) { _, _ -> callback?.invoke(this) }
            .create()

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        dismissListener?.onDismiss()
    }
}
