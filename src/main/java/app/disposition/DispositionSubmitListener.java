/*
 * Runs when the disposition form passes validation and checks two rules before anything is sent:
 * the comment must be non-empty and at least one team member must be selected. It then joins the
 * selected employee ids, and the names of the checked actions, into "##"-separated strings. It
 * passes these, along with the activity's uniqueId and the comment text, to the presenter's
 * submitDisposition.
 */
package app.disposition;

import android.content.res.Resources;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import kotlin.jvm.internal.Intrinsics;

import id.co.fenbetec.absenku.R;
import id.co.fenbetec.absenku.data.model.local.ActionDto;
import id.co.fenbetec.absenku.data.model.local.TeamsDto;
import id.co.fenbetec.absenku.ui.ibc.disposition.DispositionActivity;

import app.common.adapter.BaseListAdapter;
import app.util.FormValidator;

import java.util.Iterator;

public final class DispositionSubmitListener implements FormValidator.ValidationCallback {
    public final DispositionActivity activity;

    public DispositionSubmitListener(DispositionActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onValidated() {
        TextInputEditText txt_comment = (TextInputEditText) activity._$_findCachedViewById(R.id.txt_comment);
        Intrinsics.checkExpressionValueIsNotNull(txt_comment, "txt_comment");
        // An empty comment stops the submit here and shows the required-field error on its layout;
        // CommentTextWatcher clears that error again on the next edit.
        if (String.valueOf(txt_comment.getText()).length() == 0) {
            TextInputLayout text_input_layout_comment = (TextInputLayout) activity._$_findCachedViewById(R.id.text_input_layout_comment);
            Intrinsics.checkExpressionValueIsNotNull(text_input_layout_comment, "text_input_layout_comment");
            text_input_layout_comment.setErrorEnabled(true);
            TextInputLayout errorLayout = (TextInputLayout) activity._$_findCachedViewById(R.id.text_input_layout_comment);
            Intrinsics.checkExpressionValueIsNotNull(errorLayout, "text_input_layout_comment");
            Resources resources = activity.getResources();
            Object[] formatArgs = new Object[1];
            TextInputEditText hintInput = (TextInputEditText) activity._$_findCachedViewById(R.id.txt_comment);
            Intrinsics.checkExpressionValueIsNotNull(hintInput, "txt_comment");
            formatArgs[0] = hintInput.getHint();
            // The error string is formatted with the field's hint as its single argument, so the
            // message names the missing field.
            errorLayout.setError(resources.getString(R.string.err_form_required, formatArgs));
            return;
        }
        // With no team selected, a warning is shown and nothing is submitted.
        if (activity.selectedTeams.size() < 1) {
            DispositionActivity dispositionActivity = activity;
            dispositionActivity.showWarningMessage(dispositionActivity.getString(R.string.label_anda_belum_disposisi));
            return;
        }
        // Employee ids joined by "##", trailing separator dropped
        StringBuilder sb = new StringBuilder();
        Iterator<TeamsDto> it = activity.selectedTeams.iterator();
        while (it.hasNext()) {
            TeamsDto next = it.next();
            sb.append(next.getId_Pegawai());
            sb.append("##");
        }
        String sbString = sb.toString();
        Intrinsics.checkExpressionValueIsNotNull(sbString, "sbString.toString()");
        // Trims the final "##": for ids 7 and 9 the builder holds "7##9##" (length 6), and
        // substring(0, 4) gives "7##9". Since at least one team is required above, the builder is
        // never empty at this point.
        if (sbString.length() > 0) {
            sbString = sbString.substring(0, sbString.length() - 2);
            Intrinsics.checkNotNullExpressionValue(sbString, "(this as java.lang.Strin…ing(startIndex, endIndex)");
        } else {
            sbString = null;
        }
        // Names of the checked actions joined the same way
        StringBuilder sbStringAction = new StringBuilder();
        // The adapter and presenter are lateinit-style properties, so reading either before it is
        // set throws an uninitialized-property exception instead of continuing.
        BaseListAdapter baseListAdapter = activity.adapterAction;
        if (baseListAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapterAction");
            throw null;
        }
        for (Object item : baseListAdapter.items) {
            ActionDto actionDto = (ActionDto) item;
            Boolean isCheck = actionDto.isCheck();
            // Each action's check flag must be non-null; a null flag throws a NullPointerException
            // and aborts the submit.
            if (isCheck == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            if (isCheck.booleanValue()) {
                sbStringAction.append(actionDto.getActionName());
                sbStringAction.append("##");
            }
        }
        String actionString = sbStringAction.toString();
        Intrinsics.checkExpressionValueIsNotNull(actionString, "sbStringAction.toString()");
        // Uses the same trimming as the ids; if no action is checked, the string is empty, so
        // actionString becomes null and null is passed to the presenter.
        if (actionString.length() > 0) {
            actionString = actionString.substring(0, actionString.length() - 2);
            Intrinsics.checkNotNullExpressionValue(actionString, "(this as java.lang.Strin…ing(startIndex, endIndex)");
        } else {
            actionString = null;
        }
        DispositionPresenter presenter = activity.presenter;
        if (presenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
            throw null;
        }
        String uniqueId = activity.uniqueId;
        TextInputEditText commentInput = (TextInputEditText) activity._$_findCachedViewById(R.id.txt_comment);
        Intrinsics.checkExpressionValueIsNotNull(commentInput, "txt_comment");
        presenter.submitDisposition(activity, sbString, uniqueId, String.valueOf(commentInput.getText()), actionString);
    }
}
