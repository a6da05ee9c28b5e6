/*
 * Gson fills an enterprise trip kind's id and name from JSON, and a single-choice picker lists it
 * under its name through getTitle.
 */
package id.co.fenbetec.absenku.data.model.local

import com.google.gson.annotations.SerializedName
import id.co.fenbetec.absenku.data.model.other.SinglePickerListAbs
import java.io.Serializable

/** An enterprise trip kind (the master list's "tripenterprise"). */
data class TripEnterPriseDto(
    @SerializedName("id")
    val id: Int = 0,
    @SerializedName("name")
    val name: String = ""
) : SinglePickerListAbs(), Serializable {
    override fun getTitle(): String = name
}
