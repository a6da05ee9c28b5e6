/*
 * Holds dashboard values as nullable strings that all default to null, so an instance can be built
 * empty; it is Serializable.
 */
package id.co.fenbetec.absenku.data.model.local

import java.io.Serializable

data class DashboardDto(
    var hasil: String? = null,
    var Data1: String? = null,
    var Data2: String? = null,
    var Data3: String? = null,
    var Data4: String? = null,
    var Data5: String? = null,
    var Data6: String? = null,
    var computed: String? = null,
) : Serializable
