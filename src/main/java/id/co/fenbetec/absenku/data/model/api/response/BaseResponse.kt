/*
 * Generic holder combining message, two integer status fields, a success flag and keterangan with
 * a data payload of type T.
 */
package id.co.fenbetec.absenku.data.model.api.response

data class BaseResponse<T>(
    val message: String,
    val status: Int,
    val statusSAP : Int,
    val success : Boolean,
    val keterangan : String,
    val data: T
)
