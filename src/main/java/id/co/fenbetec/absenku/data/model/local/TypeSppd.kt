/*
 * Gson fills a trip type's id, name and sppd_location from JSON; in a single-choice picker
 * getTitle shows its name, and sppdLocation travels along without being shown.
 */
package id.co.fenbetec.absenku.data.model.local

import com.google.gson.annotations.SerializedName
import id.co.fenbetec.absenku.data.model.other.SinglePickerListAbs
import java.io.Serializable

/** A business-trip type by location (the master list's "type"). */
data class TypeSppd(
    @SerializedName("id")
    val id: Int = 0,
    @SerializedName("name")
    val name: String = "",
    @SerializedName("sppd_location")
    val sppdLocation: String = ""
) : SinglePickerListAbs(), Serializable {
    override fun getTitle(): String = name
}
