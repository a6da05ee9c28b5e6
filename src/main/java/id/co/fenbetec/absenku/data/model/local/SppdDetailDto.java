/*
 * Holds the editable state of an SPPD request and turns it into an SppdRequest for the API. Most
 * no-argument accessors unwrap the nested picker objects (type, trip category, locations, unit,
 * transportation) to their text and return "" in place of null. The trip category id decides
 * whether companions are sent and whether destinations may be round trips, and
 * settingRuleRoundedTrip copies that rule onto every destination. In the date helpers, position 0
 * means the request's own start and end dates, and any later position means the dates of the
 * destination just before it. mapperToRequestSppd needs sppdType, tripType, cityFrom, unitFrom,
 * unitTo, startDate and a non-empty destination list to be set first.
 */
package id.co.fenbetec.absenku.data.model.local;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

import id.co.fenbetec.absenku.data.model.api.request.sppd.CompanionSppdRequest;
import id.co.fenbetec.absenku.data.model.api.request.sppd.DetailSppdRequest;
import id.co.fenbetec.absenku.data.model.api.request.sppd.MapperSppdRequestObject;
import id.co.fenbetec.absenku.data.model.api.request.sppd.SppdRequest;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;

import app.util.DateFormatter;

/**
 * Class yang digunakan pada konfigurasi SPPD Lokal
 * */
public final class SppdDetailDto implements Serializable {
    /**
     * Set only by the constructor and has no setter, so it stays fixed for the life of the object.
     */
    private final String numberSubmision;
    private String approveStatus;
    private String nikRequester;
    private String nameRequester;
    private TypeSppd sppdType;
    private Tripcategory tripType;
    private TripEnterPriseDto tripEnterPrise;
    private ActivitySppdDto activitySppd;
    private SppdLocationDto provinceFrom;
    private Unit unitFrom;
    private SppdLocationDto cityFrom;
    private String startDate;
    private String endDate;
    /**
     * Many methods below call first or last on this list without a size check, so it must hold at
     * least one entry whenever they run; the no-argument constructor seeds one.
     */
    private ArrayList<SppdDestinationDto> destination;
    private ArrayList<Companion> companion;
    private String description;
    private ArrayList<UploadFileDto> fileAttachments;
    private Transportation returnTransportation;
    private String dateReturn;
    private String gender;
    /**
     * Set only by the constructor and has no setter.
     */
    private final int id;
    private int userId;
    private String unitTo;
    private int postingStatus;
    private ArrayList<SppdDetail> sppdDetailsTransportation;
    private String agenda;
    private String reportText;
    private String statusColor;
    private String statusName;
    private String uploadFile;

    /**
     * Stores every argument as given: the lists are kept by reference, so a caller that later
     * edits them also edits this object.
     */
    public SppdDetailDto(String numberSubmision, String approveStatus, String nikRequester, String nameRequester,
            TypeSppd sppdType, Tripcategory tripType, TripEnterPriseDto tripEnterPrise, ActivitySppdDto activitySppd,
            SppdLocationDto provinceFrom, Unit unitFrom, SppdLocationDto cityFrom, String startDate, String endDate,
            ArrayList<SppdDestinationDto> destination, ArrayList<Companion> companion, String description,
            ArrayList<UploadFileDto> fileAttachments, Transportation returnTransportation, String dateReturn,
            String gender, int id, int userId, String unitTo, int postingStatus,
            ArrayList<SppdDetail> sppdDetailsTransportation, String agenda, String reportText, String statusColor,
            String statusName, String uploadFile) {
        this.numberSubmision = numberSubmision;
        this.approveStatus = approveStatus;
        this.nikRequester = nikRequester;
        this.nameRequester = nameRequester;
        this.sppdType = sppdType;
        this.tripType = tripType;
        this.tripEnterPrise = tripEnterPrise;
        this.activitySppd = activitySppd;
        this.provinceFrom = provinceFrom;
        this.unitFrom = unitFrom;
        this.cityFrom = cityFrom;
        this.startDate = startDate;
        this.endDate = endDate;
        this.destination = destination;
        this.companion = companion;
        this.description = description;
        this.fileAttachments = fileAttachments;
        this.returnTransportation = returnTransportation;
        this.dateReturn = dateReturn;
        this.gender = gender;
        this.id = id;
        this.userId = userId;
        this.unitTo = unitTo;
        this.postingStatus = postingStatus;
        this.sppdDetailsTransportation = sppdDetailsTransportation;
        this.agenda = agenda;
        this.reportText = reportText;
        this.statusColor = statusColor;
        this.statusName = statusName;
        this.uploadFile = uploadFile;
    }

