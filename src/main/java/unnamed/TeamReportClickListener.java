/*
 * On a click on a team-report row, calls the static MediaSessionCompat.A with the view holder's
 * listener, the holder's getAdapterPosition value, the TeamReportDto item and a number chosen by
 * the constructor's code. That number is 3 for code 0 and 2 for code 1. Position and listener are
 * read from the holder at click time.
 */
package unnamed;

import android.support.v4.media.session.MediaSessionCompat;
import android.view.View;

import app.ui.report.adapter.TeamReportAdapter;
import id.co.fenbetec.absenku.data.model.local.TeamReportDto;

public final class TeamReportClickListener implements View.OnClickListener {
    public final int action;
    /**
     * Cast to TeamReportDto on click.
     */
    public final Object item;
    public final Object extra;
    /**
     * Must be a TeamReportAdapter.ReportViewHolder; its listener and adapter position are read on
     * every click.
     */
    public final Object holder;
    public final Object secondExtra;

    public TeamReportClickListener(int i, Object obj, Object obj2, Object obj3, Object obj4) {
        this.action = i;
        this.item = obj;
        this.extra = obj2;
        this.holder = obj3;
        this.secondExtra = obj4;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.action;
        if (i != 0) {
            if (i == 1) {
                TeamReportAdapter.ReportViewHolder viewHolder = (TeamReportAdapter.ReportViewHolder) this.holder;
                MediaSessionCompat.A(viewHolder.listener, viewHolder.getAdapterPosition(), (TeamReportDto) this.item, 2, null, null, false, 56, null);
                return;
            }
            // Action codes other than 0 and 1 throw NullPointerException.
            throw null;
        }
        TeamReportAdapter.ReportViewHolder viewHolder2 = (TeamReportAdapter.ReportViewHolder) this.holder;
        MediaSessionCompat.A(viewHolder2.listener, viewHolder2.getAdapterPosition(), (TeamReportDto) this.item, 3, null, null, false, 56, null);
    }
}
