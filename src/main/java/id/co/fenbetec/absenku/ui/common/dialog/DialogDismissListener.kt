package id.co.fenbetec.absenku.ui.common.dialog

/**
 * Told when a ConfirmDialog goes away, by its button or by being dismissed.
 */
interface DialogDismissListener {
    /**
     * Takes no argument, so it cannot tell the button from a back press.
     */
    fun onDismiss()
}
