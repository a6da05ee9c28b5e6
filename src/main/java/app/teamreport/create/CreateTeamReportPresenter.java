/*
 * Declares what the team report screen can ask of its presenter: save or submit the form fields,
 * upload a picked file, read the current user and record the chosen report date.
 */
package app.teamreport.create;

import android.content.Context;

import app.ui.base.MvpPresenter;

import id.co.fenbetec.absenku.data.model.local.UserDto;

import java.io.File;

public interface CreateTeamReportPresenter extends MvpPresenter<CreateTeamReportView> {
    void showError(String errorMessage);

    /**
     * Unlike submitTeamReport, this also takes a teamReportId alongside the same form fields.
     */
    void saveTeamReport(Context context, String teamName, String reportDate,
                    String startTime, String endTime, String location, String description, String teamReportId);

    void submitTeamReport(Context context, String teamName, String reportDate,
                         String startTime, String endTime, String location, String description);

    void uploadFile(Context context, File file, String fileExt, String displayName, boolean isfromImageViewer);

    UserDto getUser(Context context);

    /**
     * StartDateClickListener calls this with a yyyy-MM-dd string each time a day is picked.
     */
    void setReportDate(String reportDate);

}