    /**
     * Leaves every field null or 0, except unitTo, agenda, reportText, statusColor, statusName and
     * uploadFile, which start as "", and destination, which starts with one blank
     * SppdDestinationDto so that the first and last lookups have an element.
     */
    public SppdDetailDto() {
        this(null, null, null, null, null, null, null, null, null, null, null, null, null,
                // default destinasi untuk 1 object
                CollectionsKt.arrayListOf(new SppdDestinationDto[]{new SppdDestinationDto(null, null, null, null, null, null, null,
                        null, false, null, null, false, false, false, false, false, false, false, false, false, false,
                        false, 4194303, null)}),
                null, null, null, null, null, null, 0, 0, "", 0, null, "", "", "", "", "");
    }

    /**
     * The String accessors without a get prefix that follow turn a null field into "", so callers
     * never receive null from them; the get-prefixed getters further down return the stored value,
     * null included.
     */
    public final String approveStatus() {
        String approveStatus = this.approveStatus;
        return approveStatus == null ? "" : approveStatus;
    }

    /**
     * Unlike the neighbouring accessors, this one returns the field unchanged and can return null.
     */
    public final String numberSubmision() {
        return numberSubmision;
    }

    public final String nikRequester() {
        String nikRequester = this.nikRequester;
        return nikRequester == null ? "" : nikRequester;
    }

    public final String nameRequester() {
        String nameRequester = this.nameRequester;
        return nameRequester == null ? "" : nameRequester;
    }

    /**
     * Returns the sppdLocation text of the chosen TypeSppd, or "" when no type is set or the type
     * has no text.
     */
    public final String sppTypejourney() {
        TypeSppd sppdType = this.sppdType;
        if (sppdType != null) {
            String sppdLocation = sppdType.getSppdLocation();
            if (sppdLocation != null) {
                return sppdLocation;
            }
        }
        return "";
    }

    /**
     * Reads getSppdType from the Tripcategory object, not from the sppdType field.
     */
    public final String tripType() {
        Tripcategory tripType = this.tripType;
        if (tripType != null) {
            String sppdType = tripType.getSppdType();
            if (sppdType != null) {
                return sppdType;
            }
        }
        return "";
    }

    public final String tripEnterPrise() {
        TripEnterPriseDto tripEnterPrise = this.tripEnterPrise;
        if (tripEnterPrise != null) {
            String name = tripEnterPrise.getName();
            if (name != null) {
                return name;
            }
        }
        return "";
    }

    public final String activityOfSppd() {
        ActivitySppdDto activitySppd = this.activitySppd;
        if (activitySppd != null) {
            String activityName = activitySppd.getActivityName();
            if (activityName != null) {
                return activityName;
            }
        }
        return "";
    }

    public final String provinceFrom() {
        SppdLocationDto provinceFrom = this.provinceFrom;
        if (provinceFrom != null) {
            String title = provinceFrom.getTitle();
            if (title != null) {
                return title;
            }
        }
        return "";
    }

    public final String cityFrom() {
        SppdLocationDto cityFrom = this.cityFrom;
        if (cityFrom != null) {
            String title = cityFrom.getTitle();
            if (title != null) {
                return title;
            }
        }
        return "";
    }

    public final String unitFrom() {
        Unit unitFrom = this.unitFrom;
        if (unitFrom != null) {
            String title = unitFrom.getTitle();
            if (title != null) {
                return title;
            }
        }
        return "";
    }

    public final String startDate() {
        String startDate = this.startDate;
        return startDate == null ? "" : startDate;
    }

    public final String endDate() {
        String endDate = this.endDate;
        return endDate == null ? "" : endDate;
    }

    /**
     * Returns the live list, not a copy, so the setters called on its items here and elsewhere
     * change this object directly.
     */
    public final ArrayList<SppdDestinationDto> destination() {
        return destination;
    }

    public final String description() {
        String description = this.description;
        return description == null ? "" : description;
    }

    public final String reportText() {
        String reportText = this.reportText;
        return reportText == null ? "" : reportText;
    }

