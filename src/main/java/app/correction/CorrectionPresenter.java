/*
 * Presenter contract for the correction screen: this package's listeners feed it the chosen codes
 * and a time, then call submitCorrection.
 */
package app.correction;

import android.content.Context;

import app.ui.base.MvpPresenter;

public interface CorrectionPresenter extends MvpPresenter<CorrectionView> {

    void loadCorrectionData();

    void setAttendanceType(String code);

    void setWfhType(String code);

    void setTime(String time);

    void submitCorrection(Context context, String date, String dateTime, String remark);
}
