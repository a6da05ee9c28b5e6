/*
 * Holds one submission record as a mutable bundle of nullable fields, all defaulting to null
 * except isRequest, which defaults to true; Serializable lets Java serialization write and restore
 * it.
 */
package id.co.fenbetec.absenku.data.model.local

import java.io.Serializable

/**
 * Data-class equality, hashCode, copy and toString use every constructor property, so changing a
 * var after storing an instance in a hash-based collection changes its hash. Dates, leave counts
 * and flags such as isCiptaKerja are kept as strings, leaving parsing to callers.
 */
data class SubmissionDto(
    var name: String? = null,
    var code: String? = null,
    var startDate: String? = null,
    var endDate: String? = null,
    var reason: String? = null,
    var approve: String? = null,
    var perihal: String? = null,
    var tglInsert: String? = null,
    var urlPhoto: String? = null,
    var approverName: String? = null,
    var idSubmission: String? = null,
    var idPegawai: String? = null,
    var jabatan: String? = null,
    var nik: String? = null,
    var reasonReviewer: String? = null,
    var isRequest: Boolean? = true,
    var jenis: String? = null,
    var bulan: String? = null,
    var tahun: String? = null,
    var remainingLeave: String? = null,
    var totalLeave: String? = null,
    var codeSAP: String? = null,
    var kepada: String? = null,
    var dari: String? = null,
    var statusApproval: String? = null,
    var statusDescription: String? = null,
    var isCiptaKerja: String? = null,
    var senderId: String? = null,
    var sender: String? = null,
    var isApproval : Int? = null,
    var color : String? = null,
    var namaStatusDescription : String? = null,
    var lampiran : String? = null
):Serializable {

}
