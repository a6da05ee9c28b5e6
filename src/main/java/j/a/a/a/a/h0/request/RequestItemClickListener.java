/*
 * Opens a detail screen when an entry in the request list is tapped, choosing the screen from the
 * submission's code. The listener keeps the RequestActivity that owns the list. onItemAction casts
 * the item to a SubmissionDto and matches its code against five values. It starts the matching
 * screen with the submission id, and anything unmatched goes to the generic submission detail
 * screen.
 */
package j.a.a.a.a.h0.request;

import android.view.View;

import app.common.adapter.OnItemActionListener;

import id.co.fenbetec.absenku.data.model.local.SubmissionDto;
import id.co.fenbetec.absenku.ui.correction.detail.DetailCorrectionActivity;
import id.co.fenbetec.absenku.ui.overtime.detail.DetailOvertimeActivity;
import id.co.fenbetec.absenku.ui.reimburse.detail.DetailReimburseActivity;
import id.co.fenbetec.absenku.ui.requestapproval.request.RequestActivity;
import id.co.fenbetec.absenku.ui.schedule.Detail.ScheduleDetailActivity;
import id.co.fenbetec.absenku.ui.submission.detail.DetailSubmissionActivity;
import id.co.fenbetec.absenku.ui.superior.approval.SuperiorApprovalActivity;

public final class RequestItemClickListener implements OnItemActionListener {
    /**
     * This activity serves both as the Context for every Intent and as the caller of
     * startActivity.
     */
    public final RequestActivity activity;

    public RequestItemClickListener(RequestActivity requestActivity) {
        this.activity = requestActivity;
    }

    @Override // app.common.adapter.OnItemActionListener
    public void onItemAction(int position, Object item, int action, View view, String text, boolean checked) {
        String code;
        // A non-null item of any type other than SubmissionDto makes this cast throw
        // ClassCastException.
        SubmissionDto dto = (SubmissionDto) item;
        // Only action 1 opens a screen. Any other action value returns without effect.
        if (action == 1) {
            // A null dto or a null code bypasses the switch and goes straight to the generic
            // detail launch.
            if (dto != null && (code = dto.getCode()) != null) {
                // Each case pairs a hash with an equals check, so a colliding but different code
                // breaks to the fallback. For example, "WFH" hashes to 87*961 + 70*31 + 72 =
                // 85849.
                switch (code.hashCode()) {
                    case 2390:
                        if (code.equals("KA")) {
                            RequestActivity requestActivity = this.activity;
                            DetailCorrectionActivity.Companion companion = DetailCorrectionActivity.Companion;
                            String idSubmission = dto != null ? dto.getIdSubmission() : null;
                            requestActivity.startActivity(companion.createIntent(requestActivity, idSubmission, false));
                            // Every matched case returns immediately, so only one screen is
                            // started per tap.
                            return;
                        }
                        break;
                    case 2545:
                        if (code.equals("PA")) {
                            RequestActivity requestActivity2 = this.activity;
                            SuperiorApprovalActivity.Companion companion2 = SuperiorApprovalActivity.companion;
                            String idSubmission2 = dto != null ? dto.getIdSubmission() : null;
                            requestActivity2.startActivity(SuperiorApprovalActivity.Companion.createIntent(companion2, requestActivity2, idSubmission2, false, false, 12));
                            return;
                        }
                        break;
                    case 75489:
                        if (code.equals("LMB")) {
                            RequestActivity requestActivity3 = this.activity;
                            DetailOvertimeActivity.IntentBuilder intentBuilder = DetailOvertimeActivity.Companion;
                            String idSubmission3 = dto != null ? dto.getIdSubmission() : null;
                            // Unlike the approval list, this passes true as the fourth argument
                            // when opening overtime detail.
                            requestActivity3.startActivity(DetailOvertimeActivity.IntentBuilder.createIntent$default(intentBuilder, requestActivity3, idSubmission3, false, true, 4));
                            return;
                        }
                        break;
                    case 81255:
                        if (code.equals("RMB")) {
                            RequestActivity requestActivity4 = this.activity;
                            DetailReimburseActivity.IntentBuilder intentBuilder2 = DetailReimburseActivity.intentBuilder;
                            String idSubmission4 = dto != null ? dto.getIdSubmission() : null;
                            requestActivity4.startActivity(DetailReimburseActivity.IntentBuilder.createIntent$default(intentBuilder2, requestActivity4, idSubmission4, false, 4));
                            return;
                        }
                        break;
                    case 85849:
                        if (code.equals("WFH")) {
                            RequestActivity requestActivity5 = this.activity;
                            ScheduleDetailActivity.Companion companion3 = ScheduleDetailActivity.companion;
                            String idSubmission5 = dto != null ? dto.getIdSubmission() : null;
                            requestActivity5.startActivity(ScheduleDetailActivity.Companion.createIntent$default(companion3, requestActivity5, idSubmission5, null, 4));
                            return;
                        }
                        break;
                }
            }
            // Reached for a null dto, a null code, or any unmatched code. The id passed on is null
            // when dto is null.
            RequestActivity requestActivity6 = this.activity;
            DetailSubmissionActivity.Companion companion4 = DetailSubmissionActivity.companion;
            String idSubmission6 = dto != null ? dto.getIdSubmission() : null;
            requestActivity6.startActivity(DetailSubmissionActivity.Companion.createIntent$default(companion4, requestActivity6, idSubmission6, false, false, 12));
        }
    }
}
