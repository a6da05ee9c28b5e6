/*
 * Presents a date as a picker item, titled by hari with tanggal from getLamaLeave; positional
 * arguments go tanggal first, then hari.
 */
package id.co.fenbetec.absenku.data.model.local

import id.co.fenbetec.absenku.data.model.other.SinglePickerListAbs
import java.io.Serializable

data class MangkirAcuanCutiDto(
    var tanggal: String? = null,
    var hari: String? = null
) : SinglePickerListAbs(), Serializable{
    override fun getTitle(): String? {
        return hari
    }

    override fun getLamaLeave(): String? {
        return tanggal
    }
}
