/*
 * Presenter contract for the shift screen: it loads shifts and attendance, each call given a
 * Context.
 */
package j.a.a.a.a.shift;

import android.content.Context;

import app.ui.base.MvpPresenter;

public interface ShiftPresenter extends MvpPresenter<ShiftView> {
    public abstract void loadShifts(Context context);

    void loadAttendance(Context context);
}
