/*
 * Gson model for one master record of any of several kinds, read as a picker entry by id and name.
 */
package id.co.fenbetec.absenku.data.model.local

import com.google.gson.annotations.SerializedName
import id.co.fenbetec.absenku.data.model.other.SinglePickerListAbs

data class MasterOnSppd (
    @SerializedName("id")
    var id: Int,
    @SerializedName(value = "province_name", alternate = ["transportation_name", "sppd_companion", "sppd_location", "unit_name", "sppd_type", "activity_name"])
    var name : String,
    @SerializedName(value = "p_bsni", alternate = ["descriptions", "company_code"])
    var relativeAttribute : String
): SinglePickerListAbs()  {
    /**
     * Widens the Int id to the Long the picker base expects.
     */
    override fun getID(): Long {
        return id.toLong()
    }

    override fun getTitle(): String? {
        return name
    }
}
