/*
 * Gson maps companion_id and number_of_companion; the count is a String, and both fields have
 * defaults.
 */
package id.co.fenbetec.absenku.data.model.api.request.sppd

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class CompanionSppdRequest(
    @SerializedName("companion_id")
    val companionId: Int = 0,
    @SerializedName("number_of_companion")
    val numberOfCompanion: String = "",
) : Serializable