    public final String agenda() {
        String agenda = this.agenda;
        return agenda == null ? "" : agenda;
    }

    public final String statusColor() {
        String statusColor = this.statusColor;
        return statusColor == null ? "" : statusColor;
    }

    public final String statusname() {
        String statusName = this.statusName;
        return statusName == null ? "" : statusName;
    }

    /**
     * Returns only the transportation's name; isReturnTripNotEmpty uses the same name to decide
     * whether a return leg exists.
     */
    public final String returnTransportation() {
        Transportation returnTransportation = this.returnTransportation;
        if (returnTransportation != null) {
            String transportationName = returnTransportation.getTransportationName();
            if (transportationName != null) {
                return transportationName;
            }
        }
        return "";
    }

    public final String dateReturnTransportation() {
        String dateReturn = this.dateReturn;
        return dateReturn == null ? "" : dateReturn;
    }

    public final int postingStatus() {
        return postingStatus;
    }

    public final ArrayList<SppdDetail> sppdDetailsTransportation() {
        return sppdDetailsTransportation;
    }

    /**
     * For a null field this returns a new empty list that is not stored, so items added to it are
     * lost; fileAttachment(UploadFileDto) is the way to add one that is kept.
     */
    public final ArrayList<UploadFileDto> fileAttachment() {
        ArrayList<UploadFileDto> fileAttachments = this.fileAttachments;
        return fileAttachments == null ? new ArrayList<>() : fileAttachments;
    }

    /**
     * When the list is null or empty it is replaced by a new one-element list, so anyone holding
     * the old empty list will not see the new item; otherwise the item is appended in place.
     */
    public final void fileAttachment(UploadFileDto uploadFileDto) {
        ArrayList<UploadFileDto> fileAttachments = this.fileAttachments;
        if (fileAttachments == null || fileAttachments.isEmpty()) {
            this.fileAttachments = CollectionsKt.arrayListOf(new UploadFileDto[]{uploadFileDto});
        } else {
            fileAttachments.add(uploadFileDto);
        }
    }

    /**
     * Blanks the start and end dates of every destination after position, keeping the ones up to
     * it; with four destinations and position 1, indices 2 and 3 are cleared, and position -1
     * clears all of them.
     */
    public final void clearDateDestinationAfterItem(int position) {
        for (int index = position + 1; index < destination().size(); index++) {
            destination().get(index).setStartDate("");
            destination().get(index).setEndDate("");
        }
    }

    /**
     * Throws NullPointerException when endDate was never set, instead of handing null to the
     * parser; the stored string is expected in the "dd MMMM yyyy" form.
     */
    public final Date endDateOfEvent() {
        String endDate = this.endDate;
        if (endDate == null) {
            throw new NullPointerException();
        }
        return DateFormatter.INSTANCE.parseDate(endDate, "dd MMMM yyyy");
    }

    /**
     * Gives the end date of the leg before the given position: position 0 uses the request's
     * endDate and position 2 uses destination index 1. A position past the list size + 1 throws
     * IndexOutOfBoundsException.
     */
    public final Date endDateDestinationOf(int position) {
        String date = position == 0 ? endDate() : destination().get(position - 1).endDate();
        return DateFormatter.INSTANCE.parseDate(date, "dd MMMM yyyy");
    }

    /**
     * Same position rule as endDateDestinationOf, but for start dates: position 0 takes the
     * request's startDate, position n takes destination n - 1.
     */
    public final Date startDateDestinationOf(int position) {
        String date = position == 0 ? startDate() : destination().get(position - 1).startDate();
        return DateFormatter.INSTANCE.parseDate(date, "dd MMMM yyyy");
    }

