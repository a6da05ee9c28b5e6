/*
 * A Serializable data class carrying one submission request, with every field a nullable string.
 */
package id.co.fenbetec.absenku.data.model.api.request

import java.io.Serializable

/**
 * idPegawai and keterangan default to empty strings, and every other field defaults to null.
 */
data class SubmissionRequest(
    var idPegawai: String? = "",
    var keterangan: String? = "",
    var kodeTidakMasuk: String? = null,
    var kodeTidakMasuk2: String? = null,
    var organisasi: String? = null,
    var tanggalMulai: String? = null,
    var tanggalSelesai: String? = null,
    var urlFile: String? = null,
    var urlFoto: String? = null,
    var listPegawai: String? = null
) : Serializable
