package id.co.fenbetec.absenku.data.model.local

import com.google.gson.annotations.SerializedName
import id.co.fenbetec.absenku.data.model.other.SinglePickerListAbs
import java.io.Serializable

/** A work unit a business trip starts from (the master list's "unit"). */
data class Unit(
    @SerializedName("id")
    val id: Int = 0,
    @SerializedName("unit_name")
    val unitName: String = ""
) : SinglePickerListAbs(), Serializable {
    /**
     * The title is unitName, which Gson fills from the JSON key unit_name, not name.
     */
    override fun getTitle(): String = unitName
}
