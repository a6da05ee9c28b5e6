/*
 * Keeps the trip detail being built in the SPPD creation flow and turns view events into edits on
 * it, redrawing destination rows after each change. The state is one SppdDetailDto, set by
 * setDetailTrip and mutated in place by later calls, plus transportation and unit option lists
 * that are stored once and shown on request. Destination operations keep the round-trip flags
 * consistent: adding a destination clears them on the previous last one, and removing one rechecks
 * whether a round trip is still possible and resets the return data when it is not.
 */
package id.co.fenbetec.absenku.ui.sppd.create.detailtrip;

import kotlin.collections.CollectionsKt;

import id.co.fenbetec.absenku.data.model.local.SppdDestinationDto;
import id.co.fenbetec.absenku.data.model.local.SppdDetailDto;
import id.co.fenbetec.absenku.data.model.local.SppdLocationDto;
import id.co.fenbetec.absenku.data.model.local.Transportation;
import id.co.fenbetec.absenku.data.model.local.Unit;
import id.co.fenbetec.absenku.ui.base.BasePresenterImp;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;

import javax.inject.Inject;

import app.mobile.attendance.core.ui.sppd.create.detailtrip.DetailTripPresenter;
import app.mobile.attendance.core.ui.sppd.create.detailtrip.DetailTripView;
import app.data.repository.UserRepository;
import app.util.CrudAction;
import app.util.DateFormatter;
import app.rx.scheduler.SchedulerProvider;

public final class DetailTripPresenterImp extends BasePresenterImp<DetailTripView> implements DetailTripPresenter {

    /**
     * Set by setDetailTrip and edited in place, so changes land on the same object the caller
     * passed in; every method that reads it needs setDetailTrip to have run first.
     */
    public SppdDetailDto detail;

    /**
     * Kept exactly as given to setTransportationsAndUnits and null until then, in which case the
     * matching load method shows nothing.
     */
    public ArrayList<Transportation> transportations;
    public ArrayList<Unit> units;

    @Inject
    public DetailTripPresenterImp(UserRepository userRepository, SchedulerProvider provider) {
        super(provider);
    }

    @Override
    public void setDetailTrip(CrudAction action, SppdDetailDto detailTrip) {
        this.detail = detailTrip;
        getView().showDetailTrip(detailTrip);
    }

    @Override
    public void setCityFrom(SppdLocationDto location) {
        detail.setCityFrom(location);
    }

    @Override
    public void setProvinceFrom(SppdLocationDto location) {
        detail.setProvinceFrom(location);
    }

    @Override
    public void setTransportationsAndUnits(ArrayList<Transportation> transportation, ArrayList<Unit> unit) {
        this.transportations = transportation;
        this.units = unit;
    }

    @Override
    public void setUnitFrom(Unit unit) {
        detail.setUnitFrom(unit);
    }

    @Override
    public void setRoundTrip(boolean roundTrip) {
        // Only the first destination carries the round-trip flag; its end date copies the trip's
        // end date, or an empty string when none is set, and then row 0 is redrawn.
        CollectionsKt.first(detail.destination()).setRoundedTrip(roundTrip);
        CollectionsKt.first(detail.destination()).setEndDate(detail.getEndDate() != null ? detail.getEndDate() : "");
        getView().refreshDestination(0);
    }

    @Override
    public void setReturnTransportation(Transportation returnTransportation) {
        detail.setReturnTransportation(returnTransportation);
        // Choosing a return transportation also sets the return date to the trip's end date,
        // overwriting any value set earlier through setDateReturn.
        detail.setDateReturn(detail.endDate());
    }

    @Override
    public void setDateReturn(String dateReturn) {
        detail.setDateReturn(dateReturn);
    }

    @Override
    public boolean isAllDestinationsClear() {
        // True when no destination reports isNotClearData, including an empty list; the loop stops
        // at the first destination that has data.
        Iterator<SppdDestinationDto> it = detail.destination().iterator();
        boolean anyHaveData = false;
        while (it.hasNext()) {
            SppdDestinationDto sppdDestinationDto = it.next();
            if (sppdDestinationDto.isNotClearData()) {
                anyHaveData = true;
                break;
            }
        }
        return !anyHaveData;
    }

    @Override
    public boolean hasAnyDestinationData() {
        // The exact negation of isAllDestinationsClear, so an empty list gives false.
        Iterator<SppdDestinationDto> it = detail.destination().iterator();
        boolean anyHaveData = false;
        while (it.hasNext()) {
            SppdDestinationDto sppdDestinationDto = it.next();
            if (sppdDestinationDto.isNotClearData()) {
                anyHaveData = true;
                break;
            }
        }
        return anyHaveData;
    }