    /**
     * Builds the API request from the current form. It reads fields in order and throws
     * NullPointerException as soon as a required one is null, so no request is built from a partly
     * filled form.
     */
    public final SppdRequest mapperToRequestSppd() {
        ArrayList<UploadFileDto> fileAttachments = this.fileAttachments;
        // Strips the download URL prefix from each attachment path and joins the remainder with
        // joinToString's default separator ", "; attachments without a path contribute "".
        String fileUrlAttachment = fileAttachments != null
                ? CollectionsKt.joinToString(fileAttachments, ", ", "", "", -1, "...", attachment -> {
                    String urlPath = attachment.getUrlPath();
                    return urlPath != null
                            ? StringsKt.replace(urlPath, "https://files.example/isppd-cdn/api/downloadSppd/", "", false)
                            : "";
                }) : "";

        // Companions are sent only for the trip categories allowed by isCanAddCompanion; for any
        // other category the request carries null even when the companion list is filled.
        boolean isCompanionAdded = isCanAddCompanion();

        ActivitySppdDto activitySppd = this.activitySppd;
        Integer activityId = activitySppd != null ? Integer.valueOf(activitySppd.getId()) : null;
        // The request's agenda text comes from description(), not from the agenda field.
        String agenda = description();
        DateFormatter formatter = DateFormatter.INSTANCE;
        // Reformats the stored display dates from "dd MMMM yyyy" into the "yyyy-MM-dd'T'HH:mm:ss"
        // form the request carries.
        String applyDateFrom = formatter.dateFormater(startDate(), "dd MMMM yyyy", "yyyy-MM-dd'T'HH:mm:ss");
        String applyDateTo = formatter.dateFormater(endDate(), "dd MMMM yyyy", "yyyy-MM-dd'T'HH:mm:ss");
        TypeSppd sppdType = this.sppdType;
        // This check, and the matching ones for tripType, cityFrom, unitFrom, unitTo and startDate
        // below, turns an unset value into a NullPointerException before the mapper is called.
        if (sppdType == null) {
            throw new NullPointerException();
        }
        int permitTypeId = sppdType.getId();
        Tripcategory tripType = this.tripType;
        if (tripType == null) {
            throw new NullPointerException();
        }
        int typeId = tripType.getId();
        Integer rqUserNIK = 1;
        MapperSppdRequestObject mapper = MapperSppdRequestObject.INSTANCE;
        SppdLocationDto cityFrom = this.cityFrom;
        if (cityFrom == null) {
            throw new NullPointerException();
        }
        Unit unitFrom = this.unitFrom;
        if (unitFrom == null) {
            throw new NullPointerException();
        }
        String unitTo = this.unitTo;
        if (unitTo == null) {
            throw new NullPointerException();
        }
        String startDate = this.startDate;
        if (startDate == null) {
            throw new NullPointerException();
        }
        // The last two arguments are the negated isCanRoundTrip of the last destination and the
        // negated isRoundedTrip of the first one; both lookups throw NoSuchElementException on an
        // empty destination list.
        ArrayList<DetailSppdRequest> sppdSelectedDetailRequests = mapper.sppdDestinationRequestMapper(cityFrom,
                unitFrom, unitTo, destination, returnTransportation, dateReturn, startDate, description(),
                !CollectionsKt.last(destination).isCanRoundTrip(), !CollectionsKt.first(destination).isRoundedTrip());
        ArrayList<CompanionSppdRequest> companionRequest = isCompanionAdded ? transformCompanion(companion) : null;
        return new SppdRequest(activityId, agenda, applyDateTo, 1001, permitTypeId, typeId, rqUserNIK, applyDateFrom,
                1, fileUrlAttachment, sppdSelectedDetailRequests, companionRequest);
    }

    /**
     * Returns null, not an empty list, when the input is null or empty, so the request can tell an
     * absent companion list from an empty one; otherwise each companion becomes an id plus its
     * jumlah as a String (3 becomes "3"), keeping the input order.
     */
    public final ArrayList<CompanionSppdRequest> transformCompanion(ArrayList<Companion> companion) {
        // awal di set null, karena butuh pengecekan apakah data bener-bener ada
        ArrayList<CompanionSppdRequest> companionRequest = null;

        // kondisi dimana companion bisa kosong, maka pake ini
        boolean isCompanionNotExist = companion == null || companion.isEmpty();

        if (!isCompanionNotExist) {
            // disaat data ada, baru emmisi di list nya
            companionRequest = new ArrayList<>();
            for (Companion item : companion) {
                companionRequest.add(new CompanionSppdRequest(item.getId(), String.valueOf(item.getJumlah())));
            }
        }

        return companionRequest;
    }

    //region bisnis logic

    public final boolean isReturnTripNotEmpty() {
        // True only when a return transportation is chosen and its name is neither null nor empty;
        // a chosen transportation with an empty name counts as no return trip.
        Transportation returnTransportation = this.returnTransportation;
        if (returnTransportation != null) {
            String transportationName = returnTransportation.getTransportationName();
            return transportationName != null && !transportationName.isEmpty();
        }
        return false;
    }

