/*
 * Holds one transportation cost entry as read from JSON by Gson, with each field bound to its
 * snake_case key by @SerializedName. All parameters have defaults, so Kotlin emits a no-argument
 * constructor and keys missing from the JSON keep "" or 0. Amounts such as ticketPrice, taxAmount
 * and subTotal stay as text, and nothing here computes subTotal from the other amounts.
 */
package id.co.fenbetec.absenku.data.model.local

import java.io.Serializable

import com.google.gson.annotations.SerializedName

/**
 * Both a code (cityFrom, cityTo) and a display name are stored for each end of the trip.
 * Serializable lets the whole record travel through Java serialization.
 */
data class SppdTransportation(
    @SerializedName("city_from")
    val cityFrom: String = "",
    @SerializedName("city_from_name")
    val cityFromName: String = "",
    @SerializedName("city_to")
    val cityTo: String = "",
    @SerializedName("city_to_name")
    val cityToName: String = "",
    @SerializedName("country_group_id")
    val countryGroupId: String = "",
    @SerializedName("country_id")
    val countryId: String = "",
    @SerializedName("country_name")
    val countryName: String = "",
    @SerializedName("created_at")
    val createdAt: String = "",
    @SerializedName("created_by")
    val createdBy: String = "",
    @SerializedName("date_ticket")
    val dateTicket: String = "",
    @SerializedName("descriptions")
    val descriptions: String = "",
    @SerializedName("id")
    val id: Int = 0,
    @SerializedName("insurance_amount")
    val insuranceAmount: String = "",
    @SerializedName("others_amount")
    val othersAmount: String = "",
    @SerializedName("sppd_detail_id")
    val sppdDetailId: Int = 0,
    @SerializedName("sppd_id")
    val sppdId: Int = 0,
    @SerializedName("sub_total")
    val subTotal: String = "",
    @SerializedName("tax_amount")
    val taxAmount: String = "",
    @SerializedName("ticket_price")
    val ticketPrice: String = "",
    @SerializedName("transportation_id")
    val transportationId: Int = 0,
    @SerializedName("transportation_name")
    val transportationName: String = ""
) : Serializable
