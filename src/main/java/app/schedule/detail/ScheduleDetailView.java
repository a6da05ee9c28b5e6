/*
 * View contract for the schedule detail screen: editability, messages, loading state, the detail's
 * calendar days and a detail id.
 */
package app.schedule.detail;

import app.ui.base.MvpView;

import java.util.ArrayList;

public interface ScheduleDetailView extends MvpView {
    void setEditable(boolean editable);

    void showMessage(String message);

    void setLoading2(boolean loading);

    void showDetails(ArrayList<com.prolificinteractive.materialcalendarview.CalendarDay> dataViewModel, boolean result, String id, String message);

    void showDetailId(String id);
}
