/*
 * View callbacks: stop loading, and react once attendance is saved.
 */
package app.bellelor;

import app.ui.base.MvpView;

public interface InOutView extends MvpView {

    void stopLoading();

    void onAttendanceSaved();
}
