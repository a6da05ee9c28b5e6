/*
 * View contract the correction presenter drives: a loading indicator, date and time text, and the
 * WFH and attendance option lists.
 */
package app.correction;

import app.ui.base.MvpView;

import id.co.fenbetec.absenku.data.model.local.SubmissionDto;

import java.util.ArrayList;

public interface CorrectionView extends MvpView {

    void showLoading();

    void hideLoading();

    void showDate(String date);

    void showTime(String time);

    void showWfhOptions(ArrayList<SubmissionDto> options);

    void showAttendanceOptions(ArrayList<SubmissionDto> options);

}
