/*
 * Wraps one result option for a single-item picker, returning idHasil and titleHasil as its ID and
 * title.
 */
package id.co.fenbetec.absenku.data.model.local

import id.co.fenbetec.absenku.data.model.other.SinglePickerListAbs
import java.io.Serializable

data class HasilDto(
        var idHasil: Long? = null,
        var titleHasil: String? =  null
        ):SinglePickerListAbs(), Serializable {
    override fun getID(): Long? {
        return idHasil
    }

    override fun getTitle(): String? {
        return titleHasil
    }
}
