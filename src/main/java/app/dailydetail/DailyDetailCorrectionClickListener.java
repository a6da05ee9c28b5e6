/*
 * Click handler that opens the correction screen for the day shown in a daily detail activity. It
 * passes the day's detail object from the activity's presenter, plus a string fixed at
 * construction, as intent extras.
 */
package app.dailydetail;

import android.content.Intent;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import id.co.fenbetec.absenku.data.model.local.DailyDetailDto;
import id.co.fenbetec.absenku.ui.correction.CorrectionActivity;
import id.co.fenbetec.absenku.ui.dailydetail.DailyDetailActivity;

public final class DailyDetailCorrectionClickListener implements View.OnClickListener {

    public final DailyDetailActivity activity;

    public final String wfhwfo;

    public DailyDetailCorrectionClickListener(DailyDetailActivity dailyDetailActivity, String str) {
        this.activity = dailyDetailActivity;
        this.wfhwfo = str;
    }

    @Override
    public final void onClick(View it) {
        DailyDetailActivity dailyDetailActivity = this.activity;
        DailyDetailPresenter dailyDetailPresenter = dailyDetailActivity.presenter;
        // The activity's presenter must be set before any click. If it is null, the click throws
        // an uninitialized-property exception and no screen is started.
        if (dailyDetailPresenter != null) {
            DailyDetailDto dailyDetail = dailyDetailPresenter.getDailyDetail(dailyDetailActivity);
            String str = wfhwfo;
            Intrinsics.checkParameterIsNotNull(dailyDetailActivity, "context");
            Intent intent = new Intent(dailyDetailActivity, CorrectionActivity.class);
            // The detail goes under its class's simple name and the string under "wfhwfo", so the
            // receiving screen must read those same keys.
            intent.putExtra(DailyDetailDto.class.getSimpleName(), dailyDetail);
            intent.putExtra("wfhwfo", str);
            dailyDetailActivity.startActivity(intent);
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("presenter");
        throw null;
    }
}
