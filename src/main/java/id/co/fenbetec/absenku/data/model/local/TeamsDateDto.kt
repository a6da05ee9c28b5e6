/*
 * Holds five optional date strings in one mutable, Java-serializable value; all start as null.
 */
package id.co.fenbetec.absenku.data.model.local

data class TeamsDateDto(
    var h_1    : String? = null,
    var h_2      : String? = null,
    var h         : String?    = null,
    var h1   : String? = null,
    var h2   : String? = null
):java.io.Serializable
