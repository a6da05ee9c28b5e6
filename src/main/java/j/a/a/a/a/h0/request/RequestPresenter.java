/*
 * Contract for the request list presenter: status and submission loading, refresh, and the status
 * filter.
 */
package j.a.a.a.a.h0.request;

import android.content.Context;

import app.ui.base.MvpPresenter;

public interface RequestPresenter extends MvpPresenter<RequestView> {
    void loadStatuses(Context context);

    void loadSubmissions(Context context);

    void refreshData();

    /**
     * Callers in this document pass "W", "R", "A", or the empty string for "All".
     */
    void setStatusFilter(String str);
}
