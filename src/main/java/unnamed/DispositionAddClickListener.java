/*
 * Handles three clicks on the disposition-add screen, chosen by the action code given at
 * construction. Code 0 hides the employee list, empties txt_query and hides btn_clear. Code 1
 * copies each checked team member into the activity's teams list and finishes the activity with
 * that list as its result. Code 2 hides the keyboard, hands the query text to the presenter's
 * searchTeam and then reloads the team list. The listener keeps no state beyond the code and the
 * activity, and it reads every view and field fresh on each click.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import id.co.fenbetec.absenku.R;
import id.co.fenbetec.absenku.data.model.local.TeamsDto;
import id.co.fenbetec.absenku.ui.ibc.disposition.add.DispositionAddActivity;
import app.common.adapter.BaseListAdapter;
import app.disposition.add.DispositionAddPresenter;

import java.util.Iterator;

public final class DispositionAddClickListener implements View.OnClickListener {

    // Selects which of the activity's click handlers runs
    public final int action;

    /**
     * Held as Object and cast to DispositionAddActivity on every click, so any other type is
     * accepted here but throws ClassCastException at the first click.
     */
    public final Object activity;

    public DispositionAddClickListener(int action, Object obj) {
        this.action = action;
        this.activity = obj;
    }

    @Override
    public final void onClick(View v) {
        int action = this.action;
        // Any code other than 0, 1 or 2 reaches the final throw null, which raises
        // NullPointerException.
        if (action != 0) {
            if (action == 1) {
                BaseListAdapter baseListAdapter = ((DispositionAddActivity) this.activity).adapter;
                // The adapter is a late-set property, so a click before it is assigned throws
                // UninitializedPropertyAccessException instead of returning quietly.
                if (baseListAdapter == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    throw null;
                }
                // Collect the checked team members and return them to the caller
                Iterator it = baseListAdapter.items.iterator();
                while (it.hasNext()) {
                    TeamsDto teamsDto = (TeamsDto) it.next();
                    // Only the employee id and name are carried into each new TeamsDto; every
                    // other field is null or false. teams is appended to and never cleared here,
                    // so anything already in it stays in the result.
                    Boolean isCheck = teamsDto.isCheck();
                    // A null check flag throws from inside the loop, so members before it may
                    // already be in teams while no result is set and the activity stays open.
                    if (isCheck == null) {
                        kotlin.jvm.internal.Intrinsics.throwNpe();
                        throw null;
                    } else if (isCheck) {
                        ((DispositionAddActivity) this.activity).teams.add(new TeamsDto(teamsDto.getId_Pegawai(),
                                teamsDto.getNama(), null, null, null, null, null, null, null, null, null, null, null,
                                false, null, null, null, null, null, null, null, null, null, null, null, null, null,
                                null));
                    }
                }
                Intent intent = new Intent();
                // The list is stored under the TeamsDto simple class name and returned with result
                // code -1 (Activity.RESULT_OK), so the caller must read it back under that same
                // key.
                intent.putExtra(TeamsDto.class.getSimpleName(), ((DispositionAddActivity) this.activity).teams);
                ((DispositionAddActivity) this.activity).setResult(-1, intent);
                ((DispositionAddActivity) this.activity).finish();
            } else if (action == 2) {
                ((DispositionAddActivity) this.activity).hideKeyboard2();
                DispositionAddPresenter presenter = ((DispositionAddActivity) this.activity).getPresenter();
                AppCompatEditText appCompatEditText = (AppCompatEditText) ((DispositionAddActivity) this.activity)
                        .findCachedView(R.id.txt_query);
                kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(appCompatEditText, "txt_query");
                // searchTeam gets the text before loadTeamList runs. If getText is null,
                // String.valueOf yields the four-letter text "null", not an empty string.
                presenter.searchTeam(String.valueOf(appCompatEditText.getText()));
                ((DispositionAddActivity) this.activity).getPresenter().loadTeamList((DispositionAddActivity) this.activity);
            } else {
                throw null;
            }
        } else {
            RecyclerView recyclerView = (RecyclerView) ((DispositionAddActivity) this.activity)
                    .findCachedView(R.id.recycler_view_pegawai);
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(recyclerView, "recycler_view_pegawai");
            // 8 is View.GONE, so the list also gives up its layout space rather than just turning
            // invisible.
            recyclerView.setVisibility(8);
            ((AppCompatEditText) ((DispositionAddActivity) this.activity).findCachedView(R.id.txt_query)).setText("");
            AppCompatImageView appCompatImageView = (AppCompatImageView) ((DispositionAddActivity) this.activity)
                    .findCachedView(R.id.btn_clear);
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(appCompatImageView, "btn_clear");
            appCompatImageView.setVisibility(8);
        }
    }

}
