/*
 * Approval presenter contract: load an approval by id, submit a vote with a comment for a nip and
 * its superior's nip, and test a status string.
 */
package app.superior.approval;

import android.content.Context;

import app.ui.base.MvpPresenter;

public interface SuperiorApprovalPresenter extends MvpPresenter<SuperiorApprovalView> {

    void loadApproval(Context context, String id);

    void submitApproval(Context context, String nip, String nipAtasan, String vote, String comment);

    boolean isApproved(String status);
}
