/*
 * Holds one destination of a trip form: province and city, outbound and return transportation,
 * start and end dates, a description, display flags and one error flag per input. The title
 * accessors turn the nullable province, city and transportation references into strings, using ""
 * when a reference or its title is missing. Both equals and validation use these accessors.
 * isAnyAttributNotValidInput writes most of the error flags and then reports them, so it must run
 * before the error getters are read if they are to reflect the current input. Instances built
 * without arguments go through the mask constructor and take their defaults there.
 */
package id.co.fenbetec.absenku.data.model.local;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

public final class SppdDestinationDto implements Serializable {

    /**
     * Nullable, and left out of both equals and hashCode, so two entries with different ids can
     * still be equal.
     */
    private Long id;
    /**
     * A null location means nothing has been chosen yet; validation and isNotClearData both treat
     * null as missing.
     */
    private SppdLocationDto goesToProvince;
    private SppdLocationDto goesToCity;
    private String unit;
    private Transportation typeOfTransportation;
    private String description;
    /**
     * Empty string means unset: validation and isNotClearData test length() == 0 rather than null,
     * because these strings are kept non-null.
     */
    private String startDate;
    private String endDate;
    /**
     * With no-argument construction, isCanRoundTrip and the next three display flags start as
     * true.
     */
    private boolean isCanRoundTrip;
    private Transportation returnTypeOfTransportation;
    private String statusColor;
    private boolean isNeedToShowEndDate;
    private boolean isNeedToShowRoundedTripOptions;
    private boolean isRoundedTrip;

    /**
     * isAnyAttributNotValidInput recomputes six of these flags. isUnitError and isEndDateError
     * change only through the constructor and their setters.
     */
    private boolean isGoesCityError;
    private boolean isGoesProvinceError;
    private boolean isUnitError;
    private boolean isTransportationError;
    private boolean isReturnTransportationError;
    private boolean isDescError;
    private boolean isStartError;
    private boolean isEndDateError;


    public SppdDestinationDto(Long id, SppdLocationDto goesToProvince, SppdLocationDto goesToCity, String unit, Transportation typeOfTransportation, String description, String startDate, String endDate, boolean isCanRoundTrip, Transportation returnTypeOfTransportation, String statusColor, boolean isNeedToShowEndDate, boolean isNeedToShowRoundedTripOptions, boolean isRoundedTrip, boolean isGoesCityError, boolean isGoesProvinceError, boolean isUnitError, boolean isTransportationError, boolean isReturnTransportationError, boolean isDescError, boolean isStartError, boolean isEndDateError) {
        // Rejects null for the five String parameters. Later code calls length() and hashCode() on
        // several of them without a null check.
        Intrinsics.checkParameterIsNotNull(unit, "unit");
        Intrinsics.checkParameterIsNotNull(description, "description");
        Intrinsics.checkParameterIsNotNull(startDate, "startDate");
        Intrinsics.checkParameterIsNotNull(endDate, "endDate");
        Intrinsics.checkParameterIsNotNull(statusColor, "statusColor");
        this.id = id;
        this.goesToProvince = goesToProvince;
        this.goesToCity = goesToCity;
        this.unit = unit;
        this.typeOfTransportation = typeOfTransportation;
        this.description = description;
        this.startDate = startDate;
        this.endDate = endDate;
        this.isCanRoundTrip = isCanRoundTrip;
        this.returnTypeOfTransportation = returnTypeOfTransportation;
        this.statusColor = statusColor;
        this.isNeedToShowEndDate = isNeedToShowEndDate;
        this.isNeedToShowRoundedTripOptions = isNeedToShowRoundedTripOptions;
        this.isRoundedTrip = isRoundedTrip;
        this.isGoesCityError = isGoesCityError;
        this.isGoesProvinceError = isGoesProvinceError;
        this.isUnitError = isUnitError;
        this.isTransportationError = isTransportationError;
        this.isReturnTransportationError = isReturnTransportationError;
        this.isDescError = isDescError;
        this.isStartError = isStartError;
        this.isEndDateError = isEndDateError;
    }

