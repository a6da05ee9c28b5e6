/*
 * Carries two nullable String fields, organisasi and pegawaiId, both null by default.
 */
package id.co.fenbetec.absenku.data.model.api.request

import java.io.Serializable

data class PegawaiLihatRequest(
    var organisasi: String? = null,
    var pegawaiId: String? = null
) : Serializable
