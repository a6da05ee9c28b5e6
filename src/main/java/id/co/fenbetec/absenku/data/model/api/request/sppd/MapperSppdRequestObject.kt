/*
 * Turns a trip form's origin city, unit and destination entries into lists of DetailSppdRequest,
 * each carrying its transport tickets. sppdDestinationRequestMapper is the entry point. With one
 * destination it picks the one-way builder, the same-transport round trip builder or the builder
 * with a different return transport. With more destinations it hands off to
 * multiTripIntoSingleEvent, which puts every leg into one request. Each builder converts displayed
 * dates through changingDateBEFormat and builds tickets with ticketMapper or ticketMapperPP.
 */
package id.co.fenbetec.absenku.data.model.api.request.sppd

import app.util.DateFormatter
import id.co.fenbetec.absenku.data.model.local.SppdDestinationDto
import id.co.fenbetec.absenku.data.model.local.SppdLocationDto
import id.co.fenbetec.absenku.data.model.local.Transportation
import id.co.fenbetec.absenku.data.model.local.Unit
import id.co.fenbetec.absenku.data.model.api.request.sppd.shape.DetailSppdRequest
import id.co.fenbetec.absenku.data.model.api.request.sppd.shape.TransportationSppdRequest
import id.co.fenbetec.absenku.data.model.local.shape.id

/**
 * Holds no state of its own; results depend only on the arguments passed in.
 */
object MapperSppdRequestObject {

    /**
     * Round trip on one transport. The request spans the destination's start and end dates.
     * ticketMapperPP adds an outbound ticket on the start date and a return ticket on the end
     * date, both using the destination's transport. goesToCity and typeOfTransportation must be
     * set, or the !! operators throw.
     */
    private fun DestinationMapperPP(
        cityFrom: SppdLocationDto,
        unitFrom: Unit,
        descSppd: String,
        dataDetails: SppdDestinationDto,
    ) = DetailSppdRequest(
        fromId = cityFrom.id,
        cityId = dataDetails.goesToCity!!.id,
        endDate = changingDateBEFormat(dataDetails.endDate),
        startDate = changingDateBEFormat(dataDetails.startDate),
        description = dataDetails.description,
        unit = unitFrom.id.toInt(),
        namePosition = descSppd,
        ticketSppd = ticketMapperPP(
            typeOfTransportation = dataDetails.typeOfTransportation!!.id,
            cityFrom = cityFrom,
            cityTo = dataDetails.goesToCity!!,
            startDate = changingDateBEFormat(dataDetails.startDate),
            endDate = changingDateBEFormat(dataDetails.endDate),
            descSppd = dataDetails.description
        )
    )

    /**
     * One-way trip: it has the same request fields as the round trip builders but only one
     * origin-to-destination ticket, dated on the destination's start date.
     */
    private fun DestinationMapperPergi(
        cityFrom: SppdLocationDto,
        dataDetails: SppdDestinationDto,
        unitFrom: Unit,
        descSppd: String,
    ) = DetailSppdRequest(
        fromId = cityFrom.id,
        cityId = dataDetails.goesToCity!!.id,
        startDate = changingDateBEFormat(dataDetails.startDate),
        endDate = changingDateBEFormat(dataDetails.endDate),
        description = dataDetails.description,
        unit = unitFrom.id.toInt(),
        namePosition = descSppd,
        ticketSppd = arrayListOf(
            ticketMapper(
                typeOfTransportation = dataDetails.typeOfTransportation!!.id,
                cityFrom = cityFrom,
                cityTo = dataDetails.goesToCity!!,
                date = changingDateBEFormat(dataDetails.startDate),
                descSppd = dataDetails.description
            )
        )
    )

