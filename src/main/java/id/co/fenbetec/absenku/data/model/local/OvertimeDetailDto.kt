/*
 * Carries fifteen nullable string and integer fields as one Serializable value; each defaults to
 * null, so a no-argument instance is valid.
 */
package id.co.fenbetec.absenku.data.model.local

import java.io.Serializable

/**
 * Equality, hashCode and copy use all fifteen properties, so changing a var after storing the
 * object as a HashMap key makes it unfindable there.
 */
data class OvertimeDetailDto(var unix: String? = null, var namaPegawai: String? = null,
                             var idPegawai:Int? = null,
                             var nik:String? = null,
                             var tanggalMulai:String? = null,
                             var tanggalSelesai:String? = null,
                             var statusApproval:Int? = null,
                             var modifiedDateApproval:String? = null,
                             var nama:String? = null,
                             var description:String? = null,
                             var isApproval:Int? = null,
                             var keterangan:String? = null,
                             var approveAtasanPegawai:Int? = null,
                             var fieldReason:String? = null,
                             var color:String? = null) : Serializable
