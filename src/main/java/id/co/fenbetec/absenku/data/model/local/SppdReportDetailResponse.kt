/*
 * Turns a Gson-deserialized trip report into the SppdDetailDto shape used for display.
 * mapperToSppdDetailDto is the only public entry point. It walks every detail's transportation
 * legs. Each leg except the last becomes a destination row that ends on the next leg's ticket
 * date. The last leg becomes either the return ticket or a final row back to the departure city.
 * Helper mappers build the transportation, location and attachment shapes, and setStatus turns the
 * posting status code into text. All dates are read as "yyyy-MM-dd'T'HH:mm:ss" and written as "dd
 * MMMM yyyy" through DateFormatter.
 */
package id.co.fenbetec.absenku.data.model.local

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import app.util.DateFormatter
import id.co.fenbetec.absenku.data.model.local.shape.ActivitySppdDto
import id.co.fenbetec.absenku.data.model.local.shape.SppdDestinationDto
import id.co.fenbetec.absenku.data.model.local.shape.SppdDetailDto
import id.co.fenbetec.absenku.data.model.local.shape.SppdLocationDto
import id.co.fenbetec.absenku.data.model.local.shape.Transportation
import id.co.fenbetec.absenku.data.model.local.shape.UploadFileDto

/**
 * sppdModel has no default, so Kotlin generates no no-argument constructor. Gson therefore builds
 * instances without running the constructor, and the defaults below are not applied to fields
 * missing from the JSON.
 */
