/*
 * Holds two nullable strings for a picker list, exposing tanggal through getLamaLeave and hari as
 * the title.
 */
package id.co.fenbetec.absenku.data.model.local

import id.co.fenbetec.absenku.data.model.other.SinglePickerListAbs
import java.io.Serializable

data class MangkirDto(
    var tanggal: String? = null,
    var hari: String? = null
) : SinglePickerListAbs(), Serializable {
    /**
     * Returns tanggal, which stays null if it was never set.
     */
    override fun getLamaLeave(): String? {
        return tanggal
    }

    override fun getTitle(): String? {
        return hari
    }
}
