/*
 * Passes a tap on a sentbox row to the presenter. Only action code 1 goes on, and it calls
 * selectSubmission with the row's submission and that submission's id.
 */
package app.sentbox.ui;

import android.view.View;

import app.common.adapter.OnItemActionListener;

import id.co.fenbetec.absenku.data.model.local.SubmissionDto;
import id.co.fenbetec.absenku.ui.ibc.sentbox.SentboxActivity;

public final class SentboxItemClickListener implements OnItemActionListener {
    public final SentboxActivity activity;

    public SentboxItemClickListener(SentboxActivity sentboxActivity) {
        this.activity = sentboxActivity;
    }

    @Override // app.common.adapter.OnItemActionListener
    public void onItemAction(int i, Object obj, int i2, View view, String str, boolean z) {
        SubmissionDto submissionDto = (SubmissionDto) obj;
        if (i2 != 1) {
            return;
        }
        // A null item sends a null id together with the null item, and nothing fails here.
        this.activity.getPresenter().selectSubmission(submissionDto != null ? submissionDto.getIdSubmission() : null, submissionDto);
    }
}
