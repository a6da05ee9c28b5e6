/*
 * Immutable holder whose only field, success, is a String whatever T is.
 */
package id.co.fenbetec.absenku.data.model.api.response

data class BaseStringPhpResponse<T>(
    val success: String
)
