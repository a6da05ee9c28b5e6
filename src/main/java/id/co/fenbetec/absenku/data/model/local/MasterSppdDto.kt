/*
 * Gson model of one response that groups the master lists under their own keys. Every list
 * defaults to empty, so a key missing from the JSON keeps an empty list, but an explicit JSON null
 * is still stored.
 */
package id.co.fenbetec.absenku.data.model.local

import com.google.gson.annotations.SerializedName

data class MasterSppdDto(
    @SerializedName("city")
    val city: ArrayList<SppdLocationDto> = arrayListOf(),
    @SerializedName("companion")
    val companion: ArrayList<Companion> = arrayListOf(),
    @SerializedName("province")
    val province: ArrayList<SppdLocationDto> = arrayListOf(),
    @SerializedName("transportation")
    val transportation: ArrayList<Transportation> = arrayListOf(),
    @SerializedName("tripcategory")
    val tripcategory: ArrayList<Tripcategory> = arrayListOf(),
    @SerializedName("unit")
    val unit: ArrayList<Unit> = arrayListOf(),
    @SerializedName("type")
    val typeSppd: ArrayList<TypeSppd> = arrayListOf(),
    @SerializedName("activity")
    val activitySppd: ArrayList<ActivitySppdDto> = arrayListOf(),
    @SerializedName("tripenterprise")
    val tripEnterprise: ArrayList<TripEnterPriseDto> = arrayListOf()
)