    /**
     * True only for trip category ids 15, 6 or 12; with no trip category chosen, companions are
     * not allowed.
     */
    public final boolean isCanAddCompanion() {
        Tripcategory tripType = this.tripType;
        return tripType != null && (tripType.getId() == 15 || tripType.getId() == 6 || tripType.getId() == 12);
    }

    /**
     * Sets the same three flags on every destination: all false when isCannotRoundedTrip holds,
     * all true otherwise, including when no trip category is chosen. The flags are stored on the
     * items, so this must run again after tripType changes or destinations are added.
     */
    public final void settingRuleRoundedTrip() {
        if (isCannotRoundedTrip()) {
            for (SppdDestinationDto item : destination()) {
                item.setCanRoundTrip(false);
                item.setNeedToShowEndDate(false);
                item.setNeedToShowRoundedTripOptions(false);
            }
        } else {
            for (SppdDestinationDto item : destination()) {
                item.setCanRoundTrip(true);
                item.setNeedToShowEndDate(true);
                item.setNeedToShowRoundedTripOptions(true);
            }
        }
    }

    /**
     * True only for trip category ids 6 and 15; a null trip category gives false, so round trips
     * are allowed by default. Id 12 allows companions and still allows round trips.
     */
    public final boolean isCannotRoundedTrip() {
        Tripcategory tripType = this.tripType;
        Integer regulerTrip = tripType != null ? Integer.valueOf(tripType.getId()) : null;
        return regulerTrip != null && (regulerTrip == 6 || regulerTrip == 15);
    }

    /**
     * sppd yg destinasi nya lebih dari satu dan memiliki jenis round trip
     * */
    public final boolean isDestinationMoreThanOneAndIsRoundTrip() {
        // Reads the flag from the first destination only, which is enough because
        // settingRuleRoundedTrip gives every destination the same value.
        return destination().size() > 1 && CollectionsKt.first(destination()).isCanRoundTrip();
    }

    /**
     * Builds a new destination entry rather than changing the list: it reuses the first
     * destination's id and transportation together with this request's origin province, city, unit
     * title and end date. It throws NoSuchElementException when the list is empty.
     */
    public final SppdDestinationDto showTransportationWhenItsPP() {
        SppdDestinationDto onlyDestination = CollectionsKt.first(destination());

        return new SppdDestinationDto(onlyDestination.getId(), provinceFrom, cityFrom, unitFrom(),
                onlyDestination.getTypeOfTransportation(), null, endDate(), null, false, null, null, false, false,
                false, false, false, false, false, false, false, false, false, 4194208, null);
    }

    /**
     * Compares with the literal "Laki-Laki" via StringsKt.equals; any other value, including null, is treated
     * as not male.
     */
    public final boolean isGenderMale() {
        return StringsKt.equals(gender, "Laki-Laki", false);
    }

    //endregion

    public final ActivitySppdDto getActivitySppd() {
        // The get-prefixed getters from here on return fields exactly as stored, with no
        // null-to-"" conversion.
        return activitySppd;
    }

    public final String getAgenda() {
        return agenda;
    }

    public final String getApproveStatus() {
        return approveStatus;
    }

    public final SppdLocationDto getCityFrom() {
        return cityFrom;
    }

    public final ArrayList<Companion> getCompanion() {
        return companion;
    }

    /**
     * Returns the same list object as getCompanion.
     */
    public final ArrayList<Companion> getCompanionEmployee() {
        return companion;
    }

    public final String getDateReturn() {
        return dateReturn;
    }

    public final String getDescription() {
        return description;
    }

    /**
     * Same list as destination(); either accessor gives the live list.
     */
    public final ArrayList<SppdDestinationDto> getDestination() {
        return destination;
    }

    public final String getEndDate() {
        return endDate;
    }

    /**
     * May return null, unlike fileAttachment(), which turns null into an empty list.
     */
    public final ArrayList<UploadFileDto> getFileAttachments() {
        return fileAttachments;
    }

    public final String getGender() {
        return gender;
    }

    public final int getId() {
        return id;
    }

    public final String getNameRequester() {
        return nameRequester;
    }

    public final String getNikRequester() {
        return nikRequester;
    }

