/*
 * Holds month, nip and year, which start null, and off, which starts empty.
 */
package id.co.fenbetec.absenku.data.model.api.request

import java.io.Serializable

data class SAPPayslipRequest(
    var month: String? = null,
    var nip: String? = null,
    var off: String? = "",
    var year: String? = null
): Serializable
