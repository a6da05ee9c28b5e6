/*
 * Mutable, Java-serializable holder whose two Int and two String fields default to null.
 */
package id.co.fenbetec.absenku.data.model.api.request

import java.io.Serializable

data class VdpRequest(
        var comment: String? = null,
        var pegawaiId: Int? = null,
        var vdpId: Int? = null,
        var vdpJudul: String? = null
) : Serializable
