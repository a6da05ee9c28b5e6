/*
 * Holds one travel-order record as Gson parses it from JSON and turns it into the SppdDetailDto
 * used elsewhere. mapperToSppdDetailDto walks each detail's transportation legs in order. It turns
 * consecutive legs into SppdDestinationDto entries and decides whether the final leg is a
 * destination back to the origin city or the return transportation. Comma-separated upload paths
 * become UploadFileDto items, and setStatus turns the numeric posting status into a label. The
 * record is only read, and each call builds fresh lists, so calls share no state.
 */
package id.co.fenbetec.absenku.data.model.local

import com.google.gson.annotations.SerializedName
import app.util.DateFormatter
import java.io.Serializable
import id.co.fenbetec.absenku.data.model.local.shape.ActivitySppdDto
import id.co.fenbetec.absenku.data.model.local.shape.SppdDestinationDto
import id.co.fenbetec.absenku.data.model.local.shape.SppdDetailDto
import id.co.fenbetec.absenku.data.model.local.shape.SppdLocationDto
import id.co.fenbetec.absenku.data.model.local.shape.Transportation
import id.co.fenbetec.absenku.data.model.local.shape.UploadFileDto

/**
 * Each property maps one JSON key through SerializedName. Because every parameter has a default, a
 * missing key keeps its default, but an explicit JSON null can still be written into a non-null
 * property by Gson, which is why the mappers call orEmpty on the lists. cityTripFromId and
 * cityTripFromName serve as the trip's origin when the last leg is checked, and upload carries the
 * comma-separated file paths.
 */
