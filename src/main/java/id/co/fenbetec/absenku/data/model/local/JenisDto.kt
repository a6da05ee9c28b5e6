/*
 * Exposes an id and title pair through the SinglePickerListAbs accessors, getID and getTitle.
 */
package id.co.fenbetec.absenku.data.model.local

import id.co.fenbetec.absenku.data.model.other.SinglePickerListAbs

import java.io.Serializable

data class JenisDto(
        var idJenis: Long? = null,
        var titleJenis: String? = null
): SinglePickerListAbs(), Serializable {
    /**
     * Returns idJenis as is, so null comes back when no id was set.
     */
    override fun getID(): Long? {
        return idJenis
    }

    override fun getTitle(): String? {
        return titleJenis
    }
}
