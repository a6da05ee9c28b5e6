/*
 * Holds one approval-history record as a mutable, Serializable value object. Every field is
 * nullable and defaults to null, so callers can fill any subset of fields.
 */
package id.co.fenbetec.absenku.data.model.local

import java.io.Serializable

/**
 * All properties are constructor vars, so the generated equals and hashCode cover every field and
 * change whenever one is reassigned. Serializing an instance with a non-null urlFile also requires
 * UploadFileDto to be Serializable.
 */
data class ApprovalHistoryDto (

    var idPegawai : String? = null,

    var namaApproval : String? = null,

    var jabatanApproval : String? = null,

    var bidangApproval : String? = null,

    var idApproval : Int? = null,

    var statusApproval : Int? = null,

    var nama : String? = null,

    var description : String? = null,

    var isApproval : Int? = null,

    var unixLembur : Int? = null,

    var urlFile : UploadFileDto? = null,

    var unix : Int? = null,

    var namaModul: String? = null,

    var createdDateApproval: String? = null,

    var createdByApproval: Int? = null,

    var modifiedDateApproval: String? = null,

    var modifiedByApproval: Int? = null,

    var createdDateLembur : String? = null,

    var isCiptaKerja: Int? = null,

    var keterangan: String? = null,

    var urlFoto: String? = null,

    var isPegawaiAtasan: String? = null

): Serializable