data class SppdObjectResponse(
    @SerializedName("activity_id")
    val activityId: Int = 0,
    @SerializedName("bidang_id")
    val bidangId: String = "",
    @SerializedName("city_trip_destination_id")
    val cityTripDestinationId: Int = 0,
    @SerializedName("city_trip_destination_name")
    val cityTripDestinationName: String = "",
    @SerializedName("city_trip_from_id")
    val cityTripFromId: Int = 0,
    @SerializedName("city_trip_from_name")
    val cityTripFromName: String = "",
    @SerializedName("companion_id")
    val companionId: String = "",
    @SerializedName("descriptions")
    val descriptions: String = "",
    @SerializedName("end_date")
    val endDate: String = "",
    @SerializedName("end_event_date")
    val endEventDate: String = "",
    @SerializedName("id")
    val id: Int = 0,
    @SerializedName("created_at")
    val createdAt: String = "",
    @SerializedName("note")
    val note: String = "",
    @SerializedName("posting_status")
    val postingStatus: Int = 0,
    @SerializedName("posting_status_name")
    val postingStatusName: String = "",
    @SerializedName("reason")
    val reason: String = "",
    @SerializedName("reg_number")
    val regNumber: String = "",
    @SerializedName("request_date")
    val requestDate: String = "",
    @SerializedName("sppd_by_location")
    val sppdByLocation: String = "",
    @SerializedName("sppd_by_location_id")
    val sppdByLocationId: Int = 0,
    @SerializedName("sppd_by_type")
    val sppdByType: String = "",
    @SerializedName("sppd_by_type_id")
    val sppdByTypeId: Int = 0,
    @SerializedName("sppd_detail_companions")
    val sppdDetailCompanions: List<Companion> = emptyList(),
    @SerializedName("sppd_details")
    val sppdDetails: List<SppdDetail> = emptyList(),
    @SerializedName("sppd_type")
    val sppdType: Int = 0,
    @SerializedName("start_date")
    val startDate: String = "",
    @SerializedName("start_event_date")
    val startEventDate: String = "",
    @SerializedName("status_name")
    val statusName: String = "",
    @SerializedName("trip_group_id")
    val tripGroupId: Int = 0,
    @SerializedName("trip_type")
    val tripType: String = "",
    @SerializedName("trip_type_id")
    val tripTypeId: Int = 0,
    @SerializedName("unit_id")
    val unitId: String = "",
    @SerializedName("unit_name")
    val unitName: String = "",
    @SerializedName("unit_to")
    val unitTo: String = "",
    @SerializedName("updated_at")
    val updatedAt: String = "",
    @SerializedName("updated_by")
    val updatedBy: String = "",
    @SerializedName("upload")
    val upload: String? = null,
    @SerializedName("user_id")
    val userId: Int = 0,
    @SerializedName("user_name")
    val userName: String = "",
    @SerializedName("user_nip")
    val userNip: Int = 0,
    @SerializedName("ioffice_status_name")
    val iofficeStatusName: String = "",
    @SerializedName("ioffice_status_color")
    val iofficeStatusColor: String = ""
) : Serializable {
    // Builds a destination from a whole detail rather than from one leg. The target city comes
    // from cityTo and cityToName, the start location carries only provinceTo with id 0, and the
    // transportation is taken from the leg passed in. Start and end dates are reformatted from the
    // detail's dateStart and dateEnd with the same pattern pair used throughout this class.
    private fun mapperToDetailDestination(
        sppdDetail: SppdDetail,
        sppdTransportation: SppdTransportation
    ): SppdDestinationDto {
        return SppdDestinationDto(
            id = sppdDetail.id.toLong(),
            from = SppdLocationDto(
                0,
                sppdDetail.provinceTo,
                1
            ),
            to = SppdLocationDto(
                sppdDetail.cityTo,
                sppdDetail.cityToName,
                1
            ),
            unitTo = sppdDetail.unitTo,
            transportation = mapperTransportation(sppdTransportation),
            descriptions = sppdDetail.descriptions,
            isOvernight = sppdByTypeId != 6 || sppdByTypeId != 15,
            dateFrom = DateFormatter.formatDate(
                sppdDetail.dateStart,
                "yyyy-MM-dd'T'HH:mm:ss",
                "dd MMMM yyyy"
            ),
            dateTo = DateFormatter.formatDate(
                sppdDetail.dateEnd,
                "yyyy-MM-dd'T'HH:mm:ss",
                "dd MMMM yyyy"
            )
        )
    }

    // Copies only the id and name of a leg's transport, so both destination builders label
    // transport the same way.
    private fun mapperTransportation(sppdTransportation: SppdTransportation): Transportation {
        return Transportation(
            id = sppdTransportation.transportationId,
            name = sppdTransportation.transportationName
        )
    }

    // Returns null, not an empty list, when upload is null or empty. Otherwise each
    // comma-separated entry becomes one attachment. The title is the text between the first slash
    // and the first dot, and the type is everything after the first dot. So "docs/report.pdf"
    // gives title "report" and type "pdf", and "docs/a.b.pdf" gives title "a" and type "b.pdf".
    private fun mapperFileAttactment(uploadFile: String?): ArrayList<UploadFileDto>? {
        if (uploadFile.isNullOrEmpty()) return null
        val list = arrayListOf<UploadFileDto>()

        uploadFile.split(",").forEach {
            // An entry with no slash starts the title at index 0, because indexOf returns -1 and
            // adding 1 gives 0. Every entry needs a dot, and its first slash, if any, must come
            // before that dot, or substring throws.
            val docName = it.substring(it.indexOf("/") + 1, it.indexOf("."))
            // The link keeps the whole entry, folder part included, as its path suffix.
            val docLink =
                "https://api.example/isppd-cdn/api/downloadSppd/${it}"
            val docExt = it.substring(it.indexOf(".") + 1, it.length)
            list.add(
                UploadFileDto(
                    docTitle = docName, docLink = docLink, docType = docExt
                )
            )
        }

        return list
    }

    // Builds a destination for one leg that is not the last of its detail. Both endpoints come
    // from the leg's own cityFrom and cityTo, converted with toInt. dateFrom is this leg's ticket
    // date and dateTo is the next leg's ticket date, so a stay lasts until the next departure. If
    // the next leg or its ticket date is null, dateTo is an empty string.
    private fun mapperTransportationToSppdDestination(
        sppdTransportation: SppdTransportation,
        sppdTransportationNext: SppdTransportation?,
        isOvernight: Boolean
    ): SppdDestinationDto {
        return SppdDestinationDto(
            id = sppdTransportation.id.toLong(),
            from = SppdLocationDto(
                sppdTransportation.cityFrom.toInt(),
                sppdTransportation.cityFromName,
                1
            ),
            to = SppdLocationDto(
                sppdTransportation.cityTo.toInt(),
                sppdTransportation.cityToName,
                1
            ),
            unitTo = "",
            transportation = mapperTransportation(sppdTransportation),
            descriptions = sppdTransportation.descriptions,
            isOvernight = isOvernight,
            dateFrom = DateFormatter.formatDate(
                sppdTransportation.dateTicket,
                "yyyy-MM-dd'T'HH:mm:ss",
                "dd MMMM yyyy"
            ),
            dateTo =  sppdTransportationNext?.dateTicket?.let {
                DateFormatter.formatDate(
                    it,
                    "yyyy-MM-dd'T'HH:mm:ss",
                    "dd MMMM yyyy"
                )
            } ?: ""
        )
    }

    // Walks sppdDetails in order and each detail's legs in order, so destinations come out in leg
    // order. Every leg except the last of its detail becomes a destination, paired with the
    // following leg for its end date. The last leg is either kept as the return transportation or
    // added as a destination to the origin city. Example: with origin A and legs A to B by train,
    // B to C by bus and C to A by plane, you get two destinations and plane as the return
    // transportation. If the last leg were also by bus, a third destination, C to A, would be
    // added instead.
    fun mapperToSppdDetailDto(): SppdDetailDto {
        val listSppdDestinationDto = arrayListOf<SppdDestinationDto>()
        // Set only when some detail's last leg qualifies, and never cleared. With several details
        // it ends up holding the transport from the last detail whose final leg qualified, and
        // null means no return transportation.
        var sppdReturnTransportation: Transportation? = null

        sppdDetails.orEmpty().forEach { sppdDetail ->
            val listSize = sppdDetail.sppdTransportation.size
            // forEach gives no index, so this counter tracks the current leg's position. It must
            // be increased at the end of each iteration so the next-leg and previous-leg lookups
            // line up.
            var index = 0
            // A detail with no legs adds nothing.
            sppdDetail.sppdTransportation.forEach { sppdTransportation ->
                if (index < listSize - 1) {
                    listSppdDestinationDto.add(
                        mapperTransportationToSppdDestination(
                            sppdTransportation = sppdTransportation,
                            sppdTransportationNext = sppdDetail.sppdTransportation[index + 1],
                            isOvernight = false
                        )
                    )
                } else {
                    // The last leg is compared with the leg before it, if there is one; a detail
                    // with a single leg has no previous leg.
                    val sppdTransportationPreviousSppdTransportation = sppdDetail.sppdTransportation.getOrNull(index - 1)
                    // All three conditions must hold: a previous leg exists, this leg ends in the
                    // trip's origin city, and its transport differs from the previous leg's. A
                    // single-leg detail therefore always falls to the else branch.
                    val needSubmitReturnTransportation =
                        sppdTransportationPreviousSppdTransportation != null &&
                                sppdTransportation.cityTo.toInt() == cityTripFromId &&
                                sppdTransportation.transportationId != sppdTransportationPreviousSppdTransportation.transportationId
                    if (needSubmitReturnTransportation) { // last leg back home on another transport: keep it as the return transportation
                        sppdReturnTransportation =
                            Transportation(
                                id = sppdTransportation.transportationId,
                                name = sppdTransportation.transportationName
                            )
                    } else { // otherwise the last leg becomes a destination back to the origin city
                        // The target is forced to the trip's origin city rather than the leg's own
                        // cityTo. dateFrom and dateTo are both this leg's ticket date, since no
                        // following leg ends the stay. unitTo, descriptions and isOvernight are
                        // not passed, so SppdDestinationDto's defaults apply.
                        listSppdDestinationDto.add(
                            SppdDestinationDto(
                                id = sppdTransportation.id.toLong(),
                                from = SppdLocationDto(
                                    sppdTransportation.cityFrom.toInt(),
                                    sppdTransportation.cityFromName,
                                    1
                                ),
                                to = SppdLocationDto(
                                    cityTripFromId,
                                    cityTripFromName,
                                    1
                                ),
                                transportation = Transportation(
                                    id = sppdTransportation.transportationId,
                                    name = sppdTransportation.transportationName
                                ),
                                dateFrom = DateFormatter.formatDate(
                                    sppdTransportation.dateTicket,
                                    "yyyy-MM-dd'T'HH:mm:ss",
                                    "dd MMMM yyyy"
                                ),
                                dateTo = DateFormatter.formatDate(
                                    sppdTransportation.dateTicket,
                                    "yyyy-MM-dd'T'HH:mm:ss",
                                    "dd MMMM yyyy"
                                )
                            )
                        )
                    }
                }
                index++
            }
        }

        // Assembles the result. requestDate receives the status label from setStatus rather than a
        // date, createdAt receives userNip as text, and the top-level to location is the origin
        // city. The companions and raw details are copied into new ArrayLists, so the result holds
        // its own list objects, and status is always null.
        return SppdDetailDto(
            regNumber = regNumber,
            requestDate = setStatus(postingStatus),
            createdAt = userNip.toString(),
            employee = userName,
            sppdType = TypeSppd(
                id = sppdByLocationId,
                name = sppdByLocation
            ),
            sppdCategory = Tripcategory(
                id = sppdByTypeId,
                name = sppdByType
            ),
            activity = ActivitySppdDto(
                code = "Datesering", name = activityId
            ),
            to = SppdLocationDto(
                cityTripFromId,
                cityTripFromName,
                0,
                false
            ),
            dateFrom = DateFormatter.formatDate(
                startDate,
                "yyyy-MM-dd'T'HH:mm:ss",
                "dd MMMM yyyy"
            ),
            dateTo = DateFormatter.formatDate(
                endDate,
                "yyyy-MM-dd'T'HH:mm:ss",
                "dd MMMM yyyy"
            ),
            destinationList = listSppdDestinationDto,
            colleagues = ArrayList(sppdDetailCompanions.orEmpty()),
            description = descriptions,
            fileAttachments = mapperFileAttactment(upload),
            returnTransportation = sppdReturnTransportation,
            status = null,
            sppdId = id,
            userId = userId,
            unitTo = unitTo,
            postingStatus = postingStatus,
            sppdDetails = ArrayList(sppdDetails.orEmpty()),
            iofficeStatusName = iofficeStatusName,
            iofficeStatusColor = iofficeStatusColor
        )
    }

    // Maps a posting status code to a readable label. Codes are matched exactly, and any code not
    // listed, including the default 0, yields "UNKNOW STATUS". For example, 1002 gives "Waiting
    // for Approval by Manager" and 21 gives "Done".
    private fun setStatus(status: Int): String {
        return when (status) {
            1001 -> {
                "Waiting for Approval by SPV"
            }
            19 -> {
                "Waiting for Approval by Direksi"
            }
            1002 -> {
                "Waiting for Approval by Manager"
            }
            2 -> {
                "Waiting for Approval by GM"
            }
            3 -> {
                "Reviewed by Admin Travel"
            }
            4 -> {
                "Reviewed by Manager Travel"
            }
            5 -> {
                "Transfer to Finance"
            }
            80 -> {
                "In Schedule"
            }
            50 -> {
                "Extend"
            }
            51 -> {
                "Shortend"
            }
            11 -> {
                "Cancel"
            }
            // Codes 20, 21, 12, 25 and 26 carry the labels for the report stage, while 10 below is
            // the plain rejection label.
            20 -> {
                "Waiting for Report"
            }
            21 -> {
                "Done"
            }
            12 -> {
                "Rejected for Report"
            }
            25 -> {
                "Waiting Report Approval by GM"
            }
            26 -> {
                "Waiting for Report Approval by Manager"
            }
            10 -> {
                "Rejected"
            }
            else -> "UNKNOW STATUS"
        }
    }
}
