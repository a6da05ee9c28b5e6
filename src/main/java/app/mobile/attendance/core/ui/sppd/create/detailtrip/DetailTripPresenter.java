/*
 * Declares what the trip-detail screen asks of its presenter, bound to DetailTripView: take a
 * CrudAction with the SppdDetailDto to edit, receive transportation and unit picker data, set
 * origin and return-leg values, and edit destinations by list position. The boolean queries let
 * the screen branch before acting, and getDetail hands the edited detail back.
 */
package app.mobile.attendance.core.ui.sppd.create.detailtrip;

import app.ui.base.MvpPresenter;
import app.util.CrudAction;

import id.co.fenbetec.absenku.data.model.local.SppdDetailDto;
import id.co.fenbetec.absenku.data.model.local.SppdLocationDto;
import id.co.fenbetec.absenku.data.model.local.Transportation;
import id.co.fenbetec.absenku.data.model.local.Unit;

import java.util.ArrayList;
import java.util.Date;

/**
 * The trip-detail step of a business-trip (SPPD) request (DetailTripPresenterImp): where the trip
 * starts, its destinations and the return leg, edited in the SppdDetailDto handed in.
 */
public interface DetailTripPresenter extends MvpPresenter<DetailTripView> {
    void setDetailTrip(CrudAction action, SppdDetailDto detailTrip);

    SppdDetailDto getDetail();

    void setTransportationsAndUnits(ArrayList<Transportation> transportation, ArrayList<Unit> unit);

    void setProvinceFrom(SppdLocationDto location);

    void setCityFrom(SppdLocationDto location);

    void setUnitFrom(Unit unit);

    boolean hasProvinceFrom();

    void setRoundTrip(boolean roundTrip);

    void setReturnTransportation(Transportation returnTransportation);

    void setDateReturn(String dateReturn);

    void loadTransportations();

    void loadUnits();

    void addDestination();

    boolean canRemoveLastDestination();

    /**
     * position is an index into the destination list, the same kind clearDestinationsAfter takes.
     */
    void removeDestination(int position);

    void clearDestinationsAfter(int position);

    void validateDestinations();

    boolean isAllDestinationsClear();

    boolean hasAnyDestinationData();

    /**
     * The return date comes in as a String through setDateReturn, while this getter hands a
     * destination's start back as a Date.
     */
    Date getLastDestinationStartDate();
}
