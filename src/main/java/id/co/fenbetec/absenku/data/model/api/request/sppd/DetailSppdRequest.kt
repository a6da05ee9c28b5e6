/*
 * Gson writes each field under a snake_case key, nesting sppdTransportation as an array of
 * TransportationSppdRequest objects.
 */
package id.co.fenbetec.absenku.data.model.api.request.sppd

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.ArrayList

/**
 * Every argument is required and non-null; unitTo is a String though unitFrom is an Int, and dates
 * stay strings.
 */
data class DetailSppdRequest(
    @SerializedName("city_from")
    val cityFrom: Int,
    @SerializedName("city_to")
    val cityTo: Int,
    @SerializedName("date_start")
    val dateStart: String,
    @SerializedName("date_end")
    val dateEnd: String,
    @SerializedName("descriptions")
    val descriptions: String,
    @SerializedName("unit_from")
    val unitFrom: Int,
    @SerializedName("unit_to")
    val unitTo: String,
    @SerializedName("sppd_transportation")
    val sppdTransportation: ArrayList<TransportationSppdRequest>,
): Serializable
