/*
 * Carries nip, date and quotaType as Serializable strings, each null by default.
 */
package id.co.fenbetec.absenku.data.model.api.request

import java.io.Serializable

data class SAPKuotaCutiRequest(
    var nip: String? = null,
    var date: String? = null,
    var quotaType: String? = null
) : Serializable
