/*
 * Once the create-tracing form validates, submits the tracing using the launching intent's "ID"
 * extra and the description field's text.
 */
package app.tracing.create.handlers;

import id.co.fenbetec.absenku.R;
import id.co.fenbetec.absenku.ui.testingtraingteatment.tracing.create.CreateTracingActivity;
import id.co.fenbetec.absenku.widget.InputEditText;

import app.util.FormValidator;

public final class SubmitTracingListener implements FormValidator.ValidationCallback {

    public final CreateTracingActivity activity;

    public SubmitTracingListener(CreateTracingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onValidated() {
        // Reason and time are sent as empty strings, so only the trace ID and description carry
        // values; if the intent has no "ID" extra, getStringExtra returns null and that null is
        // passed on.
        activity.getPresenter().submitTracing(activity,
                activity.getIntent().getStringExtra("ID"),
                "",
                "",
                ((InputEditText) activity.findViewCached(R.id.txt_desc)).getText());
    }
}
