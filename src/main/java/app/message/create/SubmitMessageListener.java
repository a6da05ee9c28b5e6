/*
 * Runs after the form validator reports success and adds one check of its own: the message field
 * must not be empty. If it is, the message input layout shows the required-field error. Otherwise
 * the title and message texts go to the presenter's submitMessage, with the activity as the
 * Context.
 */
package app.message.create;

import app.util.FormValidator;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import id.co.fenbetec.absenku.R;
import id.co.fenbetec.absenku.ui.message.create.CreateMessageActivity;
import id.co.fenbetec.absenku.widget.InputEditText;

public final class SubmitMessageListener implements FormValidator.ValidationCallback {

    public final CreateMessageActivity activity;

    public SubmitMessageListener(CreateMessageActivity activity) {
        this.activity = activity;
    }

    // An empty message shows a required-field error, otherwise the title and message are submitted.
    @Override
    public final void onValidated() {
        // The error text is the required-field string, filled in with the message field's hint.
        if (String.valueOf(((TextInputEditText) activity._$_findCachedViewById(id.co.fenbetec.absenku.R.id.txt_message)).getText()).length() == 0) {
            ((TextInputLayout) activity._$_findCachedViewById(id.co.fenbetec.absenku.R.id.text_input_layout_message)).setError(activity.getResources().getString(R.string.err_form_required, ((TextInputEditText) activity._$_findCachedViewById(id.co.fenbetec.absenku.R.id.txt_message)).getHint()));
        } else {
            CreateMessagePresenter presenter = activity.getPresenter();
            CreateMessageActivity createMessageActivity = activity;
            // The title is sent as typed, even when empty, since only the message is checked here.
            presenter.submitMessage(createMessageActivity, String.valueOf(((InputEditText) createMessageActivity._$_findCachedViewById(id.co.fenbetec.absenku.R.id.txt_title)).getText()), String.valueOf(((TextInputEditText) activity._$_findCachedViewById(id.co.fenbetec.absenku.R.id.txt_message)).getText()));
        }
    }
}
