/*
 * Serializable request holding one nullable idKoreksi string, empty by default.
 */
package id.co.fenbetec.absenku.data.model.api.request

import java.io.Serializable

data class DetailCorrectionRequest(
    var idKoreksi: String? = ""
) : Serializable
