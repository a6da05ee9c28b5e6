/*
 * Pairs a company code with a company name and shows them in a single-choice picker, with the name
 * as title and the code as subtitle.
 */
package id.co.fenbetec.absenku.data.model.local

import id.co.fenbetec.absenku.data.model.other.SinglePickerListAbs
import java.io.Serializable

data class PjtkDto(var kodePerusahaan: String? = null,
                   var namaPerusahaan: String? = null): SinglePickerListAbs(), Serializable {
    override fun getSubtitle(): String? {
        return kodePerusahaan
    }

    override fun getTitle(): String? {
        return namaPerusahaan
    }
}
