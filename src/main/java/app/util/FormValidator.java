/*
 * Checks registered InputEditText fields and reports through two separate channels. validate()
 * rechecks every shown field, sets an error on the failing ones and collects them in
 * invalidFields, then calls ValidationCallback.onValidated only when nothing failed.
 * validate(field) instead registers a field and attaches a TextWatcher that, after each edit,
 * tells textChangedListener whether all shown fields are non-empty. Hidden fields are skipped by
 * both checks.
 */
package app.util;

import android.content.Context;
import android.widget.FrameLayout;

import id.co.fenbetec.absenku.R;
import id.co.fenbetec.absenku.widget.InputEditText;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

public class FormValidator {
    public Context context;
    /**
     * Typed as FrameLayout, so entries are cast back to InputEditText when checked; registration
     * order is kept.
     */
    public List<FrameLayout> inputFields;
    /**
     * Rebuilt on each validate() call and holds the fields that failed the last run.
     */
    public List<FrameLayout> invalidFields;
    public FormValidator.ValidationCallback callback;

    public FormValidator(Context context) {
        super();
        this.context = context;
        this.inputFields = new ArrayList<>();
        this.invalidFields = new ArrayList<>();
    }

    public void addInputField(InputEditText inputField) {
        if (!(inputField instanceof InputEditText)) {
            throw new RuntimeException("Class must be InputEditText or InputEditTextIdr");
        } else {
            // Registering the same field twice is ignored, so it is checked only once per run.
            if (!this.inputFields.contains(inputField)) {
                this.inputFields.add(inputField);
            }
        }
    }

    /** addInputField under the name the education screen calls. */
    public void addField(InputEditText inputField) {
        addInputField(inputField);
    }

    /** The callback under the name the education screen sets it by. */
    public FormValidator.ValidationCallback getListener() {
        return this.callback;
    }

    public void setListener(FormValidator.ValidationCallback listener) {
        this.callback = listener;
    }

    public void validate() {
        // Cleared first so fields fixed since the previous run no longer count as invalid.
        this.invalidFields.clear();
        for (FrameLayout field : this.inputFields) {
            // isShown is false when the field or any ancestor is not visible, so hidden parts of a
            // form never block submission.
            if (field.isShown()) {
                if (field instanceof InputEditText) {
                    InputEditText inputField = (InputEditText) field;
                    int inputType = inputField.getInputType();
                    // An empty value fails any field, whatever its input type, with the required
                    // message naming the hint; the type checks run only on non-empty text.
                    if (inputField.getEditText().getText().toString().isEmpty()) {
                        this.invalidFields.add(field);
                        inputField.getTextInputLayout().setError(this.context.getResources().getString(R.string.err_form_required, inputField.getHint()));
                    } else {
                        switch (inputType) {
                            // text + email address variation
                            case 33:
                                String text = inputField.getEditText().getText().toString();
                                Pattern pattern = Pattern.compile("^[\\w\\.-]+@([\\w\\-]+\\.)+[A-Z]{2,4}$", Pattern.CASE_INSENSITIVE);
                                if (!pattern.matcher(text).matches()) {
                                    this.invalidFields.add(field);
                                    inputField.getTextInputLayout().setError(this.context.getResources().getString(R.string.err_form_required_email, inputField.getHint()));
                                }
                                break;
                            // phone
                            case 3:
                                // Pattern.matches needs the whole text to match a 0 followed by 6
                                // to 15 digits, e.g. 0123456 passes with 7 characters and 012345
                                // fails with 6.
                                if (!Pattern.matches("^0[0-9]{6,15}", inputField.getEditText().getText().toString())) {
                                    this.invalidFields.add(field);
                                    inputField.getTextInputLayout().setError(this.context.getResources().getString(R.string.err_form_required_phoneNumber, inputField.getHint()));
                                }
                                break;
                        }
                    }
                }
            }
        }
        // onValidated also fires when no field is registered or none is shown, and callback must
        // be set before this runs.
        if (this.invalidFields.size() == 0) {
            this.callback.onValidated();
        }
    }

    /**
     * Registers the field and, after each change of its text, tells the text-changed listener
     * whether every shown registered field is filled (the business-trip form enables its submit so).
     */
    public void validate(final InputEditText field) {
        // Calling this again for the same field adds another watcher but no duplicate entry.
        addInputField(field);
        field.addTextWatcher(new android.text.TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(android.text.Editable s) {
                // Without a listener the watcher does nothing, so edits made before
                // setOnTextChanged are not reported.
                if (textChangedListener != null) {
                    textChangedListener.invoke(allShownFilled());
                }
            }
        });
    }

    public kotlin.jvm.functions.Function1<? super Boolean, kotlin.Unit> textChangedListener;

    public void setOnTextChanged(kotlin.jvm.functions.Function1<? super Boolean, kotlin.Unit> listener) {
        this.textChangedListener = listener;
    }

    /**
     * Only emptiness is checked here, not the email or phone formats, so true does not mean
     * validate() will pass.
     */
    private boolean allShownFilled() {
        for (FrameLayout field : this.inputFields) {
            if (field.isShown() && field instanceof InputEditText
                    && ((InputEditText) field).getEditText().getText().toString().isEmpty()) {
                return false;
            }
        }
        return true;
    }

    public interface ValidationCallback {
        void onValidated();
    }
}
