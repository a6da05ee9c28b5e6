/*
 * Holds the fields of a correction request as mutable nullable strings, each defaulting to an
 * empty string, and serializable through java.io.Serializable.
 */
package id.co.fenbetec.absenku.data.model.api.request

import java.io.Serializable

data class CorrectionRequest(
    var idPegawai: String? = "",
    var alasan: String? = "",
    var inOut: String? = "",
    var lvl: String? = "",
    var organisasi: String? = "",
    var tanggal: String? = "",
    var waktuPerbaikan: String? = "",
    var waktuSemula: String? = "",
    var wfhWfo: String? = "",
) : Serializable
