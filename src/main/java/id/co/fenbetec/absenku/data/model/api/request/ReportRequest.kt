/*
 * Carries a report's data as nullable strings in a Serializable data class.
 */
package id.co.fenbetec.absenku.data.model.api.request

import java.io.Serializable

/**
 * Unset fields start empty, except tglReport, limit, pageIn and unix, which start null, and tipe,
 * which starts as "Y".
 */
data class ReportRequest(
    var idPegawai: String? = "",
    var jamMulai: String? = "",
    var jamSelesai: String? = "",
    var judul: String? = "",
    var keterangan: String? = "",
    var lvl: String? = "",
    var organisasi: String? = "",
    var peserta: String? = "",
    var tglReport: String? = null,
    var urlFile: String? = "",
    var limit: String? = null,
    var pageIn: String? = null,
    var unix: String? = null,
    var tipe: String? = "Y"
): Serializable
