/*
 * Carries one employee's record decoded from JSON by Gson, each key mapped by @SerializedName.
 * Because every parameter has a default, missing keys leave empty strings or 0, while the nested
 * unitAsal stays null.
 */
package id.co.fenbetec.absenku.data.model.local

import com.google.gson.annotations.SerializedName

data class EmployeeDatainSppdDto(
    @SerializedName("email")
    val email: String = "",
    @SerializedName("full_name")
    val fullName: String = "",
    @SerializedName("gender")
    val gender: String = "",
    @SerializedName("id")
    val id: Int = 0,
    @SerializedName("nik")
    val nik: String = "",
    @SerializedName("nip")
    val nip: String = "",
    @SerializedName("npwp")
    val npwp: String = "",
    @SerializedName("number_of_children")
    val numberOfChildren: Int = 0,
    @SerializedName("unitAsal")
    val unitAsal: SppdUnitAsal? = null,
    @SerializedName("unit_asal_id")
    val unitAsalId: Int = 0
)
