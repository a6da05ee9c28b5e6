/*
 * View contract the shift presenter drives. One method delivers the attendance list; the rest
 * switch the screen between empty, progress, content, refresh, retry and shimmer states, mostly as
 * show/hide pairs.
 */
package j.a.a.a.a.shift;

import id.co.fenbetec.absenku.data.model.local.AttendanceDto;

import app.ui.base.MvpView;

import java.util.ArrayList;

public interface ShiftView extends MvpView {
    public abstract void showAttendance(ArrayList<AttendanceDto> attendances);

    public abstract void showEmpty();

    public abstract void showProgress();

    public abstract void showContent();

    public abstract void showRefreshing();

    public abstract void hideRefreshing();

    public abstract void showRetry();

    public abstract void hideRetry();

    public abstract void showShimmer();

    public abstract void hideShimmer();
}
