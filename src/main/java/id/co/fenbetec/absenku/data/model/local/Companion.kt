/*
 * Maps a companion record from JSON, where the code and the type each accept two key names, and
 * uses the type as its title.
 */
package id.co.fenbetec.absenku.data.model.local

import com.google.gson.annotations.SerializedName
import id.co.fenbetec.absenku.data.model.other.SinglePickerListAbs
import java.io.Serializable

data class Companion(
    @SerializedName("company_code", alternate = ["companion_id"])
    val companyCode: String = "",
    @SerializedName("description")
    val description: String = "",
    @SerializedName("id")
    val id: Int = 0,
    @SerializedName("sppd_companion", alternate = ["companion_type"])
    val sppdCompanion: String = "",
    var jumlah: Int = 1
) : SinglePickerListAbs(), Serializable {
    override fun getTitle() = sppdCompanion
}
