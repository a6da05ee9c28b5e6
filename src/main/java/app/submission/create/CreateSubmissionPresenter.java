/*
 * Declares the calls the create-submission screen makes on its presenter: reading the user, app
 * version and leave setting; keeping the chosen date and submission type; loading the leave quota;
 * uploading attachments; registering the device; and submitting the form. It extends MvpPresenter
 * bound to CreateSubmissionView.
 */
package app.submission.create;

import android.content.Context;

import app.ui.base.MvpPresenter;

import id.co.fenbetec.absenku.data.model.local.UserDto;

import java.io.File;

public interface CreateSubmissionPresenter extends MvpPresenter<CreateSubmissionView> {
    Boolean isLeaveEnabled();

    String getAppVersion(Context context);

    void resetForm();

    String getSubmissionDate();

    /**
     * SubmissionItemSelectListener passes the first two characters of the selected item's
     * getCodeSAP value here.
     */
    void loadRemainingLeave(String codePrefix);

    void setSubmissionType(String subType, String name);

    UserDto getCurrentUser(Context context);

    void uploadFile(Context context, File file, String path, String orgName, boolean isImage);

    /**
     * DatePickerClickListener passes the date here in yyyy-MM-dd form.
     */
    void setSubmissionDate(String date);

    void registerDevice(Context context);

    void submitForm(Context context, String submissionTypeId, String startDate, String endDate, boolean allDay, boolean isPrayEnabled, String prayTime);
}
