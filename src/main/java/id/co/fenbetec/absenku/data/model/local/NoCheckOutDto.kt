/*
 * Holds two nullable strings for a picker, giving tanggal through getLamaLeave and hari as the
 * title. Unlike MangkirDto, the constructor takes hari first.
 */
package id.co.fenbetec.absenku.data.model.local

import id.co.fenbetec.absenku.data.model.other.SinglePickerListAbs
import java.io.Serializable

data class NoCheckOutDto(
    var hari: String? = null,
    var tanggal: String? = null
) : SinglePickerListAbs(), Serializable {
    override fun getLamaLeave(): String? {
        return tanggal
    }

    override fun getTitle(): String? {
        return hari
    }
}