data class SppdReportDetailResponse(
        @SerializedName("id")
        val id: Int = 0,
        @SerializedName("sppdModel")
        val sppdModel: SppdObjectResponse,
        @SerializedName("agenda")
        val agenda: String = "",
        @SerializedName("reportText")
        val reportText: String = "",
        @SerializedName("uploadFile")
        val uploadFile: String = "",
) : Serializable {

    /**
     * Parses a comma-separated list of stored file names into attachment entries. Each name must
     * contain a "." for the substrings to work.
     */
    private fun mapperFileAttactment(fileNames: String?): ArrayList<UploadFileDto>? {
        // Returns null, not an empty list, so the DTO's uploadFile is null when the model has no
        // attachments.
        if (fileNames.isNullOrEmpty()) return null
        else {

            val listItemFile: ArrayList<UploadFileDto> = ArrayList()
            // Example: "x/1.a.pdf,x/2.b.png" yields two entries, in the same order as the names.
            val listFileName = fileNames.split(",")

            listFileName.forEach {

                // idProperti is the text between the first "/" and the first ".", and nama is
                // everything after the first ".". For "x/123.report.pdf" that gives "123" and
                // "report.pdf". With no "/", indexOf gives -1, so idProperti starts at index 0.
                listItemFile.add(
                        UploadFileDto(

                                idProperti = it.substring(it.indexOf("/") + 1, it.indexOf(".")),
                                url = "https://files.example/isppd-cdn/api/downloadSppd/${it}",
                                nama = it.substring(it.indexOf(".") + 1, it.length),

                                )
                )

            }

            return listItemFile
        }

    }


    private fun mapperToDetailDestination(detail: SppdDetail, transportation: SppdTransportation
    ): SppdDestinationDto {

        return SppdDestinationDto(
                idProperti = detail.id.toLong(),
                cityFrom = SppdLocationDto(
                        id = 0,
                        name = detail.provinceTo,
                        type = 1,
                ),
                cityTo = SppdLocationDto(
                        id = detail.cityTo,
                        name = detail.cityToName,
                        type = 1,
                ),
                provinceTo = detail.unitTo,
                transportation = mapperTransportation(transportation),
                descriptions = detail.descriptions,
                isReturn = sppdModel.sppdByTypeId != 6 || sppdModel.sppdByTypeId != 15,
                dateFrom = DateFormatter.formatDate(
                        detail.dateStart,
                        inputFormat = "yyyy-MM-dd'T'HH:mm:ss",
                        outputFormat = "dd MMMM yyyy"
                ),
                dateTo = DateFormatter.formatDate(
                        detail.dateEnd,
                        inputFormat = "yyyy-MM-dd'T'HH:mm:ss",
                        outputFormat = "dd MMMM yyyy"
                ),
        )

    }

    /**
     * Copies only the id and name of a leg into the shared Transportation shape.
     */
    private fun mapperTransportation(transportation: SppdTransportation): Transportation {

        return Transportation(
                id = transportation.transportationId,
                name = transportation.transportationName,
        )

    }

    /**
     * Builds one destination row from a single leg. The row's end date comes from the following
     * leg passed as transportationReturn, and provinceTo is left blank.
     */
    private fun mapperTransportationToSppdDestination(sppdTransportation: SppdTransportation, transportationReturn: SppdTransportation?, isReturn: Boolean
    ): SppdDestinationDto {

        return SppdDestinationDto(
                idProperti = sppdTransportation.id.toLong(),
                cityFrom = SppdLocationDto(
                        id = sppdTransportation.cityFrom.toInt(),
                        name = sppdTransportation.cityFromName,
                        type = 1,
                ),
                cityTo = SppdLocationDto(
                        id = sppdTransportation.cityTo.toInt(),
                        name = sppdTransportation.cityToName,
                        type = 1,
                ),
                provinceTo = "",
                transportation = mapperTransportation(sppdTransportation),
                descriptions = sppdTransportation.descriptions,
                dateFrom = DateFormatter.formatDate(
                        sppdTransportation.dateTicket,
                        inputFormat = "yyyy-MM-dd'T'HH:mm:ss",
                        outputFormat = "dd MMMM yyyy"
                ),
                dateTo = if (transportationReturn?.dateTicket != null) transportationReturn.dateTicket.let {
                    // The let runs only after the null check, so formatDate always gets a non-null
                    // ticket date here. Otherwise dateTo is "".
                    DateFormatter.formatDate(
                            it,
                            inputFormat = "yyyy-MM-dd'T'HH:mm:ss",
                            outputFormat = "dd MMMM yyyy"
                    )
                } else "",
                isReturn = isReturn,
        )

    }

    /**
     * Flattens the legs of all details into one destination list, picks out at most one return
     * ticket, and then fills the DTO from sppdModel.
     */
    fun mapperToSppdDetailDto(): SppdDetailDto {

        // Rows from every detail collect here, in detail order and then leg order.
        val listSppdDestinationDto: ArrayList<SppdDestinationDto> = ArrayList()

        // Set only by the return-leg branch. If several details each end with a return leg, the
        // last one processed wins.
        var ticketReturn: Transportation? = null

        // orEmpty makes a null detail list yield an empty destination list instead of throwing.
        sppdModel.sppdDetails.orEmpty().forEach { detail ->
            val itemSize = detail.sppdTransportation.size

            // Legs at indices 0 to size-2 take the first branch, and only the last leg takes the
            // else branch. With three legs, indices 0 and 1 become rows and index 2 is classified.
            // With one leg the range 0..-1 is empty, so that leg goes straight to the else branch.
            detail.sppdTransportation.forEachIndexed { index, transportation ->
                if (index in 0..itemSize.minus(2)) {
                    // Passing the next leg makes this row's dateTo equal to the following ticket's
                    // date, and isReturn is false for every intermediate row.
                    listSppdDestinationDto.add(
                            mapperTransportationToSppdDestination(
                                    transportation,
                                    detail.sppdTransportation[index + 1],
                                    false


                            )
                    )
                } else {
                    // Only the last leg reaches here. With exactly one leg there is no previous
                    // leg, so cek is null.
                    val cek = detail.sppdTransportation.getOrNull(index - 1)

                    // A last leg back to the departure city on a different transport is the return ticket
                    when {
                        // Example: the trip departs from city 10, and the legs are 10→20 by
                        // transport 1, then 20→10 by transport 2. The last leg ends at 10 on a
                        // different transport, so it becomes ticketReturn. If it used transport 1
                        // again, it would be added as a row instead.
                        cek != null && transportation.cityTo.toInt() == sppdModel.cityTripFromId && transportation.transportationId != cek.transportationId -> {
                            // The return leg is stored separately and gets no row in
                            // destinationList.
                            ticketReturn = mapperTransportation(transportation)

                        }
                        else -> {
                            // The final row's cityTo is always the trip's departure city, whatever
                            // the leg's own cityTo is. dateFrom and dateTo are both this leg's
                            // ticket date, and provinceTo, descriptions and isReturn are not
                            // passed.
                            listSppdDestinationDto.add(
                                    SppdDestinationDto(
                                            idProperti = transportation.id.toLong(),
                                            cityFrom = SppdLocationDto(
                                                    id = transportation.cityFrom.toInt(),
                                                    name = transportation.cityFromName,
                                                    type = 1,

                                                    ),
                                            cityTo = SppdLocationDto(
                                                    id = sppdModel.cityTripFromId,
                                                    name = sppdModel.cityTripFromName,
                                                    type = 1,
                                            ),
                                            transportation = mapperTransportation(transportation),
                                            dateFrom = DateFormatter.formatDate(
                                                    transportation.dateTicket,
                                                    inputFormat = "yyyy-MM-dd'T'HH:mm:ss",
                                                    outputFormat = "dd MMMM yyyy"
                                            ),
                                            dateTo = DateFormatter.formatDate(
                                                    transportation.dateTicket,
                                                    inputFormat = "yyyy-MM-dd'T'HH:mm:ss",
                                                    outputFormat = "dd MMMM yyyy"
                                            ),
                                    )
                            )
                        }
                    }
                }
            }
        }

        // The status is kept twice: as text via setStatus in sppdStatus and as the raw code in
        // cekStatus. uploadFile is parsed from sppdModel.upload, while reportFile is this
        // response's own uploadFile string, left unparsed. Both lists are copied into new
        // ArrayList instances, so the DTO does not hold the model's list objects.
        return SppdDetailDto(

                sppdNumber = sppdModel.regNumber,
                sppdStatus = setStatus(sppdModel.postingStatus),
                creatorName = sppdModel.userName,
                creatorNip = sppdModel.userNip.toString(),
                sppdTypeLocation = TypeSppd(
                        id = sppdModel.sppdByLocationId,
                        name = sppdModel.sppdByLocation,
                ),
                tripcategory = Tripcategory(
                        id = sppdModel.sppdByTypeId,
                        name = sppdModel.sppdByType,
                ),
                activity = ActivitySppdDto(
                        id = sppdModel.activityId,
                        name = "Datesering"
                ),

                cityFrom = SppdLocationDto(
                        id = sppdModel.cityTripFromId,
                        name = sppdModel.cityTripFromName,
                        type = 0,
                        isSelected = false,
                ),
                dateFrom = DateFormatter.formatDate(sppdModel.startDate, inputFormat = "yyyy-MM-dd'T'HH:mm:ss", outputFormat = "dd MMMM yyyy"),
                dateTo = DateFormatter.formatDate(sppdModel.endDate, inputFormat = "yyyy-MM-dd'T'HH:mm:ss", outputFormat = "dd MMMM yyyy"),
                destinationList = listSppdDestinationDto,
                sppdDetailCompanions = ArrayList(sppdModel.sppdDetailCompanions.orEmpty()),
                descriptions = sppdModel.descriptions,
                uploadFile = mapperFileAttactment(sppdModel.upload),
                ticketReturn = ticketReturn,
                sppdCategory = null,
                sppdId = id,
                creatorId = sppdModel.userId,
                creatorUnit = sppdModel.unitTo,
                cekStatus = sppdModel.postingStatus,
                sppdDetail = ArrayList(sppdModel.sppdDetails.orEmpty()),
                agenda = agenda,
                reportText = reportText,
                reportFile = uploadFile,


                )
    }

    /**
     * Maps a posting status code to display text, for example 20 to "Waiting for Report" and 1001
     * to "Waiting for Approval by SPV". The codes are distinct, so branch order does not matter,
     * and any code not listed falls through to "UNKNOW STATUS".
     */
    private fun setStatus(status: Int): String {
        when (status) {

            1001 -> return "Waiting for Approval by SPV"
            1002 -> return "Waiting for Approval by Manager"
            2 -> return "Waiting for Approval by GM"
            3 -> return "Reviewed by Admin Travel"
            4 -> return "Reviewed by Manager Travel"
            5 -> return "Transfer to Finance"
            10 -> return "Rejected"
            11 -> return "Cancel"
            19 -> return "Waiting for Approval by Direksi"
            20 -> return "Waiting for Report"
            12 -> return "Rejected for Report"
            21 -> return "Done"
            25 -> return "Waiting Report Approval by GM"
            50 -> return "Extend"
            51 -> return "Shortend"
            80 -> return "In Schedule"
            26 -> return "Waiting for Report Approval by Manager"
            else -> return "UNKNOW STATUS"
        }

    }
}
