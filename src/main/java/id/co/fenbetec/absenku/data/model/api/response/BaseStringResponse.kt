/*
 * Holder combining message, status, success flag, keterangan and kode, with data typed as a plain
 * String.
 */
package id.co.fenbetec.absenku.data.model.api.response

data class BaseStringResponse<T>(
    val message: String,
    val status: Int,
    val success: Boolean,
    val keterangan: String,
    val kode: String,
    val data: String
)
