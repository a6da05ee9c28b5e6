/*
 * On action type 1, opens the next step for a tapped tracing schedule row, chosen by the row's
 * status string. Status "0" starts the create-tracing screen for a result, keyed by the row's unix
 * value. Statuses "1" and "2" open the register screen with the PCR-result label. Any other status
 * or action type does nothing.
 */
package app.tracing.listener;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import app.common.adapter.OnItemActionListener;

import id.co.fenbetec.absenku.R;
import id.co.fenbetec.absenku.data.model.local.JadwalRtaDto;
import id.co.fenbetec.absenku.ui.testingtraingteatment.testing.register.add.GalveRoActivity;
import id.co.fenbetec.absenku.ui.testingtraingteatment.tracing.TracingActivity;
import id.co.fenbetec.absenku.ui.testingtraingteatment.tracing.create.CreateTracingActivity;

public final class TracingItemClickListener implements OnItemActionListener {

    public final TracingActivity activity;

    public TracingItemClickListener(TracingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemAction(int position, Object item, int actionType, View view, String str, boolean isComplete) {
        JadwalRtaDto dto = (JadwalRtaDto) item;

        if (actionType == 1) {
            // status codes as the server gives them: 0 scheduled, 1 PCR requested, 2 done
            if (Intrinsics.areEqual(dto != null ? dto.getStatus() : null, "0")) {
                // Request code 1 is the code under which this screen's result comes back to the
                // tracing activity.
                activity.startActivityForResult(CreateTracingActivity.FACTORY.createIntent(activity,
                        String.valueOf(dto != null ? dto.getUnix() : null)),
                        1);
            }

            // The two checks are separate ifs, but a single status string can match only one of
            // them, so at most one screen starts per tap.
            if (Intrinsics.areEqual(dto != null ? dto.getStatus() : null, "1") ||
                    Intrinsics.areEqual(dto != null ? dto.getStatus() : null, "2") ||
                    Intrinsics.areEqual(dto != null ? dto.getStatus() : null, "") ||
                    Intrinsics.areEqual(dto != null ? dto.getStatus() : null, "")) {
                activity.startActivity(GalveRoActivity.Companion.newIntent(activity, true, dto != null ? dto.getUnix() : null, activity.getString(R.string.label_pcr_result), false));
            }
        }
    }
}
