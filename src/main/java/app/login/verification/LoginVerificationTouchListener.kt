/*
 * Makes a touch on the attached view focus the OTP input and toggle the soft keyboard, returning
 * true so the touch counts as consumed.
 */
package app.login.verification

import android.content.Context
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import id.co.fenbetec.absenku.ui.login.verification.LoginVerificationOTPActivity
import kotlinx.android.synthetic.main.activity_login_verification_otp.*

class LoginVerificationTouchListener(val activity: LoginVerificationOTPActivity) : View.OnTouchListener{
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        val context = v.context
        // Focus moves to the OTP field first, so the keyboard that opens next types into it.
        activity.otp_view.requestFocus()
        val imgr = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imgr.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY)
        return true
    }
}
