/*
 * Declares the callbacks the team report presenter uses to push messages, team lists, the uploaded
 * file list and progress state back to the screen.
 */
package app.teamreport.create;

import app.ui.base.MvpView;

import id.co.fenbetec.absenku.data.model.local.TeamsDto;
import id.co.fenbetec.absenku.data.model.local.UploadFileDto;

import java.util.ArrayList;

public interface CreateTeamReportView extends MvpView {
    void showMessage(String message);

    void showTeams(ArrayList<TeamsDto> teams);

    void showFiles(boolean added, ArrayList<UploadFileDto> files);

    void showProgress();

    void hideProgress();
}
