/*
 * Gson request body for a trip report, with its JSON keys fixed by SerializedName; only sppdId has
 * no default value.
 */
package id.co.fenbetec.absenku.data.model.api.request.sppd

import com.google.gson.annotations.SerializedName

data class SppdReportRequest(
    @SerializedName("sppdId")
    val sppdId: Int,
    @SerializedName("iofficeUser")
    val iofficeUser:Int = 0,
    @SerializedName("agenda")
    var agenda: String = "",
    @SerializedName("reportText")
    var reportText: String = "",
    @SerializedName("uploadFile")
    var uploadFile: String = ""
)
