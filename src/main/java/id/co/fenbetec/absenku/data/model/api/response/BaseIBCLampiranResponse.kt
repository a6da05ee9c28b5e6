/*
 * Immutable generic holder pairing a numeric code and message with a list of T items in data.
 */
package id.co.fenbetec.absenku.data.model.api.response

data class BaseIBCLampiranResponse<T>(
    val code: Int,
    val message: String,
    val data: ArrayList<T>
)
