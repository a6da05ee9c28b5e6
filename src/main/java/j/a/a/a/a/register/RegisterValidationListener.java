/*
 * Runs the registration checks in the FormValidator callback and, if all pass, hands the form to
 * the presenter. onValidated checks, in order, phone length, password length, the isPasswordWeak
 * flag kept by PasswordTextWatcher, equality with the confirmation field, and the terms checkbox.
 * The first failure shows its message and stops the rest.
 */
package j.a.a.a.a.register;

import androidx.appcompat.widget.AppCompatCheckBox;

import kotlin.jvm.internal.Intrinsics;

import id.co.fenbetec.absenku.R;
import id.co.fenbetec.absenku.ui.register.RegisterActivity;
import id.co.fenbetec.absenku.widget.InputEditText;

import app.util.FormValidator;

public final class RegisterValidationListener implements FormValidator.ValidationCallback {
    public final RegisterActivity activity;

    @Override
    public final void onValidated() {
        String t_no_hp1 = ((InputEditText) activity.findCachedViewById(R.id.txt_no_hp)).getText();
        if (t_no_hp1 != null) {
            // A phone text under 8 characters, for example 7, puts the error on the phone field
            // and returns before any password check.
            if (t_no_hp1.length() < 8) {
                ((InputEditText) activity.findCachedViewById(R.id.txt_no_hp)).setError(activity.getString(R.string.err_jumlah_digit_hp));
                return;
            }
            String t_password1 = ((InputEditText) activity.findCachedViewById(R.id.txt_password)).getText();
            if (t_password1 != null) {
                // Under 6 characters the error goes on the password field itself. This comes
                // before the weak check, which would also catch such passwords because the watcher
                // scores them 0.
                if (t_password1.length() < 6) {
                    ((InputEditText) activity.findCachedViewById(R.id.txt_password)).setError(activity.getString(R.string.err_jumlah_digit_password));
                } else if (this.activity.isPasswordWeak) {
                    // The flag holds the rating of the last non-empty text the watcher saw; it is
                    // read here, not recomputed.
                    this.activity.showErrorMessage(activity.getString(R.string.label_password_anda_lemah));
                } else if (!Intrinsics.areEqual(String.valueOf(((InputEditText) activity.findCachedViewById(R.id.txt_password)).getText()), String.valueOf(((InputEditText) activity.findCachedViewById(R.id.txt_confirm_password)).getText()))) {
                    // Equality is checked only after strength, so a weak, mismatched password
                    // reports the weakness first.
                    this.activity.showErrorMessage(activity.getString(R.string.err_password_tidak_sesuai));
                } else {
                    AppCompatCheckBox appCompatCheckBox = (AppCompatCheckBox) activity.findCachedViewById(R.id.chk_syarat);
                    Intrinsics.checkExpressionValueIsNotNull(appCompatCheckBox, "chk_syarat");
                    // Terms acceptance is checked last; if the box is unchecked, a confirmation
                    // prompt is shown and nothing is sent.
                    if (appCompatCheckBox.isChecked()) {
                        RegisterPresenter presenter = this.activity.presenter;
                        // The presenter must be injected before validation runs; otherwise this
                        // throws instead of registering.
                        if (presenter == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("presenter");
                            throw null;
                        }
                        // The argument order is email, full name, phone and password, matching
                        // RegisterPresenter.register.
                        presenter.register(String.valueOf(((InputEditText) activity.findCachedViewById(R.id.txt_email)).getText()), String.valueOf(((InputEditText) activity.findCachedViewById(R.id.txt_nama_lengkap)).getText()), String.valueOf(((InputEditText) activity.findCachedViewById(R.id.txt_no_hp)).getText()), String.valueOf(((InputEditText) activity.findCachedViewById(R.id.txt_password)).getText()));
                    } else {
                        this.activity.showErrorMessage(activity.getString(R.string.info_term_condition_confirmation));
                    }
                }
            } else {
                // A null field text ends in a NullPointerException rather than a validation
                // message.
                Intrinsics.throwNpe();
                throw null;
            }
        } else {
            Intrinsics.throwNpe();
            throw null;
        }
    }

    public RegisterValidationListener(RegisterActivity registerActivity) {
        this.activity = registerActivity;
    }
}