    /**
     * Round trip that returns by another transport. The outbound ticket uses the destination's
     * transport on its start date. The return ticket goes from the destination back to the origin
     * with transportationReturn on endDateJourney and has an empty description. A null
     * endDateJourney reaches here as an empty string and is still passed through
     * changingDateBEFormat.
     */
    private fun DestinationMapperPergiPulangOtherTransport(
        cityFrom: SppdLocationDto,
        dataDetails: SppdDestinationDto,
        unitFrom: Unit,
        descSppd: String,
        endDateJourney: String,
        transportationReturn: Transportation,
    ) = DetailSppdRequest(
        fromId = cityFrom.id,
        cityId = dataDetails.goesToCity!!.id,
        startDate = changingDateBEFormat(dataDetails.startDate),
        endDate = changingDateBEFormat(dataDetails.endDate),
        description = dataDetails.description,
        unit = unitFrom.id.toInt(),
        namePosition = descSppd,
        ticketSppd = arrayListOf(
            ticketMapper(
                typeOfTransportation = dataDetails.typeOfTransportation!!.id,
                cityFrom = cityFrom,
                cityTo = dataDetails.goesToCity!!,
                date = changingDateBEFormat(dataDetails.startDate),
                descSppd = dataDetails.description
            ),
            ticketMapper(
                typeOfTransportation = transportationReturn.id,
                cityFrom = dataDetails.goesToCity!!,
                cityTo = cityFrom,
                date = changingDateBEFormat(endDateJourney),
                descSppd = ""
            )
        )
    )

    /**
     * Builds one ticket leg from cityFrom to cityTo. date must already be in request format,
     * because it is stored unchanged.
     */
    private fun ticketMapper(
        typeOfTransportation: Int,
        cityFrom: SppdLocationDto,
        cityTo: SppdLocationDto,
        date: String,
        descSppd: String,
    ) = TransportationSppdRequest(
        fromId = cityFrom.id,
        toId = cityTo.id,
        startDate = date,
        endDate = descSppd,
        transportationId = typeOfTransportation
    )

    /**
     * Returns exactly two tickets: the outbound leg and then the mirrored return leg, with the
     * same transport id on both. Both dates must already be converted.
     */
    private fun ticketMapperPP(
        typeOfTransportation: Int,
        cityFrom: SppdLocationDto,
        cityTo: SppdLocationDto,
        startDate: String,
        endDate: String,
        descSppd: String,
    ) = arrayListOf(
        TransportationSppdRequest(
            fromId = cityFrom.id,
            toId = cityTo.id,
            startDate = startDate,
            endDate = descSppd,
            transportationId = typeOfTransportation
        ),
        TransportationSppdRequest(
            fromId = cityTo.id,
            toId = cityFrom.id,
            startDate = endDate,
            endDate = descSppd,
            transportationId = typeOfTransportation
        )
    )

    /**
     * Chains the destinations into consecutive legs and closes with a return to cityFrom. Example:
     * origin O with destinations A, B, C gives O→A, A→B, B→C, C→O, so n destinations (n ≥ 2) give
     * n + 1 tickets. With a single destination only the first branch runs, and no return leg is
     * added.
     */
    fun ticketMapperForMultTripInOneEvent(
        cityFrom: SppdLocationDto,
        dataDetails: ArrayList<SppdDestinationDto>,
        transportationReturn: Transportation?,
        dateReturn: String,
    ): ArrayList<TransportationSppdRequest> =
        ArrayList<TransportationSppdRequest>().apply {
            // The index decides the leg: index 0 leaves cityFrom, and every later index leaves
            // dataDetails[i - 1].goesToCity.
            dataDetails.forEachIndexed { i, trip ->
                if (i == 0)
                    add(
                        ticketMapper(
                            typeOfTransportation = trip.typeOfTransportation!!.id,
                            cityFrom = cityFrom,
                            cityTo = trip.goesToCity!!,
                            date = changingDateBEFormat(trip.startDate),
                            descSppd = trip.description
                        )
                    )
                else if (i == dataDetails.size - 1) {
                    // Last destination: first add the leg into it from the previous destination.
                    add(
                        ticketMapper(
                            typeOfTransportation = trip.typeOfTransportation?.id!!,
                            cityFrom = dataDetails[i - 1].goesToCity!!,
                            cityTo = trip.goesToCity!!,
                            date = changingDateBEFormat(trip.startDate),
                            descSppd = trip.description
                        )
                    )

                    // Then add the closing leg home on dateReturn. transportationReturn must be
                    // non-null here, or the !! throws.
                    add(
                        ticketMapper(
                            typeOfTransportation = transportationReturn?.id!!,
                            cityFrom = trip.goesToCity!!,
                            cityTo = cityFrom,
                            date = changingDateBEFormat(dateReturn),
                            descSppd = ""
                        )
                    )
                } else
                    add(
                        ticketMapper(
                            typeOfTransportation = trip.typeOfTransportation?.id!!,
                            cityFrom = dataDetails[i - 1].goesToCity!!,
                            cityTo = trip.goesToCity!!,
                            date = changingDateBEFormat(trip.startDate),
                            descSppd = trip.description
                        )
                    )
            }
        }

