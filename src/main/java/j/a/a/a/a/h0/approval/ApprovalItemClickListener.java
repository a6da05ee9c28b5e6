/*
 * Opens a detail screen when an entry in the approval list is tapped, choosing the screen from the
 * tapped submission's code. The listener keeps the ApprovalActivity that owns the list.
 * onItemAction casts the item to a SubmissionDto and compares its code against five known values.
 * For a match it starts that screen with the submission id. Anything else falls through to the
 * generic submission detail screen.
 */
package j.a.a.a.a.h0.approval;

import android.view.View;

import app.common.adapter.OnItemActionListener;

import id.co.fenbetec.absenku.data.model.local.SubmissionDto;
import id.co.fenbetec.absenku.ui.correction.detail.DetailCorrectionActivity;
import id.co.fenbetec.absenku.ui.overtime.detail.DetailOvertimeActivity;
import id.co.fenbetec.absenku.ui.reimburse.detail.DetailReimburseActivity;
import id.co.fenbetec.absenku.ui.requestapproval.approval.ApprovalActivity;
import id.co.fenbetec.absenku.ui.schedule.Detail.ScheduleDetailActivity;
import id.co.fenbetec.absenku.ui.submission.detail.DetailSubmissionActivity;
import id.co.fenbetec.absenku.ui.superior.approval.SuperiorApprovalActivity;

public final class ApprovalItemClickListener implements OnItemActionListener {
    /**
     * This activity supplies the Context for every Intent built below and also calls
     * startActivity, so each new screen is launched on top of it.
     */
    public final ApprovalActivity activity;

    public ApprovalItemClickListener(ApprovalActivity approvalActivity) {
        this.activity = approvalActivity;
    }

    @Override // app.common.adapter.OnItemActionListener
    public void onItemAction(int position, Object item, int action, View view, String text, boolean checked) {
        String code;
        // The item must be a SubmissionDto or null. The cast throws ClassCastException for any
        // other type.
        SubmissionDto dto = (SubmissionDto) item;
        // Only action 1 is handled. Any other action value leaves the method without doing
        // anything.
        if (action == 1) {
            // A null dto or a null code skips the switch entirely and reaches the generic detail
            // launch at the end.
            if (dto != null && (code = dto.getCode()) != null) {
                // The switch on hashCode only narrows the candidates, and each case still confirms
                // the match with equals. A different code that happens to share one of these
                // hashes breaks out of the switch and reaches the fallback. For example, "KA"
                // hashes to 75*31+65 = 2390.
                switch (code.hashCode()) {
                    case 2390:
                        if (code.equals("KA")) {
                            ApprovalActivity approvalActivity = this.activity;
                            DetailCorrectionActivity.Companion companion = DetailCorrectionActivity.Companion;
                            String idSubmission = dto != null ? dto.getIdSubmission() : null;
                            approvalActivity.startActivity(companion.createIntent(approvalActivity, idSubmission, false));
                            // Each matched case returns right after starting its screen, so the
                            // generic detail launch below never runs as well.
                            return;
                        }
                        break;
                    case 2545:
                        if (code.equals("PA")) {
                            ApprovalActivity approvalActivity2 = this.activity;
                            SuperiorApprovalActivity.Companion companion2 = SuperiorApprovalActivity.companion;
                            String idSubmission2 = dto != null ? dto.getIdSubmission() : null;
                            approvalActivity2.startActivity(SuperiorApprovalActivity.Companion.createIntent(companion2, approvalActivity2, idSubmission2, false, false, 12));
                            return;
                        }
                        break;
                    case 75489:
                        if (code.equals("LMB")) {
                            ApprovalActivity approvalActivity3 = this.activity;
                            DetailOvertimeActivity.IntentBuilder intentBuilder = DetailOvertimeActivity.Companion;
                            String idSubmission3 = dto != null ? dto.getIdSubmission() : null;
                            // For "LMB" the overtime detail is opened with false as the fourth
                            // argument. The request list passes true in that position.
                            approvalActivity3.startActivity(DetailOvertimeActivity.IntentBuilder.createIntent$default(intentBuilder, approvalActivity3, idSubmission3, false, false, 12));
                            return;
                        }
                        break;
                    case 81255:
                        if (code.equals("RMB")) {
                            ApprovalActivity approvalActivity4 = this.activity;
                            DetailReimburseActivity.IntentBuilder intentBuilder2 = DetailReimburseActivity.intentBuilder;
                            String idSubmission4 = dto != null ? dto.getIdSubmission() : null;
                            approvalActivity4.startActivity(DetailReimburseActivity.IntentBuilder.createIntent$default(intentBuilder2, approvalActivity4, idSubmission4, false, 4));
                            return;
                        }
                        break;
                    case 85849:
                        if (code.equals("WFH")) {
                            ApprovalActivity approvalActivity5 = this.activity;
                            ScheduleDetailActivity.Companion companion3 = ScheduleDetailActivity.companion;
                            String idSubmission5 = dto != null ? dto.getIdSubmission() : null;
                            approvalActivity5.startActivity(ScheduleDetailActivity.Companion.createIntent$default(companion3, approvalActivity5, idSubmission5, null, 4));
                            return;
                        }
                        break;
                }
            }
            // Reached for a null dto, for a null code, or for any code other than the five matched
            // above. When dto is null, the id passed on is null.
            ApprovalActivity approvalActivity6 = this.activity;
            DetailSubmissionActivity.Companion companion4 = DetailSubmissionActivity.companion;
            String idSubmission6 = dto != null ? dto.getIdSubmission() : null;
            approvalActivity6.startActivity(DetailSubmissionActivity.Companion.createIntent$default(companion4, approvalActivity6, idSubmission6, false, false, 12));
        }
    }
}
