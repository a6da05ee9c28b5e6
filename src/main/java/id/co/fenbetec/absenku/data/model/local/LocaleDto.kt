/*
 * Immutable, non-Serializable pair of a nullable id and locale string.
 */
package id.co.fenbetec.absenku.data.model.local

data class LocaleDto (
    val id:Int? = null,
    val locale:String? = null
)
