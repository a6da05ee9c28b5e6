/*
 * Opens the team screen's legend picker sheet when its trigger is tapped and gives the sheet the
 * legend items captured when the listener was built. The sheet comes from the activity's
 * legendSheet field, which must be assigned before the first tap. If it is still null, the tap
 * throws an uninitialized-property exception naming legendSheet.
 */
package team.ui;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import kotlin.jvm.internal.Intrinsics;

import id.co.fenbetec.absenku.ui.team.TeamActivity;

import app.picker.sheet.RecyclerPickerSheet;

import java.util.ArrayList;

public final class LegendClickListener implements View.OnClickListener {
    public final TeamActivity activity;
    /**
     * Captured at construction, so later legend data reaches this listener only if the same list
     * is mutated.
     */
    public final ArrayList items;

    @Override
    public final void onClick(View view) {
        TeamActivity teamActivity = this.activity;
        RecyclerPickerSheet legendSheet = teamActivity.legendSheet;
        if (legendSheet != null) {
            FragmentManager fragmentManager = teamActivity.getSupportFragmentManager();
            Intrinsics.checkExpressionValueIsNotNull(fragmentManager, "supportFragmentManager");
            ArrayList arrayList = this.items;
            Intrinsics.checkParameterIsNotNull(fragmentManager, "manager");
            Intrinsics.checkParameterIsNotNull(arrayList, "data");
            // Running any pending show first and skipping while the sheet is added stops a
            // second tap from showing the same fragment twice.
            fragmentManager.executePendingTransactions();
            if (!legendSheet.isAdded()) {
                legendSheet.show(fragmentManager, legendSheet.getTag());
                // Items are assigned after show is requested. show only commits a transaction, and
                // the transaction runs later, so the items are in place before the sheet builds
                // its view.
                legendSheet.items = arrayList;
                return;
            }
            // A tap while the sheet is already added does nothing, and the items it shows are not
            // replaced.
            return;
        }
        // Reached only when legendSheet was never assigned.
        Intrinsics.throwUninitializedPropertyAccessException("legendSheet");
        throw null;
    }

    public LegendClickListener(TeamActivity teamActivity, ArrayList arrayList) {
        this.activity = teamActivity;
        this.items = arrayList;
    }
}
