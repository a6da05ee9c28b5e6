/*
 * Presents a leave record as a picker item, titled by keterangan with lamaCuti from getLamaLeave;
 * tglMulai, tglSelesai and kodeTidakMasuk are kept but read by neither override.
 */
package id.co.fenbetec.absenku.data.model.local

import id.co.fenbetec.absenku.data.model.other.SinglePickerListAbs
import java.io.Serializable

data class LeaveDto(
    var tglMulai: String? = null,
    var tglSelesai: String? = null,
    var kodeTidakMasuk: String? = null,
    var keterangan: String? = null,
    var lamaCuti: String? = null
) : SinglePickerListAbs(), Serializable{
    override fun getTitle(): String? {
        return keterangan
    }

    override fun getLamaLeave(): String? {
        return lamaCuti
    }
}
