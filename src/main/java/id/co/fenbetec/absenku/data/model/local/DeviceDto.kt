/*
 * Carries four nullable device fields that default to null, and implements Serializable.
 */
package id.co.fenbetec.absenku.data.model.local

import java.io.Serializable

data class DeviceDto(
    var nama: String? = null,
    var idDevice: String? = null,
    var insertDate: String? = null,
    var idPegawai: String? = null
) : Serializable
