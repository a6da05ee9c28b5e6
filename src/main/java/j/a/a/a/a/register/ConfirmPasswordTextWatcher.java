/*
 * Keeps the confirm-password field's match state in step with its text. Only onTextChanged acts.
 * It reads both password fields from the activity, asks RegisterActivity.showPasswordMatch to mark
 * the confirmation field, and then shows that field's description line.
 */
package j.a.a.a.a.register;

import android.text.Editable;
import android.text.TextWatcher;

import kotlin.jvm.internal.Intrinsics;

import id.co.fenbetec.absenku.R;
import id.co.fenbetec.absenku.ui.register.RegisterActivity;
import id.co.fenbetec.absenku.widget.InputEditText;

public final class ConfirmPasswordTextWatcher implements TextWatcher {
    public final RegisterActivity activity;

    @Override
    public void afterTextChanged(Editable s) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // A null or empty confirmation hides the description and skips the comparison, so no
        // mismatch appears before the user types anything.
        if (s == null || s.length() == 0) {
            ((InputEditText) this.activity.findCachedViewById(R.id.txt_confirm_password)).setDescription(false);
            return;
        }
        RegisterActivity registerActivity = this.activity;
        // Both texts are read from the widgets rather than from s, so the password side reflects
        // its current value.
        String valueOf = String.valueOf(((InputEditText) registerActivity.findCachedViewById(R.id.txt_password)).getText());
        String valueOf2 = String.valueOf(((InputEditText) this.activity.findCachedViewById(R.id.txt_confirm_password)).getText());
        InputEditText inputEditText = (InputEditText) this.activity.findCachedViewById(R.id.txt_confirm_password);
        Intrinsics.checkExpressionValueIsNotNull(inputEditText, "txt_confirm_password");
        // The description is shown after the match result is set, so it appears with the updated
        // state.
        registerActivity.showPasswordMatch(valueOf, valueOf2, inputEditText);
        ((InputEditText) this.activity.findCachedViewById(R.id.txt_confirm_password)).setDescription(true);
    }

    public ConfirmPasswordTextWatcher(RegisterActivity registerActivity) {
        this.activity = registerActivity;
    }
}
