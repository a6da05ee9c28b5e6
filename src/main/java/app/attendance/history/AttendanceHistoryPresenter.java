/*
 * Contract for the attendance history presenter: it loads and refreshes data, takes the date-range
 * bounds as strings, and exposes the selected id that opening an item needs.
 */
package app.attendance.history;

import android.content.Context;

import app.ui.base.MvpPresenter;

public interface AttendanceHistoryPresenter extends MvpPresenter<AttendanceHistoryView> {
    void loadData(Context context);

    void refreshData(Context context);

    void setEndDate(String str);

    void setStartDate(String str);

    String getSelectedId();
}
