package id.co.fenbetec.absenku.ui.common.dialog

import android.app.Dialog
import android.content.Context

/**
 * Progress dialog slot of the WFA schedule screen (ScheduleWfaActivity.progressDialog, unset there).
 */
class ProgressDialog2(context: Context) : Dialog(context)
