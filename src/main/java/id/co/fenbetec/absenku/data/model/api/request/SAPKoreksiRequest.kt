/*
 * Bundles nip, date, timeEventType and time as Serializable nullable strings, each null until set.
 */
package id.co.fenbetec.absenku.data.model.api.request

import java.io.Serializable

data class SAPKoreksiRequest(
    var nip: String? = null,
    var date: String? = null,
    var timeEventType: String? = null,
    var time: String? = null
): Serializable
