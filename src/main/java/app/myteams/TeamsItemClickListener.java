/*
 * Handles actions on a team list item. Action 1 opens the daily detail screen for the item's
 * Id_Pegawai and WFH_WFO values; other actions are ignored.
 */
package app.myteams;

import android.view.View;

import app.common.adapter.OnItemActionListener;

import id.co.fenbetec.absenku.data.model.local.TeamsDto;
import id.co.fenbetec.absenku.ui.dailydetail.DailyDetailActivity;
import id.co.fenbetec.absenku.ui.master.myteams.MyTeamsFragment;

public final class TeamsItemClickListener implements OnItemActionListener {
    public final MyTeamsFragment fragment;

    public TeamsItemClickListener(MyTeamsFragment myTeamsFragment) {
        this.fragment = myTeamsFragment;
    }

    @Override
    public void onItemAction(int position, Object item, int action, View view, String text, boolean flag) {
        // The cast throws ClassCastException if the adapter passes an item that is not a TeamsDto.
        TeamsDto teamsDto = (TeamsDto) item;
        if (action == 1) {
            MyTeamsFragment myTeamsFragment = this.fragment;
            String idPegawai = teamsDto != null ? teamsDto.getId_Pegawai() : null;
            // A null item or a null Id_Pegawai throws NullPointerException, so the screen never
            // opens without an id.
            if (idPegawai == null) {
                kotlin.jvm.internal.Intrinsics.throwNpe();
                throw null;
            }
            // The third argument to createIntent is always null here.
            myTeamsFragment.startActivity(DailyDetailActivity.companion.createIntent(myTeamsFragment.getBaseActivity2(), idPegawai, null, teamsDto != null ? teamsDto.getWFH_WFO() : null));
        }
    }
}
