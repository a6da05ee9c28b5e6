/*
 * Holds optional title, lvl, bidang and divisi strings, each null until set.
 */
package id.co.fenbetec.absenku.data.model.local

import java.io.Serializable

data class BidangDto(
    var title: String? = null,
    var lvl: String? = null,
    var bidang: String? = null,
    var divisi: String? = null
) : Serializable
