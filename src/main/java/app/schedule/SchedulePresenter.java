/*
 * Presenter contract for the schedule screen: loading, adding, updating and deleting schedules,
 * checking an id, and exposing the token and schedule id.
 */
package app.schedule;

import app.ui.base.MvpPresenter;

public interface SchedulePresenter extends MvpPresenter<ScheduleView> {

    void loadSchedules();

    void deleteSchedule(String id);

    void updateSchedule(String id, String status);

    String getToken();

    String getScheduleId();

    void addSchedule(String shift, String date, String hourIn, boolean status);

    boolean isValidSchedule(String id);

    void setScheduleStatus(String id, boolean status);
}
