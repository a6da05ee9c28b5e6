/*
 * Rates the password field as the user types and then re-checks the confirmation field against it.
 * onTextChanged counts character classes into a score and adjusts it by length. It picks a
 * strength label through CommonHelpers.showPasswordStrength and stores the result in the
 * activity's isPasswordWeak flag, which RegisterValidationListener reads before registering. It
 * then repeats the match check of ConfirmPasswordTextWatcher, so editing either field keeps the
 * match state current.
 */
package j.a.a.a.a.register;

import android.text.Editable;
import android.text.TextWatcher;

import kotlin.jvm.internal.Intrinsics;

import id.co.fenbetec.absenku.R;
import id.co.fenbetec.absenku.ui.register.RegisterActivity;
import id.co.fenbetec.absenku.widget.InputEditText;

import app.util.PasswordStrength;

import app.util.helpers.CommonHelpers;

import java.util.Objects;

public final class PasswordTextWatcher implements TextWatcher {
    public final RegisterActivity activity;

    @Override
    public void afterTextChanged(Editable s) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    /**
     * Runs on every edit. The strength rating runs only for non-empty text, but the confirmation
     * check at the end runs in both cases.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // An empty password hides the description instead of rating it, and isPasswordWeak keeps
        // whatever value the last non-empty text set.
        if (s == null || s.length() == 0) {
            ((InputEditText) this.activity.findCachedViewById(R.id.txt_password)).setDescription(false);
        } else {
            RegisterActivity registerActivity = this.activity;
            String obj = s.toString();
            InputEditText inputEditText = (InputEditText) this.activity.findCachedViewById(R.id.txt_password);
            Intrinsics.checkExpressionValueIsNotNull(inputEditText, "txt_password");
            Objects.requireNonNull(registerActivity);
            Intrinsics.checkParameterIsNotNull(obj, "str");
            Intrinsics.checkParameterIsNotNull(inputEditText, "inputEditText");
            // Skor naik sekali untuk simbol, angka, huruf, dan campuran huruf besar/kecil
            int length = obj.length();
            boolean hasSymbol = false;
            int score = 0;
            boolean hasDigit = false;
            boolean hasLetter = false;
            boolean hasUpperCase = false;
            boolean hasLowerCase = false;
            // Example: in "Abc12!", A earns the letter point, b the mixed-case point, 1 the digit
            // point and ! the symbol point, for 4. "abc123" scores only letter and digit, for 2.
            for (int index = 0; index < length; index++) {
                char charAt = obj.charAt(index);
                // The branches are exclusive; the letter that takes the letter point also records
                // its case.
                if (!hasSymbol && !Character.isLetterOrDigit(charAt)) {
                    score++;
                    hasSymbol = true;
                } else if (!hasDigit && Character.isDigit(charAt)) {
                    score++;
                    hasDigit = true;
                } else if (!hasLetter && Character.isLetter(charAt)) {
                    score++;
                    hasLetter = true;
                    hasUpperCase = Character.isUpperCase(charAt);
                    hasLowerCase = Character.isLowerCase(charAt);
                } else if (!hasUpperCase || !hasLowerCase) {
                    if (Character.isUpperCase(charAt)) {
                        hasUpperCase = true;
                    } else if (Character.isLowerCase(charAt)) {
                        // A lowercase letter reaching here, including a second letter in
                        // lowercase, marks lowercase.
                        hasLowerCase = true;
                    }
                    if (hasUpperCase && hasLowerCase) {
                        score++;
                    }
                }
            }
            // Length is applied after the loop. More than 16 characters adds a point, fewer than 6
            // resets the score to 0 whatever the mix, and 6 to 16 leaves it unchanged. For
            // example, "Ab1!" scores 4, then drops to 0 and shows weak.
            int passwordLength = obj.length();
            if (passwordLength > 16) {
                score++;
            } else if (passwordLength < 6) {
                score = 0;
            }
            // Score 0 or 1 shows weak and sets isPasswordWeak, blocking submit; 2 is medium, 3 strong, 4
            // and above very strong.
            if (score != 0) {
                if (score != 1) {
                    if (score != 2) {
                        if (score != 3) {
                            if (score != 4) {
                                // Reached only for a score of 5, which needs all four class points
                                // plus the over-16 bonus. It is shown the same as 4.
                                PasswordStrength strength = PasswordStrength.VERY_STRONG;
                                CommonHelpers.showPasswordStrength(registerActivity, R.string.label_very_strong, inputEditText, 4);
                                registerActivity.isPasswordWeak = false;
                            } else {
                                PasswordStrength strength = PasswordStrength.VERY_STRONG;
                                CommonHelpers.showPasswordStrength(registerActivity, R.string.label_very_strong, inputEditText, 4);
                                registerActivity.isPasswordWeak = false;
                            }
                        } else {
                            PasswordStrength strength = PasswordStrength.STRONG;
                            CommonHelpers.showPasswordStrength(registerActivity, R.string.label_strong, inputEditText, 3);
                            registerActivity.isPasswordWeak = false;
                        }
                    } else {
                        PasswordStrength strength = PasswordStrength.MEDIUM;
                        CommonHelpers.showPasswordStrength(registerActivity, R.string.label_medium, inputEditText, 2);
                        registerActivity.isPasswordWeak = false;
                    }
                } else {
                    PasswordStrength strength = PasswordStrength.WEAK;
                    CommonHelpers.showPasswordStrength(registerActivity, R.string.label_weak, inputEditText, 1);
                    registerActivity.isPasswordWeak = true;
                }
            } else {
                PasswordStrength strength = PasswordStrength.WEAK;
                CommonHelpers.showPasswordStrength(registerActivity, R.string.label_weak, inputEditText, 1);
                registerActivity.isPasswordWeak = true;
            }
            ((InputEditText) this.activity.findCachedViewById(R.id.txt_password)).setDescription(true);
        }
        // The confirmation check follows so that changing the password also updates the match
        // state. An empty confirmation hides its description instead of showing a mismatch.
        if (String.valueOf(((InputEditText) this.activity.findCachedViewById(R.id.txt_confirm_password)).getText()).length() == 0) {
            ((InputEditText) this.activity.findCachedViewById(R.id.txt_confirm_password)).setDescription(false);
            return;
        }
        RegisterActivity registerActivity2 = this.activity;
        String valueOf = String.valueOf(((InputEditText) registerActivity2.findCachedViewById(R.id.txt_password)).getText());
        String valueOf2 = String.valueOf(((InputEditText) this.activity.findCachedViewById(R.id.txt_confirm_password)).getText());
        InputEditText inputEditText2 = (InputEditText) this.activity.findCachedViewById(R.id.txt_confirm_password);
        Intrinsics.checkExpressionValueIsNotNull(inputEditText2, "txt_confirm_password");
        // Both texts are re-read from the widgets, so the comparison uses the password as just
        // edited.
        registerActivity2.showPasswordMatch(valueOf, valueOf2, inputEditText2);
        ((InputEditText) this.activity.findCachedViewById(R.id.txt_confirm_password)).setDescription(true);
    }

    /**
     * Holds the activity whose fields and isPasswordWeak flag this watcher reads and writes.
     */
    public PasswordTextWatcher(RegisterActivity registerActivity) {
        this.activity = registerActivity;
    }
}
