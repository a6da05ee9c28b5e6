/*
 * Handles the completion of the Firebase instance ID request for the dashboard. On success it
 * stores the token on the fragment and passes it to updateToken when the presenter reports it as
 * not yet updated. A failed task is ignored.
 */
package app.dashboard;

import id.co.fenbetec.absenku.ui.master.mdashboard.DashboardFragment;

public final class TokenResultListener<TResult> implements com.google.android.gms.tasks.OnCompleteListener<com.google.firebase.iid.InstanceIdResult> {
    public final DashboardFragment fragment;

    public TokenResultListener(DashboardFragment dashboardFragment) {
        this.fragment = dashboardFragment;
    }

    @Override
    public final void onComplete(com.google.android.gms.tasks.Task<com.google.firebase.iid.InstanceIdResult> task) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(task, "task");
        if (task.isSuccessful()) {
            DashboardFragment dashboardFragment = this.fragment;
            com.google.firebase.iid.InstanceIdResult result = task.getResult();
            // String.valueOf turns a missing result or token into the text "null", so the field is
            // never null after a successful task.
            dashboardFragment.token = String.valueOf(result != null ? result.getToken() : null);
            Boolean isTokenUpdated = this.fragment.getPresenter().isTokenUpdated();
            if (isTokenUpdated != null) {
                // Send the token only when it has not been updated yet
                if (!isTokenUpdated.booleanValue()) {
                    this.fragment.getPresenter().updateToken(this.fragment.getBaseActivity(), this.fragment.token);
                }
            } else {
                // A null answer from isTokenUpdated ends in a NullPointerException instead of a
                // token update.
                kotlin.jvm.internal.Intrinsics.throwNpe();
                throw null;
            }
        }
    }
}
