/*
 * Runs after the form validator accepts the form and sends the submission to the presenter by one
 * of four paths, chosen from the activity's state. An overtime screen, recognised by the intent
 * title matching the overtime label, submits times from the start and end fields. If the string
 * from getAppVersion contains Y, it also needs at least one selected member and sends their ids. A
 * leave screen sends the stored date strings. Any other screen submits times only once an upload
 * has completed, and otherwise shows a warning.
 */
package app.submission.create;

import android.support.v4.media.session.MediaSessionCompat;

import app.util.DateUtils;
import app.util.FormValidator;

import id.co.fenbetec.absenku.R;
import id.co.fenbetec.absenku.data.model.local.ProfileDto;
import id.co.fenbetec.absenku.ui.submission.create.CreateSubmissionActivity;
import id.co.fenbetec.absenku.widget.InputEditText;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class SubmitClickListener implements FormValidator.ValidationCallback {
    public final CreateSubmissionActivity activity;

    @Override
    public final void onValidated() {
        // The title extra is compared by value. A missing extra is null and never equals the
        // label, so that screen falls through to the leave and upload checks.
        if (Intrinsics.areEqual(this.activity.getIntent().getStringExtra("title"), this.activity.getString(R.string.label_overtime))) {

            // The ignoreCase flag is false, so only an uppercase Y in the version string selects
            // the member path.
            if (!StringsKt.contains((CharSequence) this.activity.getPresenter().getAppVersion(this.activity), (CharSequence) "Y", false)) {
                CreateSubmissionPresenter presenter = this.activity.getPresenter();
                CreateSubmissionActivity submissionActivity = this.activity;

                InputEditText editText = (InputEditText) this.activity.findViewByIdCached(R.id.txt_reason);
                String reason = String.valueOf(editText.getText());

                InputEditText txtStartDate = (InputEditText) this.activity.findViewByIdCached(R.id.txt_start_date);

                DateUtils dateUtils = DateUtils.instance;
                // The start field holds HH:mm text as StartDateSelectedListener writes it. Both
                // fields go through convertDate with the HH:mm and HH:mm:ss patterns before
                // submitting.
                String newStartDate = dateUtils.convertDate(String.valueOf(txtStartDate.getText()), "HH:mm", "HH:mm:ss");

                InputEditText txtEndDate = (InputEditText) this.activity.findViewByIdCached(R.id.txt_end_date);

                String newEndDate = dateUtils.convertDate(String.valueOf(txtEndDate.getText()), "HH:mm", "HH:mm:ss");

                // On this path members is null, and the sixth argument is true, as on the member
                // path. The leave and upload paths pass false instead.
                presenter.submitForm(submissionActivity,
                        reason,
                        newStartDate,
                        newEndDate,
                        this.activity.isLeave, true, null);

            } else {

                // With minimumMembers at 1, an empty selection shows the warning and nothing is
                // submitted.
                int memberCount = this.activity.selectedMembers.size();
                int minimumMembers = 1;
                if (memberCount < minimumMembers) {
                    this.activity.showWarningMessage(this.activity.getString(R.string.label_anda_belum_pegawai));
                } else {

                    // Member ids joined with "##"
                    StringBuilder sbString = new StringBuilder();
                    // Each id is followed by the separator, so ids 7 and 9 build 7##9##.
                    for (ProfileDto itemMember : this.activity.selectedMembers) {

                        sbString.append(itemMember.getId()).append("##");
                    }

                    String sbStr = sbString.toString();
                    Intrinsics.checkExpressionValueIsNotNull(sbStr, "sbString.toString()");
                    // Past the size check, the builder holds at least the two separator
                    // characters, so this is true on this path.
                    boolean hasMembers = sbStr.length() > 0;
                    String members = null;

                    if (hasMembers) {
                        // Dropping the last two characters removes the trailing separator: 7##9##,
                        // of length 6, becomes 7##9.
                        members = sbStr.substring(0, sbStr.length() - 2);
                        Intrinsics.checkNotNullExpressionValue(members, "(this as java.lang.Strin\u2026ing(startIndex, endIndex)");
                    }

                    CreateSubmissionPresenter presenter = this.activity.getPresenter();
                    CreateSubmissionActivity submissionActivity = this.activity;

                    InputEditText editText2 = (InputEditText) this.activity.findViewByIdCached(R.id.txt_reason);
                    String reason = String.valueOf(editText2.getText());

                    InputEditText txtStartDate = (InputEditText) this.activity.findViewByIdCached(R.id.txt_start_date);

                    DateUtils dateUtils = DateUtils.instance;
                    String newStartDate = dateUtils.convertDate(String.valueOf(txtStartDate.getText()), "HH:mm", "HH:mm:ss");

                    InputEditText txtEndDate = (InputEditText) this.activity.findViewByIdCached(R.id.txt_end_date);

                    String newEndDate = dateUtils.convertDate(String.valueOf(txtEndDate.getText()), "HH:mm", "HH:mm:ss");

                    presenter.submitForm(submissionActivity,
                            reason,
                            newStartDate,
                            newEndDate,
                            this.activity.isLeave,
                            true,
                            members);
                }
            }
        } else if (this.activity.isLeave) {
            CreateSubmissionPresenter presenter = this.activity.getPresenter();
            CreateSubmissionActivity submissionActivity = this.activity;

            InputEditText txt_reason = (InputEditText) this.activity.findViewByIdCached(R.id.txt_reason);
            String reason = String.valueOf(txt_reason.getText());

            // The leave path sends the activity's stored strings rather than the field text.
            // unusedText holds MM/dd/yyyy from the start-date listeners, or yyyy-MM-dd from the
            // single-date listener, whichever ran last.
            String startDate = this.activity.unusedText;
            String endDate = this.activity.unusedLabel;

            boolean isLeave = this.activity.isLeave;

            MediaSessionCompat.O(presenter, submissionActivity,
                    reason,
                    startDate,
                    endDate,
                    isLeave, false, null, 64, null);

        } else if (this.activity.uploadComplete) {
            // Reached only when the screen is neither overtime nor leave and the activity reports
            // a completed upload. The fields are converted the same way as on the overtime paths.
            CreateSubmissionPresenter presenter = this.activity.getPresenter();
            CreateSubmissionActivity submissionActivity = this.activity;

            InputEditText txtReason = (InputEditText) this.activity.findViewByIdCached(R.id.txt_reason);
            String reason = String.valueOf(txtReason.getText());

            InputEditText txtStartDate = (InputEditText) this.activity.findViewByIdCached(R.id.txt_start_date);

            DateUtils dateUtils = DateUtils.instance;
            String newStartDate = dateUtils.convertDate(String.valueOf(txtStartDate.getText()), "HH:mm", "HH:mm:ss");

            InputEditText txtEndDate = (InputEditText) this.activity.findViewByIdCached(R.id.txt_end_date);

            String newEndDate = dateUtils.convertDate(String.valueOf(txtEndDate.getText()), "HH:mm", "HH:mm:ss");

            MediaSessionCompat.O(presenter, submissionActivity,
                    reason,
                    newStartDate,
                    newEndDate,
                    this.activity.isLeave,
                    false, null, 64, null);
        } else {
            // A non-overtime, non-leave request with no finished upload ends here with a warning,
            // and the presenter is not called.
            this.activity.showWarningMessage(this.activity.getString(R.string.label_anda_belum_upload_file));
        }
    }

    public SubmitClickListener(CreateSubmissionActivity activity) {
        this.activity = activity;
    }
}
