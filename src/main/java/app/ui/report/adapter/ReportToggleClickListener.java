/*
 * Switches a report row between its name group and its detail group each time the row is tapped.
 * It keeps the row's view and one flag. Each click makes one group visible and the other gone,
 * then inverts the flag so the next click does the opposite.
 */
package app.ui.report.adapter;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import kotlin.jvm.internal.Intrinsics;

import id.co.fenbetec.absenku.R;
import id.co.fenbetec.absenku.data.model.local.TeamReportDto;

public final class ReportToggleClickListener implements View.OnClickListener {
    public final View itemView;
    // Each row keeps its own state: a bound row shows its details, so the first tap shows the names
    public boolean nameVisible = true;

    @Override
    public final void onClick(View view) {
        ConstraintLayout viewGroupDetail;
        // Trace: after a bind the flag is true. The first tap shows the names, hides the details
        // and sets the flag to false. The second tap shows the details again and sets the flag
        // back to true.
        if (this.nameVisible) {
            ConstraintLayout viewGroupName = (ConstraintLayout) this.itemView.findViewById(R.id.view_group_name);
            Intrinsics.checkExpressionValueIsNotNull(viewGroupName, "view_group_name");
            viewGroupName.setVisibility(View.VISIBLE);
            viewGroupDetail = (ConstraintLayout) this.itemView.findViewById(R.id.view_group_detail);
            Intrinsics.checkExpressionValueIsNotNull(viewGroupDetail, "view_group_detail");
            viewGroupDetail.setVisibility(View.GONE);
        } else {
            ConstraintLayout viewGroupName = (ConstraintLayout) this.itemView.findViewById(R.id.view_group_name);
            Intrinsics.checkExpressionValueIsNotNull(viewGroupName, "view_group_name");
            viewGroupName.setVisibility(View.GONE);
            viewGroupDetail = (ConstraintLayout) this.itemView.findViewById(R.id.view_group_detail);
            Intrinsics.checkExpressionValueIsNotNull(viewGroupDetail, "view_group_detail");
            viewGroupDetail.setVisibility(View.VISIBLE);
        }

        this.nameVisible = !this.nameVisible;
    }

    /**
     * Only itemView is kept. Each bind makes a new listener, so the flag starts again at true.
     */
    public ReportToggleClickListener(View itemView,TeamReportAdapter.ReportViewHolder holder, TeamReportDto data) {
        this.itemView = itemView;
    }
}