    public final String getNumberSubmision() {
        return numberSubmision;
    }

    public final int getPostingStatus() {
        return postingStatus;
    }

    public final SppdLocationDto getProvinceFrom() {
        return provinceFrom;
    }

    public final String getReportText() {
        return reportText;
    }

    public final Transportation getReturnTransportation() {
        return returnTransportation;
    }

    public final ArrayList<SppdDetail> getSppdDetailsTransportation() {
        return sppdDetailsTransportation;
    }

    public final TypeSppd getSppdType() {
        return sppdType;
    }

    public final String getStartDate() {
        return startDate;
    }

    public final String getStatusColor() {
        return statusColor;
    }

    public final String getStatusName() {
        return statusName;
    }

    public final TripEnterPriseDto getTripEnterPrise() {
        return tripEnterPrise;
    }

    public final Tripcategory getTripType() {
        return tripType;
    }

    public final Unit getUnitFrom() {
        return unitFrom;
    }

    public final String getUnitTo() {
        return unitTo;
    }

    public final String getUploadFile() {
        return uploadFile;
    }

    public final int getUserId() {
        return userId;
    }

    public final void setActivitySppd(ActivitySppdDto activitySppd) {
        this.activitySppd = activitySppd;
    }

    public final void setAgenda(String agenda) {
        this.agenda = agenda;
    }

    public final void setApproveStatus(String approveStatus) {
        this.approveStatus = approveStatus;
    }

    public final void setCityFrom(SppdLocationDto cityFrom) {
        this.cityFrom = cityFrom;
    }

    public final void setCompanion(ArrayList<Companion> companion) {
        this.companion = companion;
    }

    public final void setDateReturn(String dateReturn) {
        this.dateReturn = dateReturn;
    }

    public final void setDescription(String description) {
        this.description = description;
    }

    /**
     * Replacing the list does not reapply settingRuleRoundedTrip, and the new list must not be
     * empty before the first or last lookups run.
     */
    public final void setDestination(ArrayList<SppdDestinationDto> destination) {
        this.destination = destination;
    }

    public final void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    /**
     * Setting null is allowed: fileAttachment() then returns an empty list and mapperToRequestSppd
     * sends "".
     */
    public final void setFileAttachments(ArrayList<UploadFileDto> fileAttachments) {
        this.fileAttachments = fileAttachments;
    }

    public final void setGender(String gender) {
        this.gender = gender;
    }

    public final void setNameRequester(String nameRequester) {
        this.nameRequester = nameRequester;
    }

    public final void setNikRequester(String nikRequester) {
        this.nikRequester = nikRequester;
    }

    public final void setPostingStatus(int postingStatus) {
        this.postingStatus = postingStatus;
    }

    public final void setProvinceFrom(SppdLocationDto provinceFrom) {
        this.provinceFrom = provinceFrom;
    }

    public final void setReportText(String reportText) {
        this.reportText = reportText;
    }

    public final void setReturnTransportation(Transportation returnTransportation) {
        this.returnTransportation = returnTransportation;
    }

    public final void setSppdDetailsTransportation(ArrayList<SppdDetail> sppdDetailsTransportation) {
        this.sppdDetailsTransportation = sppdDetailsTransportation;
    }

    public final void setSppdType(TypeSppd sppdType) {
        this.sppdType = sppdType;
    }

    public final void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public final void setStatusColor(String statusColor) {
        this.statusColor = statusColor;
    }

    public final void setStatusName(String statusName) {
        this.statusName = statusName;
    }

    public final void setTripEnterPrise(TripEnterPriseDto tripEnterPrise) {
        this.tripEnterPrise = tripEnterPrise;
    }

    /**
     * Changing the category does not update the round-trip flags already stored on the
     * destinations; call settingRuleRoundedTrip afterwards.
     */
    public final void setTripType(Tripcategory tripType) {
        this.tripType = tripType;
    }

    public final void setUnitFrom(Unit unitFrom) {
        this.unitFrom = unitFrom;
    }

    /**
     * Setting null makes mapperToRequestSppd throw NullPointerException.
     */
    public final void setUnitTo(String unitTo) {
        this.unitTo = unitTo;
    }

    public final void setUploadFile(String uploadFile) {
        this.uploadFile = uploadFile;
    }

    public final void setUserId(int userId) {
        this.userId = userId;
    }
}
