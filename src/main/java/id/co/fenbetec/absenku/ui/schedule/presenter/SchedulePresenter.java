package id.co.fenbetec.absenku.ui.schedule.presenter;

import app.ui.base.MvpPresenter;

import id.co.fenbetec.absenku.data.model.local.DaysDto;

import java.util.ArrayList;

/**
 * The work-from-anywhere schedule's presenter (ScheduleWfaPresenterImp): whose month is shown,
 * loading it or one request, asking for days and deciding a request.
 */
public interface SchedulePresenter extends MvpPresenter<ScheduleView> {
    /**
     * Sets whose schedule the later loads refer to.
     */
    void setEmployee(String idPegawai, boolean isSelf);

    void loadSchedule();

    void loadDetail(String unixRequest);

    void applyWfa(String daftarWfh);

    /**
     * submit carries the decision value; the month, year, flag and note go along with it.
     */
    void submitWfa(String submit, String bulan, String tahun, boolean approved, String note);

    boolean isCurrentUser(String idPegawai);

    ArrayList<DaysDto> getDays();

    ArrayList<DaysDto> getEmptyDays();

    String getApprovalNote();

    String getApprovalStatus();

    String getMonth();

    String getYear();
}
