/*
 * Contract for the approval list presenter: loading statuses and submissions, refreshing, and
 * setting the status filter.
 */
package j.a.a.a.a.h0.approval;

import android.content.Context;

import app.ui.base.MvpPresenter;

public interface ApprovalPresenter extends MvpPresenter<ApprovalView> {
    void loadStatuses(Context context);

    void loadSubmissions(Context context);

    void refreshData();

    /**
     * The status filter in this document passes "W", "R", "A", or the empty string for "All".
     */
    void setStatusFilter(String str);
}
