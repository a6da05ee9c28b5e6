/*
 * Immutable pair of an id and a token, both nullable and null by default.
 */
package id.co.fenbetec.absenku.data.model.local

data class ContactDto (
    val id: Long? = null,
    val token: String? = null
)
