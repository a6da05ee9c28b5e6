/*
 * Mutable, Serializable record of one attendance entry with its times, notes, paging fields and an
 * offline flag.
 */
package id.co.fenbetec.absenku.data.model.local

import java.io.Serializable

/**
 * Every field has a default, so an empty instance can be built; only isOffline starts as false
 * rather than null.
 */
data class AttendanceDto (
    var Tanggal: String? = null,
    var Hari: String? = null,
    var wfh_wfo: String? = null,
    var Jam_Masuk: String? = null,
    var Jam_Keluar: String? = null,
    var Jadwal_Kerja: String? = null,
    var Lama: String? = null,
    var Keterangan: String? = null,
    var tanggalAbsensi: String? = null,
    var idPegawai: String? = null,
    var id: Long? = null,
    var totalPage: String? = null,
    var isLastPage: String? = null,
    var modifiedDate: String? = null,
    var page: Int? = null,
    var checkIn: Int? = null,
    var isOffline: Boolean? = false

) : Serializable
