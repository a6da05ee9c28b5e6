package id.co.fenbetec.absenku.ui.common.dialog

import androidx.fragment.app.DialogFragment
import javax.inject.Inject

/**
 * Loading dialog the WFA schedule screen holds (ScheduleWfaActivity); the screen shows its
 * loading on the save button, so no member is used yet.
 */
class LoadingDialog @Inject constructor() : DialogFragment()
