/*
 * Routes item actions from the disposition list. Action code 1 hands the item and its id to the
 * presenter for selection, and code 2 opens the disposition screen for that submission id. Any
 * other code does nothing.
 */
package app.disposition.list;

import android.app.Activity;
import android.view.View;

import org.jetbrains.annotations.Nullable;

import id.co.fenbetec.absenku.data.model.local.SubmissionDto;
import id.co.fenbetec.absenku.ui.ibc.disposition.DispositionActivity;
import id.co.fenbetec.absenku.ui.ibc.disposition.list.DispositionListActivity;

import app.common.adapter.OnItemActionListener;

public final class DispositionItemClickListener implements OnItemActionListener {
    public final DispositionListActivity activity;

    public DispositionItemClickListener(DispositionListActivity dispositionListActivity) {
        this.activity = dispositionListActivity;
    }

    @Override
    public void onItemAction(int i, @Nullable Object obj, int i2, @Nullable View view, @Nullable String str, boolean z) {
        String str2 = null;
        // This cast is unchecked, so the caller must pass a SubmissionDto or null. Anything else
        // throws a ClassCastException here.
        SubmissionDto submissionDto = (SubmissionDto) obj;
        if (i2 != 1) {
            if (i2 == 2) {
                Activity hostActivity = this.activity;
                if (submissionDto != null) {
                    str2 = submissionDto.getIdSubmission();
                }
                // The intent is built with the activity as context. A null item still launches the
                // screen, but with a null submission id.
                hostActivity.startActivity(DispositionActivity.Factory.newIntent(hostActivity, str2));
            }
        } else {
            DispositionListPresenter presenter = this.activity.getPresenter();
            if (submissionDto != null) {
                str2 = submissionDto.getIdSubmission();
            }
            // The presenter receives both the id and the full item. Both are null when the item is
            // null.
            presenter.selectSubmission(str2, submissionDto);
        }
    }
}
