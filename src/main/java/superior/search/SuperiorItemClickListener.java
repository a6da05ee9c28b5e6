/*
 * Handles taps on profiles in the superior search results. The screen it opens depends on the
 * search activity's action page: the device list for the profile's id, or the superior screen for
 * the profile. Only action type 1 is handled, and nothing happens when the activity has no action
 * page.
 */
package superior.search;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import app.common.adapter.OnItemActionListener;
import app.util.MenuType;
import id.co.fenbetec.absenku.data.model.local.ProfileDto;
import id.co.fenbetec.absenku.ui.dradabex.device.DeviceListActivity;
import id.co.fenbetec.absenku.ui.superior.SuperiorActivity;
import id.co.fenbetec.absenku.ui.superior.search.SuperiorSearchActivity;

import java.util.Objects;

public final class SuperiorItemClickListener implements OnItemActionListener<ProfileDto> {

    public final SuperiorSearchActivity searchActivity;

    public SuperiorItemClickListener(SuperiorSearchActivity activity) {
        searchActivity = activity;
    }


    public void onItemAction(int adapterPosition, ProfileDto data, int type, View view, String viewType, boolean isChild) {
        if (type != 1) {
            return;
        }
        MenuType actionPage = searchActivity.getActionPage();
        if (actionPage == null) {
            return;
        }
        // Dispatches on the page's position in its enum
        switch (actionPage.ordinal()) {
            // Ordinal 7 opens the device list with the profile id under "ID", or null when the
            // profile is null. Because these cases depend on MenuType's constant order, reordering
            // that enum changes which branch runs.
            case 7: {
                Activity context = searchActivity;
                DeviceListActivity.Companion companion = DeviceListActivity.companion;
                String id = (data != null) ? data.getId() : null;
                Objects.requireNonNull(companion);
                Intrinsics.checkParameterIsNotNull(context, "context");
                Intent intent = new Intent(context, DeviceListActivity.class);
                intent.putExtra("ID", id);
                context.startActivity(intent);
                break;
            }
            case 8: {
                Activity context = searchActivity;
                // Ordinal 8 builds the intent through SuperiorActivity's newIntent with the
                // profile and the flag true. Any other ordinal does nothing.
                context.startActivity(SuperiorActivity.Companion.newIntent(context, data, true));
                break;
            }
        }
    }
}
