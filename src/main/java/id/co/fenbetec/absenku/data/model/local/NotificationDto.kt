/*
 * Carries one notification record as a mutable, Java-serializable data class whose fields all
 * default to null, so it can be built with no arguments.
 */
package id.co.fenbetec.absenku.data.model.local

import java.io.Serializable

/**
 * isRequest is the only field that is not a String.
 */
data class NotificationDto(
    var tglInsert: String? = null,
    var jenis: String? = null,
    var kelompok: String? = null,
    var isi: String? = null,
    var idPegawai: String? = null,
    var namaPegawai: String? = null,
    var isBaca: String? = null,
    var idNotifikasi: String? = null,
    var idSubmission: String? = null,
    var status: String? = null,
    var bulan: String? = null,
    var tahun: String? = null,
    var isRequest: Boolean? = null,
    var url: String? = null,
    var grouping: String? = null
) : Serializable {
}
