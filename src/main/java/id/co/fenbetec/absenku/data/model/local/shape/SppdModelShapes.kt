package id.co.fenbetec.absenku.data.model.local.shape

import id.co.fenbetec.absenku.data.model.local.ActivitySppdDto
import id.co.fenbetec.absenku.data.model.local.Companion
import id.co.fenbetec.absenku.data.model.local.SppdDestinationDto
import id.co.fenbetec.absenku.data.model.local.SppdDetail
import id.co.fenbetec.absenku.data.model.local.SppdDetailDto
import id.co.fenbetec.absenku.data.model.local.SppdLocationDto
import id.co.fenbetec.absenku.data.model.local.Transportation
import id.co.fenbetec.absenku.data.model.local.Tripcategory
import id.co.fenbetec.absenku.data.model.local.TypeSppd
import id.co.fenbetec.absenku.data.model.local.UploadFileDto

/*
 * The SPPD models under the argument and property names the Kotlin SPPD code (the response
 * mappers SppdObjectResponse and SppdReportDetailResponse, MapperSppdRequestObject,
 * CreateSppdPresenterImp) builds and reads them by. Each of those files imports the names it uses,
 * so these come before the constructors of the same name there; each argument lands in the field
 * that holds the same thing.
 */

/** A location's id (its own getter; the picker's getID gives it as a Long). */
val SppdLocationDto.id: Int
    get() = getId()

/** A province or city; type is the province code a city belongs to (0 or 1 when none is known). */
fun SppdLocationDto(id: Int, name: String, type: Int, isSelected: Boolean = false) =
    SppdLocationDto(id, name, type, isSelected)

/** A transportation by its id and name. */
fun Transportation(id: Int, name: String) = Transportation(id = id, transportationName = name)

/** An activity whose name is code and whose id is name (SppdObjectResponse). */
fun ActivitySppdDto(code: String, name: Int) = ActivitySppdDto(activityName = code, id = name)

/** An activity by its id and name (SppdReportDetailResponse). */
fun ActivitySppdDto(id: Int, name: String) = ActivitySppdDto(activityName = name, id = id)

/**
 * An attachment by its name, link and file type, under either response's names (docTitle/docLink/
 * docType, idProperti/url/nama), or a new upload by its file name and download link (fileUrl);
 * UploadFileDto keeps no file content, so fileInString is not stored.
 */
fun UploadFileDto(
    docTitle: String? = null,
    docLink: String? = null,
    docType: String? = null,
    idProperti: String? = null,
    url: String? = null,
    nama: String? = null,
    fileInString: String? = null,
    fileUrl: String? = null,
) = UploadFileDto(
    filename = docTitle ?: idProperti,
    type = docType ?: nama,
    urlPath = docLink ?: url ?: fileUrl
)

/**
 * One destination of a trip, under either response's names: from/cityFrom is the place shown as its
 * province, to/cityTo its city, unitTo/provinceTo its unit, isOvernight/isReturn whether it may be a
 * round trip; dateFrom and dateTo are its start and end dates. The display flags start as in a new
 * destination.
 */
fun SppdDestinationDto(
    id: Long? = null,
    idProperti: Long? = null,
    from: SppdLocationDto? = null,
    cityFrom: SppdLocationDto? = null,
    to: SppdLocationDto? = null,
    cityTo: SppdLocationDto? = null,
    unitTo: String = "",
    provinceTo: String = "",
    transportation: Transportation? = null,
    descriptions: String = "",
    isOvernight: Boolean = true,
    isReturn: Boolean = isOvernight,
    dateFrom: String = "",
    dateTo: String = "",
) = SppdDestinationDto(
    id ?: idProperti, from ?: cityFrom, to ?: cityTo, unitTo.ifEmpty { provinceTo }, transportation,
    descriptions, dateFrom, dateTo, isReturn, null, "", true, true, true,
    false, false, false, false, false, false, false, false
)

/**
 * A request as SppdObjectResponse reads it: number, status text (requestDate), requester NIP
 * (createdAt) and name (employee), type, category, activity, origin city (to), dates, destinations,
 * companions (colleagues), files, return transportation and return date (status).
 */
fun SppdDetailDto(
    regNumber: String,
    requestDate: String,
    createdAt: String,
    employee: String,
    sppdType: TypeSppd,
    sppdCategory: Tripcategory,
    activity: ActivitySppdDto,
    to: SppdLocationDto,
    dateFrom: String,
    dateTo: String,
    destinationList: ArrayList<SppdDestinationDto>,
    colleagues: ArrayList<Companion>,
    description: String,
    fileAttachments: ArrayList<UploadFileDto>?,
    returnTransportation: Transportation?,
    status: String?,
    sppdId: Int,
    userId: Int,
    unitTo: String,
    postingStatus: Int,
    sppdDetails: ArrayList<SppdDetail>,
    iofficeStatusName: String,
    iofficeStatusColor: String,
) = SppdDetailDto(
    regNumber, requestDate, createdAt, employee, sppdType, sppdCategory, null, activity, null, null,
    to, dateFrom, dateTo, destinationList, colleagues, description, fileAttachments,
    returnTransportation, status, null, sppdId, userId, unitTo, postingStatus, sppdDetails, null,
    null, iofficeStatusColor, iofficeStatusName, null
)

/**
 * A request with its report as SppdReportDetailResponse reads it; the names differ from
 * SppdObjectResponse's (creatorNip/creatorName for the requester, ticketReturn for the return
 * transportation, sppdCategory for the return date), plus the report's agenda, text and file.
 */
fun SppdDetailDto(
    sppdNumber: String,
    sppdStatus: String,
    creatorName: String,
    creatorNip: String,
    sppdTypeLocation: TypeSppd,
    tripcategory: Tripcategory,
    activity: ActivitySppdDto,
    cityFrom: SppdLocationDto,
    dateFrom: String,
    dateTo: String,
    destinationList: ArrayList<SppdDestinationDto>,
    sppdDetailCompanions: ArrayList<Companion>,
    descriptions: String,
    uploadFile: ArrayList<UploadFileDto>?,
    ticketReturn: Transportation?,
    sppdCategory: String?,
    sppdId: Int,
    creatorId: Int,
    creatorUnit: String,
    cekStatus: Int,
    sppdDetail: ArrayList<SppdDetail>,
    agenda: String,
    reportText: String,
    reportFile: String,
) = SppdDetailDto(
    sppdNumber, sppdStatus, creatorNip, creatorName, sppdTypeLocation, tripcategory, null, activity,
    null, null, cityFrom, dateFrom, dateTo, destinationList, sppdDetailCompanions, descriptions,
    uploadFile, ticketReturn, sppdCategory, null, sppdId, creatorId, creatorUnit, cekStatus,
    sppdDetail, agenda, reportText, null, null, reportFile
)
