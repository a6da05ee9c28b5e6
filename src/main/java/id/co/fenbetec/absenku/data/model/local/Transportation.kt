/*
 * Describes a transportation option read from JSON, and can be listed in a single-choice picker.
 */
package id.co.fenbetec.absenku.data.model.local

import id.co.fenbetec.absenku.data.model.other.SinglePickerListAbs

import java.io.Serializable

import com.google.gson.annotations.SerializedName

data class Transportation(
    @SerializedName("descriptions")
    val descriptions: String = "",
    @SerializedName("id")
    val id: Int = 0,
    @SerializedName("transportation_name")
    val transportationName: String = ""
) : Serializable, SinglePickerListAbs() {
    /**
     * The picker shows transportationName, which is "" when the JSON has no such key.
     */
    override fun getTitle(): String = transportationName
}
