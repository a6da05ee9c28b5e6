/*
 * Gson fills a trip category's id, name and sppd_type from JSON; a single-choice picker lists it
 * by name, and sppdType is carried along for its users.
 */
package id.co.fenbetec.absenku.data.model.local

import com.google.gson.annotations.SerializedName
import id.co.fenbetec.absenku.data.model.other.SinglePickerListAbs
import java.io.Serializable

/** A business-trip category (the master list's "tripcategory"). */
data class Tripcategory(
    @SerializedName("id")
    val id: Int = 0,
    @SerializedName("name")
    val name: String = "",
    @SerializedName("sppd_type")
    val sppdType: String = ""
) : SinglePickerListAbs(), Serializable {
    override fun getTitle(): String = name
}
