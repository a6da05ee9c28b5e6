package id.co.fenbetec.absenku.ui.schedule.presenter;

import app.ui.base.MvpView;

import id.co.fenbetec.absenku.data.model.local.DaysDto;

import java.util.ArrayList;

/**
 * The work-from-anywhere schedule screen (ScheduleWfaActivity), as ScheduleWfaPresenterImp drives
 * it: the month's days with their status, the request's outcome, an expired session.
 */
public interface ScheduleView extends MvpView {
    void showSchedule(ArrayList<DaysDto> data, String status, String idPegawai);

    void showTotalDays(int count);

    void showMessage(String message);

    /**
     * Unlike showMessage, this one also closes the screen.
     */
    void showMessageAndClose(String message);

    void showFailedMessage(String message);

    /**
     * Used for an expired session, separately from showFailedMessage.
     */
    void onUnauthorized();
}
