/*
 * Handles a pick from the employee search results. For action 1 it hides the results list and
 * appends the picked TeamsDto to the activity's TeamDispositionAdapter, unless an item with the
 * same employee id is already there. It reads the adapter from the activity, so the adapter must
 * be set before any click arrives.
 */
package app.disposition.add;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import id.co.fenbetec.absenku.R;
import id.co.fenbetec.absenku.data.model.local.TeamsDto;
import id.co.fenbetec.absenku.ui.ibc.disposition.add.DispositionAddActivity;

import app.common.adapter.BaseListAdapter;
import app.common.adapter.OnItemActionListener;
import app.ui.adapter.TeamDispositionAdapter;

import java.util.ArrayList;

public final class TeamClickListener implements OnItemActionListener {
    public final DispositionAddActivity activity;

    public TeamClickListener(DispositionAddActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemAction(int position, Object element, int action, View actionView, String tag, boolean longClick) {
        TeamsDto teamsDto = (TeamsDto) element;
        // Any other action value is ignored entirely.
        if (action == 1) {
            RecyclerView recycler_view_pegawai = (RecyclerView) activity._$_findCachedViewById(R.id.recycler_view_pegawai);
            Intrinsics.checkExpressionValueIsNotNull(recycler_view_pegawai, "recycler_view_pegawai");
            recycler_view_pegawai.setVisibility(8);
            DispositionAddActivity dispositionAddActivity = activity;

            // A null adapter throws the uninitialized-property exception in the else branch below,
            // after the results list has already been hidden.
            BaseListAdapter baseListAdapter = dispositionAddActivity.adapter;
            if (baseListAdapter != null) {
                ArrayList members = baseListAdapter.items;
                boolean contains = false;
                // Scans the whole list without stopping at a match; contains ends true if any item
                // matches.
                for (TeamsDto member : (ArrayList<TeamsDto>) members) {
                    // areEqual is null-safe: a null element compares as a null id, and a member
                    // with a null id would then count as a match.
                    if (Intrinsics.areEqual(member.getId_Pegawai(), teamsDto != null ? teamsDto.getId_Pegawai() : null)) {
                        contains = true;
                    }
                }
                // Only add the picked employee when not already in the list
                if (!contains && teamsDto != null) {
                    // Reads the same adapter field again, so its null check repeats the one above.
                    TeamDispositionAdapter teamListAdapter = dispositionAddActivity.adapter;
                    if (teamListAdapter != null) {
                        teamListAdapter.items.add(teamsDto);
                        // Passes the index of the item just appended.
                        teamListAdapter.notifyItemInserted(teamListAdapter.items.size() - 1);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("adapter");
                        throw null;
                    }
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("adapter");
                throw null;
            }
        }
    }
}
