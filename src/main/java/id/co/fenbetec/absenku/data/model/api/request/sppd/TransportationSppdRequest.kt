/*
 * Describes one transport leg as JSON, with the origin city, destination city and transport given
 * as numeric ids.
 */
package id.co.fenbetec.absenku.data.model.api.request.sppd

import com.google.gson.annotations.SerializedName

/**
 * priceTicket is the only optional field and defaults to null; unlike SppdRequest, this class does
 * not implement Serializable.
 */
data class TransportationSppdRequest (

    @field:SerializedName("city_from")
    val cityFrom : Int,

    @field:SerializedName("city_to")
    val cityTo : Int,

    @field:SerializedName("date_ticket")
    val dateTicket : String,

    @field:SerializedName("descriptions")
    val descriptions : String,

    @field:SerializedName("transportation_id")
    val transportationId : Int,

    @field:SerializedName("price_ticket")
    val priceTicket: Long?= null
)
