/*
 * View contract the schedule presenter drives: progress and loading state, an empty state,
 * messages, the schedule's calendar days and a schedule id.
 */
package app.schedule;

import app.ui.base.MvpView;

import java.util.ArrayList;

public interface ScheduleView extends MvpView {
    void showProgress();

    void hideProgress();

    void setEmptyState(boolean empty);

    void showMessage(String message);

    void showSchedules(ArrayList<com.prolificinteractive.materialcalendarview.CalendarDay> dataViewModels, boolean result, String id, String status);

    void showScheduleId(String id);

    void setLoading(boolean loading);
}
