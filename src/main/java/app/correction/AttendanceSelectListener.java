/*
 * Handles a tap on an entry in the attendance-type list of CorrectionActivity. For action type 1
 * it records the entry's code with the presenter, hides the list and shows the entry's name in the
 * txt_attendance field. For code "1" or "0" it also reads getJamMasuk or getJamKeluar from the
 * activity's dailyDetail, passes that value to CorrectionActivity.bindDates and hands the
 * reformatted value to the presenter's setTime. All state lives in the activity; the listener only
 * reads and writes it.
 */
package app.correction;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import id.co.fenbetec.absenku.R;
import id.co.fenbetec.absenku.data.model.local.DailyDetailDto;
import id.co.fenbetec.absenku.data.model.local.SubmissionDto;
import id.co.fenbetec.absenku.ui.correction.CorrectionActivity;
import id.co.fenbetec.absenku.widget.InputEditText;

import app.common.adapter.OnItemActionListener;
import app.util.DateUtils;

public final class AttendanceSelectListener implements OnItemActionListener {
    public final CorrectionActivity activity;

    public AttendanceSelectListener(CorrectionActivity activity) {
        this.activity = activity;
    }

    /**
     * Only type and obj are used; position, view, value and showDate are ignored.
     */
    @Override // app.common.adapter.OnItemActionListener
    public void onItemAction(int position, Object obj, int type, View view, String value, boolean showDate) {
        // The cast runs for every action type, so obj must be a SubmissionDto or null whatever the
        // type. A null item turns each getter call below into null.
        SubmissionDto itemAttendance = (SubmissionDto) obj;
        // Any other action type leaves the screen untouched.
        if (type == 1) {
            this.activity.pendingSubmit = false;
            ((InputEditText) this.activity.getCachedView(R.id.txt_attendance)).setDrawableRight(this.activity.getDrawable(R.drawable.ic_icon_down));
            // A null item still calls setAttendanceType, passing null.
            this.activity.getPresenter().setAttendanceType(itemAttendance != null ? itemAttendance.getCode() : null);
            RecyclerView recycler_view = (RecyclerView) this.activity.getCachedView(R.id.recycler_view);
            Intrinsics.checkExpressionValueIsNotNull(recycler_view, "recycler_view");
            // 8 is View.GONE, so the list gives up its layout space once a choice is made.
            recycler_view.setVisibility(8);
            ((InputEditText) this.activity.getCachedView(R.id.txt_attendance)).setText(itemAttendance != null ? itemAttendance.getName() : null);
            String code = itemAttendance != null ? itemAttendance.getCode() : null;
            // A null code, or any code other than "0" and "1", stops after the shared UI updates
            // above.
            if (code != null) {
                int hashCode = code.hashCode();
                // The hash test picks a branch cheaply, since "0".hashCode() is 48 and
                // "1".hashCode() is 49. The equals call then confirms the string, so another
                // string with the same hash matches neither branch.
                if (hashCode != 48) {
                    if (hashCode == 49 && code.equals("1")) {
                        try {
                            DailyDetailDto dailyDetailDto = this.activity.dailyDetail;
                            // If bindDates throws, setTime below is skipped as well, because both
                            // calls sit in one try.
                            CorrectionActivity.bindDates(this.activity, dailyDetailDto != null ? dailyDetailDto.getJamMasuk() : null);
                            CorrectionPresenter presenter = this.activity.getPresenter();
                            DailyDetailDto dailyDetailDto2 = this.activity.dailyDetail;
                            String jamMasuk = dailyDetailDto2 != null ? dailyDetailDto2.getJamMasuk() : null;
                            // Each run of two spaces becomes one before the value is read against
                            // "MMM dd yyyy hh:mmaa", so the fields are single-spaced. The
                            // replacement does not overlap, so three spaces become two. The output
                            // is requested as "yyyy-MM-dd HH:mm:ss".
                            presenter.setTime(DateUtils.instance.convertDate(jamMasuk != null ? StringsKt.replace(jamMasuk, "  ", " ", false) : null, "MMM dd yyyy hh:mmaa", "yyyy-MM-dd HH:mm:ss"));
                        } catch (Exception e) {
                            // an unparsable check-in time leaves the correction time unchanged
                        }
                    }
                } else if (code.equals("0")) {
                    try {
                        DailyDetailDto dailyDetailDto3 = this.activity.dailyDetail;
                        // These are the same steps as the code "1" branch, but they use
                        // getJamKeluar.
                        CorrectionActivity.bindDates(this.activity, dailyDetailDto3 != null ? dailyDetailDto3.getJamKeluar() : null);
                        CorrectionPresenter presenter2 = this.activity.getPresenter();
                        DailyDetailDto dailyDetailDto4 = this.activity.dailyDetail;
                        String jamKeluar = dailyDetailDto4 != null ? dailyDetailDto4.getJamKeluar() : null;
                        presenter2.setTime(DateUtils.instance.convertDate(jamKeluar != null ? StringsKt.replace(jamKeluar, "  ", " ", false) : null, "MMM dd yyyy hh:mmaa", "yyyy-MM-dd HH:mm:ss"));
                    } catch (Exception e2) {
                        // an unparsable check-out time leaves the correction time unchanged
                    }
                }
            }
        }
    }
}
