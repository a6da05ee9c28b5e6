/*
 * Presenter contract for the schedule detail screen: submitting a detail, validating an id,
 * setting a note, and exposing the token and schedule id.
 */
package app.schedule.detail;

import app.ui.base.MvpPresenter;

public interface ScheduleDetailPresenter extends MvpPresenter<ScheduleDetailView> {

    String getScheduleId();

    void submitDetail(String grade, String date1, String date2, boolean status, String shift);

    boolean isValidDetail(String id);

    void setNote(String note);

    String getToken();
}
