/*
 * Treats the changed text as the password and scores it from 0 to 5. It shows a weak, medium,
 * strong or very strong label through CommonHelpers.showPasswordStrength and stores the result in
 * the activity's isPasswordWeak, which PasswordSubmitListener reads on submit. It then re-checks
 * the confirm field, so the confirm field's match state follows each change to the password.
 */
package app.changepassword;

import android.text.Editable;
import android.text.TextWatcher;

import app.util.PasswordStrength;
import app.util.helpers.CommonHelpers;

import id.co.fenbetec.absenku.R;
import id.co.fenbetec.absenku.ui.changepassword.ChangePasswordActivity;
import id.co.fenbetec.absenku.widget.InputEditText;

public final class PasswordStrengthWatcher implements TextWatcher {
    public final ChangePasswordActivity activity;

    public PasswordStrengthWatcher(ChangePasswordActivity changePasswordActivity) {
        this.activity = changePasswordActivity;
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        // Empty text only turns off the password description. isPasswordWeak keeps its previous
        // value, and the six-character check on submit rejects the empty password.
        if (charSequence == null || charSequence.length() == 0) {
            ((InputEditText) this.activity._$_findCachedViewById(id.co.fenbetec.absenku.R.id.txt_password)).setDescription(false);
        } else {
            ChangePasswordActivity changePasswordActivity = this.activity;
            // The score is built from the changed text itself; the input is fetched only so it can
            // receive the strength display.
            String password = charSequence.toString();
            InputEditText passwordInput = (InputEditText) this.activity._$_findCachedViewById(id.co.fenbetec.absenku.R.id.txt_password);
            // One point each for a symbol, a digit, a letter and mixed case.
            int score = 0;
            boolean hasSymbol = false;
            boolean hasDigit = false;
            boolean hasLetter = false;
            boolean hasUpper = false;
            boolean hasLower = false;
            int length = password.length();
            for (int index = 0; index < length; index++) {
                char ch = password.charAt(index);
                // A character earns only its first unmet category, because the branches are
                // exclusive; the letter that takes the letter point also records its case.
                if (!hasSymbol && !Character.isLetterOrDigit(ch)) {
                    score++;
                    hasSymbol = true;
                } else if (!hasDigit && Character.isDigit(ch)) {
                    score++;
                    hasDigit = true;
                } else if (!hasLetter && Character.isLetter(ch)) {
                    score++;
                    hasLetter = true;
                    // The first letter sets both case flags from itself alone; for example, 'A'
                    // sets only hasUpper, and a later lowercase letter then completes mixed case
                    // in the branch below.
                    hasUpper = Character.isUpperCase(ch);
                    hasLower = Character.isLowerCase(ch);
                } else if (!hasUpper || !hasLower) {
                    if (Character.isUpperCase(ch)) {
                        hasUpper = true;
                    } else if (Character.isLowerCase(ch)) {
                        // Only lowercase letters count as lowercase; digits and symbols that
                        // reach here after their own points are taken are ignored.
                        hasLower = true;
                    }
                    // This branch is entered only while a case is still missing, so the mixed-case
                    // point is added at most once.
                    if (hasUpper && hasLower) {
                        score++;
                    }
                }
            }
            // Length only adjusts the category score: more than 16 characters adds a point, and
            // fewer than 6 resets it to 0. For example, "Abc123!" gets the letter point from A,
            // mixed case from b, a digit from 1 and a symbol from !, for a total of 4, which is
            // very strong. "ab1!" also earns 3 points, but it ends at 0 and is weak.
            int passwordLength = password.length();
            if (passwordLength > 16) {
                score++;
            } else if (passwordLength < 6) {
                score = 0;
            }
            // Scores 0 to 1 are weak and set the isPasswordWeak flag that blocks submission; any score
            // of 4 or more, up to 5, is very strong.
            switch (score) {
                case 0:
                case 1: {
                    PasswordStrength strength = PasswordStrength.WEAK;
                    // The final argument rises with the level, from 1 for weak through 4 for very
                    // strong.
                    CommonHelpers.showPasswordStrength(changePasswordActivity, R.string.label_weak, passwordInput, 1);
                    changePasswordActivity.isPasswordWeak = true;
                    break;
                }
                case 2: {
                    PasswordStrength strength = PasswordStrength.MEDIUM;
                    CommonHelpers.showPasswordStrength(changePasswordActivity, R.string.label_medium, passwordInput, 2);
                    changePasswordActivity.isPasswordWeak = false;
                    break;
                }
                case 3: {
                    PasswordStrength strength = PasswordStrength.STRONG;
                    CommonHelpers.showPasswordStrength(changePasswordActivity, R.string.label_strong, passwordInput, 3);
                    changePasswordActivity.isPasswordWeak = false;
                    break;
                }
                default: {
                    PasswordStrength strength = PasswordStrength.VERY_STRONG;
                    CommonHelpers.showPasswordStrength(changePasswordActivity, R.string.label_very_strong, passwordInput, 4);
                    changePasswordActivity.isPasswordWeak = false;
                    break;
                }
            }
            ((InputEditText) this.activity._$_findCachedViewById(id.co.fenbetec.absenku.R.id.txt_password)).setDescription(true);
        }
        // This runs after either branch, so editing the password re-evaluates the confirm field:
        // empty confirm text turns its description off; otherwise the match check runs again.
        if (String.valueOf(((InputEditText) this.activity._$_findCachedViewById(id.co.fenbetec.absenku.R.id.txt_confirm_password)).getText()).length() == 0) {
            ((InputEditText) this.activity._$_findCachedViewById(id.co.fenbetec.absenku.R.id.txt_confirm_password)).setDescription(false);
            return;
        }
        ChangePasswordActivity changePasswordActivity = this.activity;
        String valueOf = String.valueOf(((InputEditText) changePasswordActivity._$_findCachedViewById(id.co.fenbetec.absenku.R.id.txt_password)).getText());
        String valueOf2 = String.valueOf(((InputEditText) this.activity._$_findCachedViewById(id.co.fenbetec.absenku.R.id.txt_confirm_password)).getText());
        InputEditText inputEditText = (InputEditText) this.activity._$_findCachedViewById(id.co.fenbetec.absenku.R.id.txt_confirm_password);
        changePasswordActivity.checkPasswordMatch(valueOf, valueOf2, inputEditText);
        ((InputEditText) this.activity._$_findCachedViewById(id.co.fenbetec.absenku.R.id.txt_confirm_password)).setDescription(true);
    }
}
