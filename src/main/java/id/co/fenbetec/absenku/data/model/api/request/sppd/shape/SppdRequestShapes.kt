package id.co.fenbetec.absenku.data.model.api.request.sppd.shape

import id.co.fenbetec.absenku.data.model.api.request.sppd.DetailSppdRequest
import id.co.fenbetec.absenku.data.model.api.request.sppd.TransportationSppdRequest
import java.util.ArrayList

/*
 * The SPPD requests under the argument names MapperSppdRequestObject builds them with; each name
 * lands in the request field the mapper means (a ticket's endDate is its descriptions text). The
 * mapper imports them by name, so they come before the constructors of the same name.
 */

fun DetailSppdRequest(
    fromId: Int,
    cityId: Int,
    startDate: String,
    endDate: String,
    description: String,
    unit: Int,
    namePosition: String,
    ticketSppd: ArrayList<TransportationSppdRequest>,
) = DetailSppdRequest(
    cityFrom = fromId,
    cityTo = cityId,
    dateStart = startDate,
    dateEnd = endDate,
    descriptions = description,
    unitFrom = unit,
    unitTo = namePosition,
    sppdTransportation = ticketSppd
)

/**
 * Both dates pass through as text, unchecked and unparsed; startDate becomes the ticket date and
 * endDate the descriptions, so swapping the arguments swaps date and note.
 */
fun TransportationSppdRequest(
    fromId: Int,
    toId: Int,
    startDate: String,
    endDate: String,
    transportationId: Int,
) = TransportationSppdRequest(
    cityFrom = fromId,
    cityTo = toId,
    dateTicket = startDate,
    descriptions = endDate,
    transportationId = transportationId
)
