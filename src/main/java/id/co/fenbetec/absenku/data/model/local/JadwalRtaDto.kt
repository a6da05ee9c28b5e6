/*
 * Holds one record as a flat set of mutable, nullable properties, each defaulting to null, so an
 * instance can be built empty and filled field by field; implementing Serializable lets it pass
 * through Java serialization.
 */
package id.co.fenbetec.absenku.data.model.local

import java.io.Serializable

/**
 * As a data class, equals, hashCode, copy and toString cover every constructor property; unix is
 * the only Int, so values such as kuota stay String and need parsing before any arithmetic.
 */
data class JadwalRtaDto(
        var unix: Int? = null,
        var organisasi: String? = null,
        var idKantor: String? = null,
        var namaKantor: String? = null,
        var tanggal: String? = null,
        var tanggalExpired: String? = null,
        var lvl: String? = null,
        var idPegawai: String? = null,
        var lokasi: String? = null,
        var kuota: String? = null,
        var status: String? = null,
        var statusName: String? = null,
        var color: String? = null,
        var description: String? = null,
        var namaPegawai: String? = null,
        var keterangan: String? = null,
        var createdDate: String? = null,
        var modifiedDate: String? = null,
        var createdBy: String? = null,
        var modifiedBy: String? = null,
        var jenis: String? = null,
        var idJadwal: String? = null,
        var jenisTest: String? = null,
        var jenisTestName: String? = null,
        var isDetail: String? = null,
        var hasilTest: String? = null,
        var isDaftar: String? = null,
        var keluhan: String? = null,
        var approve: String? = null,
        var urlFile: String? = null,
        var idRequest: String? = null
): Serializable
