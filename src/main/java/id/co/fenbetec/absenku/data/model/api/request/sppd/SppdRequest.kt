/*
 * Holds the JSON request body for an SPPD submission, with each property mapped to a snake_case
 * key by its @SerializedName annotation and the detail and companion lists nesting their own
 * request objects.
 */
package id.co.fenbetec.absenku.data.model.api.request.sppd

import java.io.Serializable
import com.google.gson.annotations.SerializedName

/**
 * Dates and upload are plain strings sent as the caller supplies them; postingStatus defaults to 0
 * and companion to null when omitted.
 */
data class SppdRequest(
    @field:SerializedName("activity_id")
    val activityId: Int?,

    @field:SerializedName("descriptions")
    val descriptions: String,

    @field:SerializedName("end_date")
    val endDate: String,

    @field:SerializedName("posting_status")
    val postingStatus: Int = 0,

    @field:SerializedName("sppd_by_location_id")
    val sppdByLocationId: Int,

    @field:SerializedName("sppd_by_type_id")
    val sppdByTypeId: Int,
    
    @field:SerializedName("sppd_type")
    val sppdType: Int?,
    
    @field:SerializedName("start_date")
    val startDate: String,

    @field:SerializedName("trip_type_id")
    val tripTypeId : Int,

    @field:SerializedName("upload")
    val upload: String,

    @field:SerializedName("sppd_details")
    val sppdDetail : ArrayList<DetailSppdRequest>,

    @field:SerializedName("sppd_detail_companions")
    val companion : ArrayList<CompanionSppdRequest>?=null
):Serializable
