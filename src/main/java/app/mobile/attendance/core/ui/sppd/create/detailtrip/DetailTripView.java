/*
 * Callbacks the trip-detail presenter drives to update the screen: whole-detail display, option
 * pickers with a title, and destination rows added, refreshed singly or all together, or removed
 * by position.
 */
package app.mobile.attendance.core.ui.sppd.create.detailtrip;

import app.ui.base.MvpView;

import id.co.fenbetec.absenku.data.model.local.SppdDestinationDto;
import id.co.fenbetec.absenku.data.model.local.SppdDetailDto;
import id.co.fenbetec.absenku.data.model.local.Transportation;
import id.co.fenbetec.absenku.data.model.other.SinglePickerListAbs;

import java.util.ArrayList;

/**
 * The trip-detail step of a business-trip (SPPD) request (DetailTripActivity), as
 * DetailTripPresenterImp drives it.
 */
public interface DetailTripView extends MvpView {
    void showDetailTrip(SppdDetailDto detailTrip);

    void showTransportationOptions(ArrayList<Transportation> transportations);

    void showOptions(ArrayList<SinglePickerListAbs> options, String title);

    void showNewDestination(SppdDestinationDto destination);

    void refreshDestination(int position);

    void refreshDestinations();

    /**
     * Carries both the removed row's index and a round-trip flag in one call.
     */
    void onDestinationRemoved(int position, boolean canRoundTrip);

    void clearReturnTrip();

    void updateReturnTripVisibility(boolean visible);
}
