package id.co.fenbetec.absenku.data.model.local

import java.io.Serializable

/**
 * Data class untuk menyimpan keterangan WFA.
 */
data class WfaDescDto(
    var date: String? = null,
    var note: String? = null,
    var status: String? = null
) : Serializable
