/*
 * Holds the fields of a message submission as mutable nullable strings, which Java serialization
 * can write out.
 */
package id.co.fenbetec.absenku.data.model.api.request

import java.io.Serializable

/**
 * Only header defaults to an empty string, while every other field starts as null unless it is
 * set.
 */
data class PesanSubmitRequest(
    var header : String? = "",
    var idPegawai : String? = null,
    var lvl : String? = null,
    var organisasi : String? = null,
    var pesan : String? = null,
    var tampilkan : String? = null,
    var tanggalCreated : String? = null,
    var tanggalMulai : String? = null,
    var tanggalSelesai : String? = null,
    var unix : String? = null,
    var warna : String? = null,
    var show : String? = null
) : Serializable
