/*
 * Opens TeamMemberActivity for a tapped team entry and passes the entry's id_Pegawai as the "ID"
 * extra. Only action code 1 is handled, and every other action is ignored.
 */
package team.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import id.co.fenbetec.absenku.data.model.local.TeamsDto;
import id.co.fenbetec.absenku.ui.team.TeamActivity;
import id.co.fenbetec.absenku.ui.teammember.TeamMemberActivity;

import app.common.adapter.OnItemActionListener;

public final class TeamItemClickListener implements OnItemActionListener<TeamsDto> {
    public final TeamActivity activity;

    public TeamItemClickListener(TeamActivity teamActivity) {
        this.activity = teamActivity;
    }

    @Override
    public void onItemAction(int position, TeamsDto teamsDto, int action, View view, String text, boolean checked) {
        String id_Pegawai;
        if (action == 1) {
            Activity teamActivity = this.activity;
            if (teamsDto != null) {
                id_Pegawai = teamsDto.getId_Pegawai();
            } else {
                id_Pegawai = null;
            }
            // A null item or a null id_Pegawai throws a NullPointerException instead of opening
            // the member screen without an ID.
            if (id_Pegawai != null) {
                Intent intent = new Intent(teamActivity, TeamMemberActivity.class);
                intent.putExtra("ID", id_Pegawai);
                teamActivity.startActivity(intent);
            } else {
                Intrinsics.throwNpe();
                throw null;
            }
        }
    }
}
