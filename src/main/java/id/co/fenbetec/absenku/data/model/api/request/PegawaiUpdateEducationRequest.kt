/*
 * Five nullable strings keyed by idPegawai; ipk is text too, and all default to null.
 */
package id.co.fenbetec.absenku.data.model.api.request

import java.io.Serializable

data class PegawaiUpdateEducationRequest(
    var idPegawai : String? = null,
    var organisasi : String? = null,
    var sma : String? = null,
    var universitas : String? = null,
    var ipk : String? = null
): Serializable
