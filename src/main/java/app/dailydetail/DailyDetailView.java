/*
 * View contract the daily detail presenter drives. It toggles loading, shows an empty state, and
 * shows either a submission with its day detail and attached files or the day's office locations.
 */
package app.dailydetail;

import java.util.ArrayList;

import id.co.fenbetec.absenku.data.model.local.ArrOfficeLocationDto;
import id.co.fenbetec.absenku.data.model.local.DailyDetailDto;
import id.co.fenbetec.absenku.data.model.local.SubmissionDto;
import id.co.fenbetec.absenku.data.model.local.UploadFileDto;

import app.ui.base.MvpView;

public interface DailyDetailView extends MvpView {

    void hideLoading();

    void showDetail(SubmissionDto submissionDto, DailyDetailDto dailyDetailDto, ArrayList<UploadFileDto> arrayList);

    void showEmpty();

    void showLoading();

    void showOfficeLocations(DailyDetailDto dailyDetailDto, ArrayList<ArrOfficeLocationDto> finalList);
}
