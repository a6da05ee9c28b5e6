/*
 * Handles clicks on the OTP login screen. Codes 0 and 3 both collapse the list by clearing the
 * activity's expanded flag and hiding recycler_view. Code 1 acts like the back button. Code 2
 * checks the typed phone number, normalises it and asks the presenter to send an OTP to it.
 * Normalising strips separator characters and one leading zero, puts the lbl_prefix text in front,
 * and finally turns every "+62" into "0" before sending.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import id.co.fenbetec.absenku.R;
import id.co.fenbetec.absenku.ui.login.otp.LoginOTPActivity;
import app.login.otp.OtpPresenter;
import app.ui.base.BaseActivity;

public final class LoginOtpClickListener implements View.OnClickListener {

    // Selects which of the activity's click handlers runs
    public final int action;

    /**
     * Held as Object and cast to LoginOTPActivity on every click, so any other type throws
     * ClassCastException at the first click.
     */
    public final Object activity;

    public LoginOtpClickListener(int action, Object obj) {
        this.action = action;
        this.activity = obj;
    }

    @Override
    public final void onClick(View v) {
        int action = this.action;
        // Codes 0 and 3 take the same steps. Both clear expanded before hiding the list so the
        // flag and the list's visibility stay in step.
        if (action == 0) {
            LoginOTPActivity loginOTPActivity = (LoginOTPActivity) this.activity;
            loginOTPActivity.expanded = false;
            RecyclerView recyclerView = (RecyclerView) loginOTPActivity.findCachedViewById(R.id.recycler_view);
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(recyclerView, "recycler_view");
            recyclerView.setVisibility(8);
        } else if (action == 1) {
            BaseActivity baseActivity = (LoginOTPActivity) this.activity;
            baseActivity.onBackPressed();
        } else if (action == 2) {
            AppCompatEditText appCompatEditText = (AppCompatEditText) ((LoginOTPActivity) this.activity)
                    .findCachedViewById(R.id.txt_query);
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(appCompatEditText, "txt_query");
            // Empty input shows the label_check_phone warning and sends nothing. Input made only
            // of spaces passes this test, because spaces count toward the length and are not among
            // the stripped characters.
            if (String.valueOf(appCompatEditText.getText()).length() == 0) {
                LoginOTPActivity loginOTPActivity2 = (LoginOTPActivity) this.activity;
                loginOTPActivity2.showWarningMessage(loginOTPActivity2.getString(R.string.label_check_phone));
            } else {
                AppCompatEditText appCompatEditText2 = (AppCompatEditText) ((LoginOTPActivity) this.activity)
                        .findCachedViewById(R.id.txt_query);
                // Every replace here is case-sensitive and removes each occurrence, not just the
                // first one, so "N" is removed but "n" stays.
                kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(appCompatEditText2, "txt_query");
                // Strip the country code and separator characters from the typed number
                String number = kotlin.text.StringsKt.replace(kotlin.text.StringsKt.replace(kotlin.text.StringsKt.replace(kotlin.text.StringsKt.replace(kotlin.text.StringsKt.replace(kotlin.text.StringsKt.replace(kotlin.text.StringsKt.replace(kotlin.text.StringsKt.replace(kotlin.text.StringsKt.replace(
                        kotlin.text.StringsKt.replace(kotlin.text.StringsKt.replace(String.valueOf(appCompatEditText2.getText()), "+62", "", false), ",", "",
                        false), "-", "", false), ";", "", false), "+", "", false), "(", "", false), ")",
                        "", false), "N", "", false), "/", "", false), "*", "", false), "#", "", false);
                // Trace for "0812-3456": the replaces give "08123456" and removePrefix gives
                // "8123456". If lbl_prefix shows "+62", phone becomes "+628123456", and the last
                // replace sends "08123456".
                AppCompatTextView appCompatTextView = (AppCompatTextView) ((LoginOTPActivity) this.activity)
                        .findCachedViewById(R.id.lbl_prefix);
                kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(appCompatTextView, "lbl_prefix");
                // Drops the leading "0" of the cleaned number (a zero inside it stays), then puts
                // the prefix label in front.
                String phone = appCompatTextView.getText().toString()
                        + kotlin.text.StringsKt.removePrefix(number, "0");
                // The presenter is a late-set property, so an unset presenter throws
                // UninitializedPropertyAccessException and no OTP is requested.
                OtpPresenter otpPresenter = ((LoginOTPActivity) this.activity).presenter;
                if (otpPresenter == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("presenter");
                    throw null;
                }
                // This replace changes every "+62" in phone to "0", including one inside the
                // number.
                otpPresenter.sendOtp(kotlin.text.StringsKt.replace(String.valueOf(phone), "+62", "0", false),
                        (LoginOTPActivity) this.activity);
            }
        } else if (action == 3) {
            LoginOTPActivity loginOTPActivity3 = (LoginOTPActivity) this.activity;
            loginOTPActivity3.expanded = false;
            RecyclerView recyclerView2 = (RecyclerView) loginOTPActivity3.findCachedViewById(R.id.recycler_view);
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(recyclerView2, "recycler_view");
            recyclerView2.setVisibility(8);
        } else {
            // Any code other than 0 to 3 raises NullPointerException through throw null.
            throw null;
        }
    }

}