    // Converts a displayed date ("dd MMMM yyyy") into the request date format
    fun changingDateBEFormat(dateChanging: String) =
        DateFormatter.formatDate(dateChanging, "dd MMMM yyyy", "yyyy-MM-dd'T'HH:mm:ss")

    /**
     * Entry point. Exactly one destination yields a single-element list from one of three
     * builders. Any other size goes through multiTripIntoSingleEvent, which needs non-null
     * endDateJourney and transportationReturn, or the !! operators throw. unitTo becomes
     * namePosition. descSppd is used only on the multi-trip path, as the request description.
     */
    fun sppdDestinationRequestMapper(
        cityFrom: SppdLocationDto,
        unitFrom: Unit,
        unitTo: String,
        dataDetails: ArrayList<SppdDestinationDto>,
        transportationReturn: Transportation?,
        endDateJourney: String?,
        dateStart: String,
        descSppd: String,
        isSameReturnDate: Boolean,
        isReturn: Boolean = false
    ) : ArrayList<DetailSppdRequest> {
        // Filled only on the one-destination path; the multi-trip branch returns its own list.
        val detailSppdList = arrayListOf<DetailSppdRequest>()

        // A size of 0 also goes to the else branch, where dataDetails.first() in
        // multiTripIntoSingleEvent throws NoSuchElementException.
        if(dataDetails.size == 1) {
            // Trips that return on the same date are mapped as one-way, with a single outbound
            // ticket.
            if (isSameReturnDate) {
                // Writes to the caller's own destination object before mapping, so the caller sees
                // the changed endDate afterwards.
                dataDetails[0].endDate = dataDetails[0].startDate()
                detailSppdList.add(
                    DestinationMapperPergi(
                        cityFrom = cityFrom,
                        dataDetails = dataDetails[0],
                        unitFrom = unitFrom,
                        descSppd = unitTo
                    )
                )
            } else {
                // A separate return transport selects the builder with a distinct return ticket;
                // without one, the outbound transport is used both ways.
                if (transportationReturn != null)
                    detailSppdList.add(
                        DestinationMapperPergiPulangOtherTransport(
                            cityFrom = cityFrom,
                            dataDetails = dataDetails[0],
                            unitFrom = unitFrom,
                            descSppd = unitTo,
                            endDateJourney = endDateJourney ?: "",
                            transportationReturn = transportationReturn
                        )
                    )
                else
                    detailSppdList.add(
                        DestinationMapperPP(
                            cityFrom = cityFrom,
                            unitFrom = unitFrom,
                            descSppd = unitTo,
                            dataDetails = dataDetails[0]
                        )
                    )
            }
        }
        // multitrip
        else {
            // Returns early, so detailSppdList is not used here. endDateJourney serves both as the
            // request's end date and as the return ticket's date.
            return multiTripIntoSingleEvent(
                cityFrom = cityFrom,
                unitFrom = unitFrom,
                unitTo = unitTo,
                dateStart = dateStart,
                dateEnd = endDateJourney!!,
                desc = descSppd,
                dataDetails = dataDetails,
                transportationReturn = transportationReturn!!,
                dateReturn = endDateJourney
            )
        }

        return detailSppdList
    }

    /**
     * Collapses all destinations into one request. Its city is the first destination's, its dates
     * run from dateStart to dateEnd, and ticketSppd holds every chained leg.
     */
    fun multiTripIntoSingleEvent(
        cityFrom: SppdLocationDto,
        unitFrom: Unit,
        unitTo: String,
        dateStart: String,
        dateEnd: String,
        desc: String,
        dataDetails: ArrayList<SppdDestinationDto>,
        transportationReturn: Transportation,
        dateReturn: String
    ): ArrayList<DetailSppdRequest> = arrayListOf(
        DetailSppdRequest(
            fromId = cityFrom.id,
            cityId = dataDetails.first().goesToCity!!.id,
            startDate = changingDateBEFormat(dateStart),
            endDate = changingDateBEFormat(dateEnd),
            description = desc,
            unit = unitFrom.id.toInt(),
            namePosition = unitTo,
            ticketSppd = ticketMapperForMultTripInOneEvent(
                cityFrom = cityFrom,
                dataDetails = dataDetails,
                transportationReturn = transportationReturn,
                dateReturn = dateReturn
            )
        )
    )

}
