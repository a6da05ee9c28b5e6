/*
 * Holds a unit's record as read from JSON by Gson, with its city and province stored both as ids
 * and as names.
 */
package id.co.fenbetec.absenku.data.model.local

import com.google.gson.annotations.SerializedName

/**
 * The companyCode key is camelCase, unlike the other snake_case keys. This class is not
 * Serializable.
 */
data class SppdUnitAsal(
    @SerializedName("city_id")
    val cityId: Int = 0,
    @SerializedName("city_name")
    val cityName: String = "",
    @SerializedName("companyCode")
    val companyCode: String = "",
    @SerializedName("descriptions")
    val descriptions: String = "",
    @SerializedName("id")
    val id: Int = 0,
    @SerializedName("province_id")
    val provinceId: Int = 0,
    @SerializedName("province_name")
    val provinceName: String = "",
    @SerializedName("unit_name")
    val unitName: String = ""
)
