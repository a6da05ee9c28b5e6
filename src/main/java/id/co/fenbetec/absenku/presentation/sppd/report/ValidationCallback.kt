/*
 * Hands the report's two text fields to the presenter once the form validator passes.
 */
package id.co.fenbetec.absenku.presentation.sppd.report

import app.util.FormValidator
import id.co.fenbetec.absenku.ui.sppd.report.ReportSppdActivity
import id.co.fenbetec.absenku.widget.InputEditText

/**
 * Sends the report once its agenda and follow-up are filled in.
 */
class ValidationCallback(private val activity: ReportSppdActivity) : FormValidator.ValidationCallback {
    /**
     * The texts are read from the activity's views at validation time and passed agenda first,
     * then follow-up, in sendReport's order.
     */
    override fun onValidated() {
        val agenda = activity.findViewById<InputEditText>(id.co.fenbetec.absenku.R.id.agenda_of_activoty).text
        val followUp = activity.findViewById<InputEditText>(id.co.fenbetec.absenku.R.id.mattery_of_follow_up).text
        activity.presenter.sendReport(agenda, followUp)
    }
}
