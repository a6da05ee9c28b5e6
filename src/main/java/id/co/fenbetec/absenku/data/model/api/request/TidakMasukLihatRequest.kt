/*
 * Mutable request holder; every field defaults to null except isAccess, which defaults to false.
 */
package id.co.fenbetec.absenku.data.model.api.request

import java.io.Serializable

data class TidakMasukLihatRequest(
        var date: String? = null,
        var isAccess: Boolean = false,
        var organisasi: String? = null,
        var quotaType: String? = null
) : Serializable