    public final String descSPPD() {
        // For example, an empty description yields "-", while "Audit" is returned unchanged.
        return description.length() == 0 ? "-" : description;
    }

    public final String endDate() {
        return endDate;
    }

    @Override
    public boolean equals(Object other) {
        // Any argument that is not a SppdDestinationDto, including null, returns false.
        if (!(other instanceof SppdDestinationDto)) {
            return false;
        }

        // Province and city are compared by title string, not by reference object. Two locations
        // with equal titles match, and a null location matches a location whose title is null,
        // since both give "". Transportation is compared as an object. id, unit, return
        // transportation, statusColor and all flags are ignored.
        return Intrinsics.areEqual(goesToProvince(), ((SppdDestinationDto) other).goesToProvince()) &&
                Intrinsics.areEqual(goesToCity(), ((SppdDestinationDto) other).goesToCity()) &&
                Intrinsics.areEqual(typeOfTransportation, ((SppdDestinationDto) other).typeOfTransportation) &&
                Intrinsics.areEqual(startDate, ((SppdDestinationDto) other).startDate()) &&
                Intrinsics.areEqual(endDate, ((SppdDestinationDto) other).endDate()) &&
                isCanRoundTrip == ((SppdDestinationDto) other).isCanRoundTrip &&
                Intrinsics.areEqual(description, ((SppdDestinationDto) other).getDescription());
    }

    public final String getDescription() {
        return description;
    }

    public final String getEndDate() {
        return endDate;
    }

    public final SppdLocationDto getGoesToCity() {
        return goesToCity;
    }

    public final SppdLocationDto getGoesToProvince() {
        return goesToProvince;
    }

    public final Long getId() {
        return id;
    }

    public final Transportation getReturnTypeOfTransportation() {
        return returnTypeOfTransportation;
    }

    public final String getStartDate() {
        return startDate;
    }

    public final String getStatusColor() {
        return statusColor;
    }

    public final Transportation getTypeOfTransportation() {
        return typeOfTransportation;
    }

    public final String getUnit() {
        return unit;
    }

    public final String goesToCity() {
        String title;
        SppdLocationDto sppdLocationDto = goesToCity;
        // Yields "" when either the location or its title is null, so callers never receive null.
        return (sppdLocationDto == null || (title = sppdLocationDto.getTitle()) == null) ? "" : title;
    }

    public final String goesToProvince() {
        String title;
        SppdLocationDto sppdLocationDto = goesToProvince;
        return (sppdLocationDto == null || (title = sppdLocationDto.getTitle()) == null) ? "" : title;
    }

    @Override
    public int hashCode() {
        SppdLocationDto sppdLocationDto = goesToProvince;
        int i = 0;
        // Unlike equals, this mixes the location objects' own hashCode values, with 0 standing in
        // for null.
        int hashCode = ((sppdLocationDto != null ? sppdLocationDto.hashCode() : 0) * 31) + (goesToCity != null ? goesToCity.hashCode() : 0);
        Transportation transportation = typeOfTransportation;
        if (transportation != null) {
            i = transportation.hashCode();
        }
        // Continues the 31-multiplier fold over transportation (0 if null), startDate, endDate,
        // description and finally the round-trip flag. The three strings are non-null by
        // invariant.
        return ((((31 * ((hashCode * 31) + i) + startDate.hashCode()) * 31 + endDate.hashCode()) * 31 + description.hashCode()) * 31) + Boolean.hashCode(isCanRoundTrip);
    }

    public final boolean isAnyAttributNotValidInput() {
        // Each assignment overwrites the stored flag, so an earlier error clears itself once the
        // field is filled in.
        this.isGoesProvinceError = goesToProvince == null;
        this.isGoesCityError = goesToCity == null;
        this.isTransportationError = typeOfTransportation == null;
        // The return transportation is required only when isRoundedTrip is false. For example,
        // isRoundedTrip false with a null return transportation gives "" from
        // returnTypeOfTransportation(), so the flag becomes true. With isRoundedTrip true, the
        // flag is always false.
        this.isReturnTransportationError = !isRoundedTrip && returnTypeOfTransportation().length() == 0;
        this.isDescError = description.length() == 0;
        this.isStartError = startDate.length() == 0;
        // isEndDateError counts toward the result even though it is not recomputed here; it keeps
        // whatever value a setter last gave it. isUnitError does not count at all.
        return (this.isGoesProvinceError || this.isGoesCityError || this.isTransportationError || this.isReturnTransportationError || this.isDescError || this.isStartError || this.isEndDateError) ? true : false;
    }

