/*
 * Click handler for the check-in and check-out photos: index 0 shows the activity's dialogMasuk
 * and index 1 its dialogKeluar. The dialog is read from the activity at click time, so a dialog
 * assigned after the listener was installed is still used, and a null one is skipped.
 */
package id.co.fenbetec.absenku.ui.dailydetail;

import android.app.Dialog;
import android.view.View;

public final class DialogShowListener implements View.OnClickListener {
    public final int dialogIndex;
    public final Object target;

    @Override
    public final void onClick(View it) {
        int i = this.dialogIndex;
        if (i != 0) {
            if (i == 1) {
                Dialog dialog = ((DailyDetailActivity) this.target).dialogKeluar;
                if (dialog != null) {
                    dialog.show();
                }
            } else {
                throw null;
            }
        } else {
            Dialog dialog2 = ((DailyDetailActivity) this.target).dialogMasuk;
            if (dialog2 != null) {
                dialog2.show();
            }
        }
    }

    public DialogShowListener(int i, Object obj) {
        this.dialogIndex = i;
        this.target = obj;
    }
}
