/*
 * Handles a tap on an entry in the WFH/WFO option list. For action type 1 it passes the entry's
 * code to setWfhType, hides recycler_view_wfh and shows the entry's name in txt_wfh_wfo. Unlike
 * the attendance list, it sets no time.
 */
package app.correction;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import id.co.fenbetec.absenku.R;
import id.co.fenbetec.absenku.data.model.local.SubmissionDto;
import id.co.fenbetec.absenku.ui.correction.CorrectionActivity;
import id.co.fenbetec.absenku.widget.InputEditText;

import app.common.adapter.OnItemActionListener;

import java.util.Objects;

public final class WfhSelectListener implements OnItemActionListener {
    public final CorrectionActivity activity;

    public WfhSelectListener(CorrectionActivity activity) {
        this.activity = activity;
    }

    @Override // app.common.adapter.OnItemActionListener
    public void onItemAction(int position, Object obj, int type, View view, String value, boolean showDate) {
        // obj must be a SubmissionDto or null for every action type. A null item sends a null code
        // and sets the field's text to null, which leaves it empty.
        SubmissionDto itemWfh = (SubmissionDto) obj;
        if (type == 1) {
            CorrectionActivity.Companion companion = CorrectionActivity.Companion;
            // requireNonNull throws a NullPointerException if the activity reference is null,
            // before any view is touched.
            Objects.requireNonNull(this.activity);
            ((InputEditText) this.activity.getCachedView(R.id.txt_wfh_wfo)).setDrawableRight(this.activity.getDrawable(R.drawable.ic_icon_down));
            this.activity.getPresenter().setWfhType(itemWfh != null ? itemWfh.getCode() : null);
            RecyclerView recycler_view_wfh = (RecyclerView) this.activity.getCachedView(R.id.recycler_view_wfh);
            Intrinsics.checkExpressionValueIsNotNull(recycler_view_wfh, "recycler_view_wfh");
            recycler_view_wfh.setVisibility(8);
            ((InputEditText) this.activity.getCachedView(R.id.txt_wfh_wfo)).setText(itemWfh != null ? itemWfh.getName() : null);
        }
    }
}
