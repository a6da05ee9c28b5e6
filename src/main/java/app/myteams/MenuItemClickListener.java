/*
 * Handles taps on the My Teams menu list by position. 0 opens the team report, 1 opens the
 * schedule in TEAM mode and 2 opens messages. 3 asks for fine and coarse location permission and
 * opens the team map only if both are granted. Other positions do nothing. Each screen is started
 * from the fragment, with its base activity as context, and only the map goes through a companion
 * createIntent.
 */
package app.myteams;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import id.co.fenbetec.absenku.R;
import id.co.fenbetec.absenku.ui.master.myteams.MyTeamsFragment;
import id.co.fenbetec.absenku.ui.message.MessageActivity;
import id.co.fenbetec.absenku.ui.schedule.ScheduleActivity;
import id.co.fenbetec.absenku.ui.teamreport.TeamReportActivity;
import id.co.fenbetec.absenku.ui.viewmap.ViewMapActivity;

import app.ui.base.BaseActivity;
import app.util.MenuType;

import java.io.Serializable;
import java.util.List;
import java.util.Objects;

public final class MenuItemClickListener implements AdapterView.OnItemClickListener {
    public final MyTeamsFragment fragment;

    public MenuItemClickListener(MyTeamsFragment myTeamsFragment) {
        this.fragment = myTeamsFragment;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // The target depends only on position, not on the item's content, so changing the list
        // order changes which screen a tap opens.
        if (position == 0) {
            MyTeamsFragment myTeamsFragment = this.fragment;
            TeamReportActivity.Companion companion = TeamReportActivity.Companion;
            BaseActivity baseActivity = myTeamsFragment.getBaseActivity2();
            Objects.requireNonNull(companion);
            kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(baseActivity, "context");
            myTeamsFragment.startActivity(new Intent(baseActivity, TeamReportActivity.class));
        } else if (position == 1) {
            MyTeamsFragment myTeamsFragment2 = this.fragment;
            ScheduleActivity.Companion companion2 = ScheduleActivity.Companion;
            BaseActivity baseActivity2 = myTeamsFragment2.getBaseActivity2();
            MenuType actionPage = MenuType.TEAM;
            Objects.requireNonNull(companion2);
            kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(baseActivity2, "context");
            kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(actionPage, "actionPage");
            Intent intent = new Intent(baseActivity2, ScheduleActivity.class);
            // The key is MenuType's simple class name, and the enum value is stored as a
            // Serializable.
            intent.putExtra(MenuType.class.getSimpleName(), actionPage);
            // ID, bulan, tahun and isReview are put with null values, so the keys exist but a
            // reader gets null. The casts pick the String and Serializable overloads of putExtra.
            intent.putExtra("ID", (String) null);
            intent.putExtra("bulan", (String) null);
            intent.putExtra("tahun", (String) null);
            intent.putExtra("isReview", (Serializable) null);
            myTeamsFragment2.startActivity(intent);
        } else if (position == 2) {
            MyTeamsFragment myTeamsFragment3 = this.fragment;
            MessageActivity.Companion companion3 = MessageActivity.Companion;
            BaseActivity baseActivity3 = myTeamsFragment3.getBaseActivity2();
            Objects.requireNonNull(companion3);
            kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(baseActivity3, "context");
            myTeamsFragment3.startActivity(new Intent(baseActivity3, MessageActivity.class));
        } else if (position == 3) {
            // Dexter requests both location permissions together and reports the combined outcome
            // in onPermissionsChecked.
            Dexter.withActivity(this.fragment.getBaseActivity2()).withPermissions("android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION").withListener(new MultiplePermissionsListener() {
                @Override
                public void onPermissionRationaleShouldBeShown(List<PermissionRequest> list, PermissionToken permissionToken) {
                    if (permissionToken != null) {
                        // Continuing the token goes straight on to the system request without
                        // showing a rationale first.
                        permissionToken.continuePermissionRequest();
                    }
                }

                @Override
                public void onPermissionsChecked(MultiplePermissionsReport multiplePermissionsReport) {
                    // Denial of either permission, or a null report, opens nothing and shows no
                    // message.
                    if (multiplePermissionsReport != null && multiplePermissionsReport.areAllPermissionsGranted()) {
                        MyTeamsFragment myTeamsFragment = MenuItemClickListener.this.fragment;
                        ViewMapActivity.Companion companion = ViewMapActivity.Companion;
                        BaseActivity baseActivity2 = myTeamsFragment.getBaseActivity2();
                        MenuType menuItem = MenuType.TEAMMAP;
                        String string = MenuItemClickListener.this.fragment.getString(R.string.label_team_location);
                        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(string, "getString(R.string.label_team_location)");
                        // createIntent gets a null second argument and the team location label as
                        // its last argument.
                        myTeamsFragment.startActivity(companion.createIntent(baseActivity2, null, menuItem, string));
                    }
                }
            }).check();
        }
    }
}
