/*
 * Runs after the team report form passes validation. For both create and update it requires a
 * non-empty description and at least one selected participant. It then joins the participants'
 * Id_Pegawai values with commas and passes them to the presenter with the time, title, description
 * and date fields. Updating also reads the report from the launching intent so its idReport goes
 * with the save; any other action does nothing.
 */
package app.teamreport.create

import app.util.CrudAction
import app.util.FormValidator
import id.co.fenbetec.absenku.R
import id.co.fenbetec.absenku.data.model.local.TeamReportDto
import id.co.fenbetec.absenku.ui.teamreport.create.CreateTeamReportActivity
import kotlinx.android.synthetic.main.activity_create_team_report.*

class CreateTeamReportSubmitListener(private val activity: CreateTeamReportActivity) : FormValidator.ValidationCallback {

    override fun onValidated() {
        when (activity.action) {
            CrudAction.CREATE -> {
                if (activity.txt_desc.text.toString().isEmpty()) {
                    activity.text_input_layout_desc.error = "Fill this Description"
                } else if (activity.selectedTeams.size < 1) {
                    activity.showWarningMessage(activity.getString(R.string.label_anda_belum_participant))
                } else {

                    var strPegawai: String? = ""
                    for (pegawai in activity.selectedTeams) {
                        strPegawai += pegawai.Id_Pegawai + ","
                    }
                    // With at least one participant, strPegawai always ends in a comma, so
                    // idPegawai is set and the !! below holds; for example, ids 4 and 9 give
                    // "4,9," and then "4,9".
                    var idPegawai: String? = null
                    // drop the trailing comma
                    if (!strPegawai!!.isEmpty()) idPegawai = strPegawai.substring(0, strPegawai.length - 1)

                    activity.presenter.submitTeamReport(activity,
                            activity.txt_start_time.text.toString(),
                            activity.txt_end_time.text.toString(),
                            activity.txt_title.text.toString(),
                            activity.txt_desc.text.toString(),
                            idPegawai!!,
                            activity.txt_date.text.toString())
                }
            }
            CrudAction.UPDATE -> {
                if (activity.txt_desc.text.toString().isEmpty()) {
                    activity.text_input_layout_desc.error = "Fill this Description"
                } else if (activity.selectedTeams.size < 1) {
                    activity.showWarningMessage(activity.getString(R.string.label_anda_belum_participant))
                } else {

                    var strPegawai: String? = ""
                    for (pegawai in activity.selectedTeams) {
                        strPegawai += pegawai.Id_Pegawai + ","
                    }
                    var idPegawai: String? = null
                    // drop the trailing comma
                    if (!strPegawai!!.isEmpty()) idPegawai = strPegawai.substring(0, strPegawai.length - 1)

                    // The report is read under the class's simple name as the extra key, and its
                    // idReport must be non-null for the save.
                    activity.teamReport = activity.intent.getSerializableExtra(TeamReportDto::class.java.simpleName) as TeamReportDto

                    activity.presenter.saveTeamReport(activity,
                            activity.txt_start_time.text.toString(),
                            activity.txt_end_time.text.toString(),
                            activity.txt_title.text.toString(),
                            activity.txt_desc.text.toString(),
                            idPegawai!!,
                            activity.txt_date.text.toString(),
                            activity.teamReport?.idReport!!)

                }
            }
            else -> {
            }
        }
    }

}
