package id.co.fenbetec.absenku.data.model.local

import java.io.Serializable

/**
 * Serializable so it can travel in a Bundle or Intent; every field except the two flags is
 * nullable, and idSurat defaults to an empty string.
 * The constructor has overloads for Java callers that pass only the leading fields.
 */
data class UploadFileDto @JvmOverloads constructor(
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
    var idSurat: String? = "",
    // a stored file's path (the education screen's diplomas) and the name shown for it
    var uriPath: String? = null,
    var pdfName: String? = null
): Serializable
