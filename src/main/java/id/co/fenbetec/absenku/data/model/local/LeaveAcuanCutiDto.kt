/*
 * Turns one reference leave entry into a picker item: keterangan is the title and lamaCuti comes
 * from getLamaLeave, while the start, end and code fields are held but read by neither override.
 */
package id.co.fenbetec.absenku.data.model.local

import id.co.fenbetec.absenku.data.model.other.SinglePickerListAbs
import java.io.Serializable

data class LeaveAcuanCutiDto(
    var tidakMasukMulaiAcuan: String? = null,
    var tidakMasukSelesaiAcuan: String? = null,
    var tidakMasukKode: String? = null,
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
