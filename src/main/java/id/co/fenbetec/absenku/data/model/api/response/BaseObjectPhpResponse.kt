/*
 * Generic wrapper whose single success field takes whatever type the caller chooses for T.
 */
package id.co.fenbetec.absenku.data.model.api.response

data class BaseObjectPhpResponse<T>(
    val success: T
)
