/*
 * Watches the confirm-password text. When it is empty, the watcher turns the confirm field's
 * description off. Otherwise it hands the password text, the confirm text and the confirm field to
 * the activity's checkPasswordMatch, then turns the description on.
 */
package app.changepassword;

import android.text.Editable;
import android.text.TextWatcher;

import id.co.fenbetec.absenku.ui.changepassword.ChangePasswordActivity;
import id.co.fenbetec.absenku.widget.InputEditText;

public final class ConfirmPasswordWatcher implements TextWatcher {
    public final ChangePasswordActivity activity;

    public ConfirmPasswordWatcher(ChangePasswordActivity changePasswordActivity) {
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
        // Null or empty text returns early, so checkPasswordMatch never runs on an empty confirm
        // value.
        if (charSequence == null || charSequence.length() == 0) {
            ((InputEditText) this.activity._$_findCachedViewById(id.co.fenbetec.absenku.R.id.txt_confirm_password)).setDescription(false);
            return;
        }
        ChangePasswordActivity changePasswordActivity = this.activity;
        // Both values are read back from the fields rather than taken from charSequence, and
        // String.valueOf turns a null getText into the four-letter string "null".
        String valueOf = String.valueOf(((InputEditText) changePasswordActivity._$_findCachedViewById(id.co.fenbetec.absenku.R.id.txt_password)).getText());
        String valueOf2 = String.valueOf(((InputEditText) this.activity._$_findCachedViewById(id.co.fenbetec.absenku.R.id.txt_confirm_password)).getText());
        InputEditText inputEditText = (InputEditText) this.activity._$_findCachedViewById(id.co.fenbetec.absenku.R.id.txt_confirm_password);
        changePasswordActivity.checkPasswordMatch(valueOf, valueOf2, inputEditText);
        ((InputEditText) this.activity._$_findCachedViewById(id.co.fenbetec.absenku.R.id.txt_confirm_password)).setDescription(true);
    }
}
