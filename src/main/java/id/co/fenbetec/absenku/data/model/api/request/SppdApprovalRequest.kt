/*
 * Two required integers that Gson writes under the keys iofficeUser and sppd_id.
 */
package id.co.fenbetec.absenku.data.model.api.request

import com.google.gson.annotations.SerializedName

data class SppdApprovalRequest(
    @SerializedName("iofficeUser")
    var iofficeUser: Int,
    @SerializedName("sppd_id")
    var sppdId: Int
)
