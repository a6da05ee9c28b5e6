/*
 * Offers a day and date as a picker item, returning hari as the title and tanggal through
 * getLamaLeave.
 */
package id.co.fenbetec.absenku.data.model.local

import id.co.fenbetec.absenku.data.model.other.SinglePickerListAbs
import java.io.Serializable

data class LateDto(
    var hari: String? = null,
    var tanggal: String? = null
) : SinglePickerListAbs(), Serializable{
    override fun getTitle(): String? {
        return hari
    }

    override fun getLamaLeave(): String? {
        return tanggal
    }
}
