/*
 * Holds an app source and a token as read-only nullable values.
 */
package id.co.fenbetec.absenku.data.model.local

data class TokenDto(
    val appSource: String? = null,
    val token: String? = null
)