    @Override
    public void validateDestinations() {
        int index = 0;
        for (Object item : detail.destination()) {
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            SppdDestinationDto sppdDestination = (SppdDestinationDto) item;
            // Only rows whose destination has an invalid attribute are redrawn, addressed by their
            // position in the list.
            if (sppdDestination.isAnyAttributNotValidInput())
                getView().refreshDestination(index);
            index++;
        }
    }

    @Override
    public void loadTransportations() {
        if (transportations != null) {
            getView().showTransportationOptions(transportations);
        }
    }

    @Override
    public void addDestination() {
        SppdDestinationDto dest = CollectionsKt.last(detail.destination());
        SppdDestinationDto sppdDestinationDto = new SppdDestinationDto(null, null, null, null, null, null, null, null, false, null, null, false, false, false, false, false, false, false, false, false, false, false, 4194303, null);

        // The new destination takes only the round-trip eligibility of the current last one; its
        // end date and round-trip options start hidden and unchecked.
        sppdDestinationDto.setCanRoundTrip(dest.isCanRoundTrip());
        sppdDestinationDto.setNeedToShowEndDate(false);
        sppdDestinationDto.setRoundedTrip(false);
        sppdDestinationDto.setNeedToShowRoundedTripOptions(false);

        dest.setCanRoundTrip(dest.isCanRoundTrip());
        // Once another destination follows it, the previous last destination hides its end date
        // and round-trip options and loses its round-trip choice.
        dest.setNeedToShowEndDate(false);
        dest.setRoundedTrip(false);
        dest.setNeedToShowRoundedTripOptions(false);

        // The size is read before the add, so this redraws the old last row with its reset flags,
        // and the new row is then passed to the view on its own.
        getView().refreshDestination(detail.getDestination().size() - 1);
        detail.destination().add(sppdDestinationDto);
        getView().showNewDestination(CollectionsKt.last(detail.destination()));
    }

    @Override
    public void loadUnits() {
        if (units != null) {
            getView().showOptions((ArrayList) units, "Unit");
        }
    }

    @Override
    public boolean canRemoveLastDestination() {
        // Removal needs at least two destinations and a blank last one; for example, two
        // destinations with an empty second give true, while a single destination gives false.
        return detail.destination().size() > 1 && !CollectionsKt.last(detail.destination()).isNotClearData();
    }

    @Override
    public void clearDestinationsAfter(int position) {
        // The detail clears dates after the given item, then rows are redrawn from one before
        // position to the end; with position 3 and five destinations, rows 2, 3 and 4 are redrawn.
        detail.clearDateDestinationAfterItem(position);
        for (int i = position - 1; i < detail.destination().size(); ++i) {
            getView().refreshDestination(i);
        }
    }

    @Override
    public void removeDestination(int position) {
        detail.destination().remove(position);
        ArrayList<SppdDestinationDto> destinations = detail.destination();
        // A round trip stays possible only if the first destination is eligible and at least two
        // destinations remain, so removing one of two gives false.
        boolean isCanRoundTrip = CollectionsKt.first(destinations).isCanRoundTrip() && destinations.size() > 1;
        getView().onDestinationRemoved(position, isCanRoundTrip);

        clearDestinationsAfter(position - 1);

        if (!isCanRoundTrip) {
            // Round trip is no longer possible: reset the return data
            detail.setReturnTransportation(null);
            detail.setDateReturn(null);

            getView().clearReturnTrip();

            // After the reset, an eligible first destination shows its end date and round-trip
            // options again, with the round trip unchecked.
            if (CollectionsKt.first(detail.destination()).isCanRoundTrip()) {
                CollectionsKt.first(detail.destination()).setNeedToShowEndDate(true);
                CollectionsKt.first(detail.destination()).setNeedToShowRoundedTripOptions(true);
                CollectionsKt.first(detail.destination()).setRoundedTrip(false);
            }

            getView().refreshDestinations();

            getView().updateReturnTripVisibility(true);
        }
    }

    @Override
    public Date getLastDestinationStartDate() {
        try {
            // Parses the last destination's start date with the pattern dd MMMM yyyy; any
            // exception, such as a missing or differently formatted date, falls back to the
            // current date.
            return DateFormatter.instance.parse(CollectionsKt.last(detail.destination()).getStartDate(), "dd MMMM yyyy");
        } catch (Exception e) {
            return DateFormatter.instance.now();
        }
    }

    @Override
    public SppdDetailDto getDetail() {
        return detail;
    }

    @Override
    public boolean hasProvinceFrom() {
        return detail.getProvinceFrom() != null;
    }

}
