/*
 * Carries idPegawai and tanggalIn as mutable strings that default to empty and serialize through
 * java.io.Serializable.
 */
package id.co.fenbetec.absenku.data.model.api.request

import java.io.Serializable

data class DailyDetailRequest (
        var idPegawai: String? = "",
        var tanggalIn: String? = ""
)  : Serializable
