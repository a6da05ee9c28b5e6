/*
 * Holds a nullable integer result plus a flag name and flagCode; it is Serializable.
 */
package id.co.fenbetec.absenku.data.model.local

import java.io.Serializable

data class FlagDto(
    var res: Int? = null,
    var flagName: String? = null,
    var flagCode: String? = null
) : Serializable
