/*
 * Routes inbox item actions. Code 1 passes the item and its id to the inbox presenter, code 2
 * opens the disposition screen for that submission id, and any other code does nothing.
 */
package app.inbox;

import android.app.Activity;
import android.view.View;

import org.jetbrains.annotations.Nullable;

import id.co.fenbetec.absenku.data.model.local.SubmissionDto;
import id.co.fenbetec.absenku.ui.ibc.disposition.DispositionActivity;
import id.co.fenbetec.absenku.ui.ibc.inbox.InboxActivity;

import app.common.adapter.OnItemActionListener;

public final class InboxItemClickListener implements OnItemActionListener {
    public final InboxActivity activity;

    public InboxItemClickListener(InboxActivity inboxActivity) {
        this.activity = inboxActivity;
    }

    @Override
    public void onItemAction(int i, @Nullable Object obj, int i2, @Nullable View view, @Nullable String str, boolean z) {
        String str2 = null;
        // This cast is unchecked: the caller must supply a SubmissionDto or null, or a
        // ClassCastException is thrown here.
        SubmissionDto submissionDto = (SubmissionDto) obj;
        if (i2 != 1) {
            if (i2 == 2) {
                Activity hostActivity = this.activity;
                if (submissionDto != null) {
                    str2 = submissionDto.getIdSubmission();
                }
                // A null item still launches the screen, with a null submission id.
                hostActivity.startActivity(DispositionActivity.Factory.newIntent(hostActivity, str2));
            }
        } else {
            InboxPresenter presenter = this.activity.getPresenter();
            if (submissionDto != null) {
                str2 = submissionDto.getIdSubmission();
            }
            // Both arguments are null when the item is null.
            presenter.selectSubmission(str2, submissionDto);
        }
    }
}
