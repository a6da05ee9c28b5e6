/*
 * Holds three mutable nullable strings, each defaulting to an empty string, and is
 * Java-serializable.
 */
package id.co.fenbetec.absenku.data.model.api.request

import java.io.Serializable

data class QrCodeRequest(
    var idPegawai: String? = "",
    var idPegawaiDicari: String? = "",
    var random: String? = ""
) : Serializable
