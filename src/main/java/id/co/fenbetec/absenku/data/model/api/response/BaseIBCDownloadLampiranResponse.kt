/*
 * Immutable generic holder pairing a numeric code and message with an attachment_encode payload of
 * type T.
 */
package id.co.fenbetec.absenku.data.model.api.response

data class BaseIBCDownloadLampiranResponse<T>(
    val code: Int,
    val message: String,
    val attachment_encode: T
)
