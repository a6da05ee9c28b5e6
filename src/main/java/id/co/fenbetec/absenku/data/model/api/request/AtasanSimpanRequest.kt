package id.co.fenbetec.absenku.data.model.api.request

import java.io.Serializable

/**
 * Body of the superior / subordinate calls (atasan/...): all fields start null and are filled by
 * setters; paging values travel as text.
 */
data class AtasanSimpanRequest(
    var idPegawai: String? = null,
    var idPegawaiAtasan: String? = null,
    var idPegawaiHapus: String? = null,
    var keterangan: String? = null,
    var level: String? = null,
    var limit: String? = null,
    var namaPegawai: String? = null,
    var organisasi: String? = null,
    var pageIn: String? = null,
    var search: String? = null,
    var tanggalMulai: String? = null,
    var status: String? = null,
    var unix: String? = null
) : Serializable
