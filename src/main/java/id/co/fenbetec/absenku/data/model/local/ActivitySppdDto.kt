/*
 * Maps an activity record from the JSON keys activity_name and id, and uses the activity name as
 * its picker title through getTitle.
 */
package id.co.fenbetec.absenku.data.model.local

import com.google.gson.annotations.SerializedName
import id.co.fenbetec.absenku.data.model.other.SinglePickerListAbs
import java.io.Serializable

data class ActivitySppdDto(
        @SerializedName("activity_name")
        val activityName: String = "",
        @SerializedName("id")
        val id: Int = 0
) : SinglePickerListAbs(), Serializable {
        override fun getTitle(): String = activityName
}
