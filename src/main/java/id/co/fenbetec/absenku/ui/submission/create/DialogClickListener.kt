package id.co.fenbetec.absenku.ui.submission.create

import android.content.DialogInterface

class DialogClickListener(
    private val kind: Int,
    private val activity: CreateSubmissionActivity
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        // kind 0 runs the activity's back navigation and 1 submits the form through its validator
        // (as the submit button does); any other value throws NullPointerException on click.
        when (kind) {
            0 -> this.activity.backPress()
            1 -> this.activity.validator.validate()
            else -> throw NullPointerException()
        }
    }
}
