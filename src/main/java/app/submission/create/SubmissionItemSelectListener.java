/*
 * Reacts to a pick in the submission-type list; only action type 1 does anything. It closes the
 * list and decides whether to show the remaining-leave panel, based on the presenter's leave
 * setting and the first two characters of the item's getCodeSAP value. It then sends the type to
 * the presenter and writes the item's name into the status field. When leave is enabled and a
 * prefix exists, the panel shows placeholders while loadRemainingLeave runs.
 */
package app.submission.create;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.common.adapter.OnItemActionListener;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import id.co.fenbetec.absenku.R;
import id.co.fenbetec.absenku.data.model.local.SubmissionDto;
import id.co.fenbetec.absenku.ui.submission.create.CreateSubmissionActivity;
import id.co.fenbetec.absenku.widget.InputEditText;

/**
 * Listener yang dijalankan ketika salah satu item dari List Submission
 * dipilih.
 */
public final class SubmissionItemSelectListener implements OnItemActionListener {

    public final CreateSubmissionActivity activity;

    public SubmissionItemSelectListener(CreateSubmissionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemAction(int position, Object item, int type, View view, String s, boolean b) {
        // The cast is unchecked, so the adapter must deliver SubmissionDto objects. A null item
        // passes, because the checks below treat it as having no codes.
        SubmissionDto dto = (SubmissionDto) item;

        if (type == 1) {
            // This flag records that the list is closed, which matches the recycler view being
            // hidden further down.
            activity.submissionListShown = false;

            // Comparing with true treats a null result from isLeaveEnabled as disabled, so null
            // takes the else branch.
            if (Intrinsics.areEqual(activity.getPresenter().isLeaveEnabled(), true)) {
                // The prefix is the first two characters of getCodeSAP, or null when the item or
                // the code is null. An empty prefix and null both count as no leave code. For
                // example, a code "CT01" gives "CT" and loads the quota, a one-character code "C"
                // gives "C", and an empty code skips loading.
                if (
                        Intrinsics.areEqual(dto != null && dto.getCodeSAP() != null ? StringsKt.take(dto.getCodeSAP(), 2) : null
                                , "") ||
                                Intrinsics.areEqual(dto != null && dto.getCodeSAP() != null ? StringsKt.take(dto.getCodeSAP(), 2) : null
                                        , null)
                ) {
                    // With no leave code the layout is the same as with leave disabled: the bottom
                    // area is visible and the remaining-leave panel is hidden.
                    LinearLayoutCompat viewBottom = (LinearLayoutCompat) activity.findViewByIdCached(R.id.view_bottom);
                    Intrinsics.checkExpressionValueIsNotNull(viewBottom, "view_bottom");
                    viewBottom.setVisibility(View.VISIBLE);

                    RelativeLayout viewRemainingLeave = (RelativeLayout) activity.findViewByIdCached(R.id.view_remaining_leave);
                    Intrinsics.checkExpressionValueIsNotNull(viewRemainingLeave, "view_remaining_leave");
                    viewRemainingLeave.setVisibility(View.GONE);
                } else {
                    AppCompatTextView lblRemainingLeave = (AppCompatTextView) activity.findViewByIdCached(R.id.lbl_remaining_leave);
                    Intrinsics.checkExpressionValueIsNotNull(lblRemainingLeave, "lbl_remaining_leave");
                    // Both slots are filled with -- so no earlier quota value stays visible while
                    // the new one loads.
                    lblRemainingLeave.setText(activity.getResources().getString(R.string.label_remaining_leave_of, "--", "--"));

                    RelativeLayout viewRemainingLeave = (RelativeLayout) activity.findViewByIdCached(R.id.view_remaining_leave);
                    Intrinsics.checkExpressionValueIsNotNull(viewRemainingLeave, "view_remaining_leave");
                    viewRemainingLeave.setVisibility(View.VISIBLE);

                    // This is the same prefix tested above, and in this branch it is neither null
                    // nor empty.
                    activity.getPresenter().loadRemainingLeave(
                            dto != null && dto.getCodeSAP() != null ? StringsKt.take(dto.getCodeSAP(), 2) : null);
                }
            } else {
                RelativeLayout viewRemainingLeave = (RelativeLayout) activity.findViewByIdCached(R.id.view_remaining_leave);
                Intrinsics.checkExpressionValueIsNotNull(viewRemainingLeave, "view_remaining_leave");
                viewRemainingLeave.setVisibility(View.GONE);

                LinearLayoutCompat viewBottom = (LinearLayoutCompat) activity.findViewByIdCached(R.id.view_bottom);
                Intrinsics.checkExpressionValueIsNotNull(viewBottom, "view_bottom");
                viewBottom.setVisibility(View.VISIBLE);
            }

            ((InputEditText) activity.findViewByIdCached(R.id.txt_submission_status))
                    .setDrawableRight(activity.getDrawable(R.drawable.ic_icon_down));

            // The type argument is the first character of getCode, and the name argument is the
            // full code, not the display name. getCode must hold at least one character, because
            // substring(0, 1) throws on an empty string.
            activity.getPresenter().setSubmissionType(dto != null && dto.getCode() != null ?
                    dto.getCode().substring(0, 1) : null, dto != null ?
                    dto.getCode() : null);

            RecyclerView recycler_view = (RecyclerView) activity.findViewByIdCached(R.id.recycler_view);
            Intrinsics.checkExpressionValueIsNotNull(recycler_view, "recycler_view");
            // Hiding the list here matches submissionListShown being set to false at the top.
            recycler_view.setVisibility(View.GONE);
            ((InputEditText) activity.findViewByIdCached(R.id.txt_submission_status))
                    .setText(dto != null ? dto.getName() : null);

        }
    }
}
