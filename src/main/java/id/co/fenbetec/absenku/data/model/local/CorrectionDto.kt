/*
 * Holds one record as seventeen mutable, nullable String fields that all default to null, so an
 * instance can start empty and be filled one field at a time.
 */
package id.co.fenbetec.absenku.data.model.local

import java.io.Serializable

/**
 * Every field is a String, so Java serialization can write the whole record as one object.
 */
data class CorrectionDto(
    var idPegawai: String? = null,
    var nama: String? = null,
    var jabatan: String? = null,
    var bidang: String? = null,
    var nik: String? = null,
    var email: String? = null,
    var waktuSemula: String? = null,
    var waktuPerbaikan: String? = null,
    var alasan: String? = null,
    var approveDate: String? = null,
    var approve: String? = null,
    var idApprover: String? = null,
    var nameApprover: String? = null,
    var reasonApprove: String? = null,
    var unix: String? = null,
    var wfhWfo: String? = null,
    var inOut: String? = null
): Serializable
