package id.co.fenbetec.absenku.data.model.local

import java.io.Serializable

/**
 * Serializable so it can travel in a Bundle or Intent; every field except the two flags is
 * nullable, and idSurat defaults to an empty string.
 */
data class UploadFileDto(
    var filename:String? = null,
    var uri:String? = null,
    var size:Long? = null,
    var type:String? = null,
    var idPegawai:String? = null,
    var tanggal:String? = null,
    var inOut:String? = null,
    var urlPath:String? = null,
    var isIbc:Boolean = false,
    var isPayslip:Boolean = false,
    var idSurat: String? = ""
): Serializable
