/*
 * Contract for the check-in/check-out presenter, which is bound to an InOutView. It tracks
 * coordinates, reads the user, checks location services and formats the office distance. It sends
 * attendance either as raw image bytes or as a file with meta and tag fields.
 */
package app.bellelor;

import android.content.Context;

import app.ui.base.MvpPresenter;

import id.co.fenbetec.absenku.data.model.local.OfficeLocationDto;
import id.co.fenbetec.absenku.data.model.local.UserDto;

import java.io.File;

public interface InOutPresenter extends MvpPresenter<InOutView> {

    void updateLocation(Double latitude, Double longitude);

    void submitCheckin(Context context, byte[] imageBytes, String tipe, String latitude, String longitude, String zona, String status, String photo, String address, String provider, String bujp, Integer working_from_home, String office_tag);

    Boolean isLocationEnabled(Context context);

    UserDto getUser(Context context);

    String getDistanceText(OfficeLocationDto officeLocationDto, String distance);

    /**
     * Here working-from-home is a String, whereas submitCheckin takes it as an Integer.
     */
    void submitCheckinFile(Context context, File file, String location_zone, String location_string, String latitude, String longitude, String status, String address, String provider, String bujpId, String meta, String userTag, String workingFromHome, String officeTag);

    int getCheckType();
}
