/*
 * Generic holder whose status is a String rather than an Int, alongside code, keterangan and a
 * quota list of T.
 */
package id.co.fenbetec.absenku.data.model.api.response

data class BaseSapLeaveResponse<T>(
    val message: String,
    val status : String,
    val code : Int,
    val keterangan : String,
    val quota: ArrayList<T>
)
