/*
 * Serializable request of six mutable nullable strings, each empty rather than null by default.
 */
package id.co.fenbetec.absenku.data.model.api.request

import java.io.Serializable

data class DispositionRequest(
    var idPegawai: String? = "",
    var idSurat: String? = "",
    var komentar: String? = "",
    var organisasi: String? = "",
    var disposisi: String? = "",
    var tindakLanjutAction: String?  = "",
) : Serializable
