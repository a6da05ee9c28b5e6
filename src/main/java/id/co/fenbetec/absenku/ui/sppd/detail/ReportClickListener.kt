package id.co.fenbetec.absenku.ui.sppd.detail

import android.content.Intent
import android.view.View
import id.co.fenbetec.absenku.data.model.local.SppdDetailDto
import id.co.fenbetec.absenku.ui.sppd.report.ReportSppdActivity
import id.co.fenbetec.absenku.util.Action

/**
 * The report button of a business trip (SPPD): opens its report with the action and the loaded
 * detail, keyed by their simple class names as ReportSppdActivity reads them. Before the detail
 * has loaded, the tap does nothing.
 */
class ReportClickListener(private val activity: DetailSppdActivity) : View.OnClickListener {
    override fun onClick(view: View?) {
        // The detail is null until it has loaded, and the tap is ignored until then.
        val detail = activity.presenter.getDetail() ?: return
        val intent = Intent(activity, ReportSppdActivity::class.java)
        // The keys are simple class names, so renaming Action or SppdDetailDto changes them;
        // ReportSppdActivity reads them under the same names.
        intent.putExtra(Action::class.java.simpleName, activity.presenter.getAction())
        intent.putExtra(SppdDetailDto::class.java.simpleName, detail)
        activity.startActivity(intent)
    }
}
