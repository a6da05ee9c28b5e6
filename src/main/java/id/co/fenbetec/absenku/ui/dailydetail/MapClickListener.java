/*
 * Click handler for the map area. A click asks Dexter for fine and coarse location permissions and
 * passes the result to a PermissionListener. That listener reads the two office flags and the
 * office list kept here; the flags are the same Ref.BooleanRef objects set in showOfficeLocations.
 */
package id.co.fenbetec.absenku.ui.dailydetail;

import android.view.View;

import com.karumi.dexter.Dexter;

import kotlin.jvm.internal.Ref;

import java.util.ArrayList;

public final class MapClickListener implements View.OnClickListener {
    public final DailyDetailActivity activity;
    public final Ref.BooleanRef officeOneInRange;
    public final Ref.BooleanRef officeTwoInRange;
    /**
     * The list is passed unchanged to the map screen, including any entry whose coordinates did
     * not parse.
     */
    public final ArrayList officeLocations;

    @Override
    public final void onClick(View it) {
        Dexter.withActivity(this.activity).withPermissions("android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION").withListener(new PermissionListener(this)).check();
    }

    public MapClickListener(DailyDetailActivity dailyDetailActivity, Ref.BooleanRef officeOne, Ref.BooleanRef officeTwo, ArrayList locations) {
        this.activity = dailyDetailActivity;
        this.officeOneInRange = officeOne;
        this.officeTwoInRange = officeTwo;
        this.officeLocations = locations;
    }
}
