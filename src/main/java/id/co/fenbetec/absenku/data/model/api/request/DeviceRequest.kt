/*
 * Serializable request of three nullable id strings, each null when omitted.
 */
package id.co.fenbetec.absenku.data.model.api.request

import java.io.Serializable

data class DeviceRequest(
    var idPegawai: String? = null,
    var idDevice: String? = null,
    var idAtasan: String? = null,
) : Serializable
