/*
 * Holds one detail record of a trip between two places, filled from JSON by Gson, whose keys come
 * from each field's SerializedName annotation. Dates and timestamps stay as the raw strings from
 * the JSON and are never parsed here.
 */
package id.co.fenbetec.absenku.data.model.local

import java.io.Serializable
import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also emits a no-argument constructor, which Gson uses;
 * a key absent from the JSON then keeps its default, such as 0 or an empty list. Java
 * serialization of an instance succeeds only if each SppdTransportation element is serializable as
 * well.
 */
data class SppdDetail(
    @SerializedName("city_from")
    val cityFrom: Int = 0,
    @SerializedName("city_from_name")
    val cityFromName: String = "",
    @SerializedName("city_to")
    val cityTo: Int = 0,
    @SerializedName("city_to_name")
    val cityToName: String = "",
    @SerializedName("created_at")
    val createdAt: String = "",
    @SerializedName("created_by")
    val createdBy: Int = 0,
    @SerializedName("date_end")
    val dateEnd: String = "",
    @SerializedName("date_start")
    val dateStart: String = "",
    @SerializedName("depart_date")
    val departDate: String = "",
    @SerializedName("descriptions")
    val descriptions: String = "",
    @SerializedName("id")
    val id: Int = 0,
    @SerializedName("province_from")
    val provinceFrom: String = "",
    @SerializedName("province_to")
    val provinceTo: String = "",
    @SerializedName("return_date")
    val returnDate: String = "",
    @SerializedName("sppd_id")
    val sppdId: Int = 0,
    @SerializedName("sppd_transportation")
    val sppdTransportation: List<SppdTransportation> = listOf(),
    @SerializedName("unit_from")
    val unitFrom: Int = 0,
    @SerializedName("unit_from_name")
    val unitFromName: String = "",
    @SerializedName("unit_to")
    val unitTo: String = "",
    @SerializedName("ioffice_status_name")
    val iofficeStatusName: String = "",
    @SerializedName("ioffice_status_color")
    val iofficeStatusColor: String = "",
): Serializable