    public final boolean isCanRoundTrip() {
        return isCanRoundTrip;
    }

    public final boolean isDescError() {
        return isDescError;
    }

    public final boolean isEndDateError() {
        return isEndDateError;
    }

    public final boolean isGoesCityError() {
        return isGoesCityError;
    }

    public final boolean isGoesProvinceError() {
        return isGoesProvinceError;
    }

    public final boolean isNeedToShowEndDate() {
        return isNeedToShowEndDate;
    }

    public final boolean isNeedToShowRoundedTripOptions() {
        return isNeedToShowRoundedTripOptions;
    }

    public final boolean isNotClearData() {
        // Returns true when any of province, city or outbound transportation is null, or when
        // startDate is empty. Unlike validation, this writes no flags and ignores description and
        // return transportation.
        return (this.goesToProvince == null || this.goesToCity == null || this.typeOfTransportation == null || this.startDate.length() == 0) ? true : false;
    }

    public final boolean isReturnTransportationError() {
        return isReturnTransportationError;
    }

    public final boolean isRoundedTrip() {
        return isRoundedTrip;
    }

    public final boolean isStartError() {
        return isStartError;
    }

    public final boolean isTransportationError() {
        return isTransportationError;
    }

    public final boolean isUnitError() {
        return isUnitError;
    }

    public final String returnTypeOfTransportation() {
        String title;
        Transportation transportation = returnTypeOfTransportation;
        // Same null-to-"" rule as the location accessors. Validation relies on this to detect a
        // missing return transportation by length alone.
        return (transportation == null || (title = transportation.getTitle()) == null) ? "" : title;
    }

    public final void setCanRoundTrip(boolean isCanRoundTrip) {
        this.isCanRoundTrip = isCanRoundTrip;
    }

    public final void setDescError(boolean isDescError) {
        this.isDescError = isDescError;
    }

    public final void setDescription(String description) {
        // Each String setter rejects null, which preserves the constructor's invariant for later
        // length() and hashCode() calls.
        Intrinsics.checkParameterIsNotNull(description, "<set-?>");
        this.description = description;
    }

    public final void setEndDate(String endDate) {
        Intrinsics.checkParameterIsNotNull(endDate, "<set-?>");
        this.endDate = endDate;
    }

    public final void setEndDateError(boolean isEndDateError) {
        this.isEndDateError = isEndDateError;
    }

    public final void setGoesCityError(boolean isGoesCityError) {
        this.isGoesCityError = isGoesCityError;
    }

    public final void setGoesProvinceError(boolean isGoesProvinceError) {
        this.isGoesProvinceError = isGoesProvinceError;
    }

    public final void setGoesToCity(SppdLocationDto goesToCity) {
        this.goesToCity = goesToCity;
    }

    public final void setGoesToProvince(SppdLocationDto goesToProvince) {
        this.goesToProvince = goesToProvince;
    }

    public final void setId(Long id) {
        this.id = id;
    }

    public final void setNeedToShowEndDate(boolean isNeedToShowEndDate) {
        this.isNeedToShowEndDate = isNeedToShowEndDate;
    }

    public final void setNeedToShowRoundedTripOptions(boolean isNeedToShowRoundedTripOptions) {
        this.isNeedToShowRoundedTripOptions = isNeedToShowRoundedTripOptions;
    }

    public final void setReturnTransportationError(boolean isReturnTransportationError) {
        this.isReturnTransportationError = isReturnTransportationError;
    }

    public final void setReturnTypeOfTransportation(Transportation returnTypeOfTransportation) {
        this.returnTypeOfTransportation = returnTypeOfTransportation;
    }

