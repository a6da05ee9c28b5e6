/*
 * Holds one reimbursement record in mutable, nullable String fields, each defaulting to null, so
 * an instance can be built empty and filled in later; amounts and dates are also kept as text.
 */
package id.co.fenbetec.absenku.data.model.local

import java.io.Serializable

/**
 * Because it is a data class, equals, hashCode, copy and toString cover every constructor field,
 * and implementing Serializable lets Java serialization write and read the whole record.
 */
data class ReimburseDto(
    var idPegawai: String? = null,
    var organisasi: String? = null,
    var noReimburse: String? = null,
    var noKartu: String? = null,
    var nik: String? = null,
    var fullName: String? = null,
    var nama: String? = null,
    var tanggalKwitansi: String? = null,
    var biaya: String? = null,
    var diagnosa: String? = null,
    var status: String? = null,
    var urlFile: String? = null,
    var createdDate: String? = null,
    var modifiedDate: String? = null,
    var createdBy: String? = null,
    var modifiedBy: String? = null,
    var unix: String? = null,
    var jenis: String? = null,
    var totalBiaya: String? = null,
    var totalApproveBiaya: String? = null,
    var keteranganApprove: String? = null,
    var noKartuPesertaKeluarga: String? = null,
    var statusMobile: String? = null,
    var color: String? = null,
    var statusName: String? = null,
    var fieldPaymentApproved: String? = null,
    var fieldPaymentDate: String? = null,
    var paymentDate: String? = null
) : Serializable