    public final void setRoundedTrip(boolean isRoundedTrip) {
        this.isRoundedTrip = isRoundedTrip;
    }

    public final void setStartDate(String startDate) {
        Intrinsics.checkParameterIsNotNull(startDate, "<set-?>");
        this.startDate = startDate;
    }

    public final void setStartError(boolean isStartError) {
        this.isStartError = isStartError;
    }

    public final void setStatusColor(String statusColor) {
        Intrinsics.checkParameterIsNotNull(statusColor, "<set-?>");
        this.statusColor = statusColor;
    }

    public final void setTransportationError(boolean isTransportationError) {
        this.isTransportationError = isTransportationError;
    }

    public final void setTypeOfTransportation(Transportation typeOfTransportation) {
        this.typeOfTransportation = typeOfTransportation;
    }

    public final void setUnit(String unit) {
        Intrinsics.checkParameterIsNotNull(unit, "<set-?>");
        this.unit = unit;
    }

    public final void setUnitError(boolean isUnitError) {
        this.isUnitError = isUnitError;
    }

    public final String startDate() {
        return startDate;
    }

    public final String typeOfTransportation() {
        String title;
        Transportation transportation = typeOfTransportation;
        return (transportation == null || (title = transportation.getTitle()) == null) ? "" : title;
    }

    // Each set bit in mask replaces the matching argument with its default value
    public SppdDestinationDto(Long id, SppdLocationDto goesToProvince, SppdLocationDto goesToCity, String unit, Transportation typeOfTransportation, String description, String startDate, String endDate, boolean isCanRoundTrip, Transportation returnTypeOfTransportation, String statusColor, boolean isNeedToShowEndDate, boolean isNeedToShowRoundedTripOptions, boolean isRoundedTrip, boolean isGoesCityError, boolean isGoesProvinceError, boolean isUnitError, boolean isTransportationError, boolean isReturnTransportationError, boolean isDescError, boolean isStartError, boolean isEndDateError, int mask, DefaultConstructorMarker marker) {
        // Bit n of mask covers parameter n, counting from 0. For example, mask 8 sets bit 3, so
        // unit becomes "" and every other argument passes through. Defaults are null for id,
        // locations and transportations, "" for strings, true for isCanRoundTrip,
        // isNeedToShowEndDate, isNeedToShowRoundedTripOptions and isRoundedTrip, and false for
        // every error flag.
        this((mask & 1) != 0 ? null : id, (mask & 2) != 0 ? null : goesToProvince, (mask & 4) == 0 ? goesToCity : null, (mask & 8) != 0 ? "" : unit, (mask & 16) == 0 ? typeOfTransportation : null, (mask & 32) != 0 ? "" : description, (mask & 64) != 0 ? "" : startDate, (mask & 128) == 0 ? endDate : "", (mask & 256) != 0 ? true : isCanRoundTrip, (mask & 512) == 0 ? returnTypeOfTransportation : null, (mask & 1024) == 0 ? statusColor : "", (mask & 2048) != 0 ? true : isNeedToShowEndDate, (mask & 4096) != 0 ? true : isNeedToShowRoundedTripOptions, (mask & 8192) == 0 ? isRoundedTrip : true, (mask & 16384) != 0 ? false : isGoesCityError, (mask & 32768) != 0 ? false : isGoesProvinceError, (mask & 65536) != 0 ? false : isUnitError, (mask & 131072) != 0 ? false : isTransportationError, (mask & 262144) != 0 ? false : isReturnTransportationError, (mask & 524288) != 0 ? false : isDescError, (mask & 1048576) != 0 ? false : isStartError, (mask & 2097152) == 0 ? isEndDateError : false);
    }

    public SppdDestinationDto() {
        // 4194303 is 2^22 − 1, which sets all 22 bits, so every placeholder argument is replaced
        // by its default. The nulls passed for String parameters therefore become "" before the
        // non-null checks run.
        this(null, null, null, null, null, null, null, null, false, null, null, false, false, false, false, false, false, false, false, false, false, false, 4194303, null);
    }
}
