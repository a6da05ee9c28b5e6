/*
 * Serializable SinglePickerListAbs entry wrapping a single nullable title string.
 */
package id.co.fenbetec.absenku.data.model.local

import id.co.fenbetec.absenku.data.model.other.SinglePickerListAbs

import java.io.Serializable

data class AgamaDto(
    var titleAgama: String? = null

) : SinglePickerListAbs(), Serializable {
    /**
     * Returns titleAgama unchanged, so a null title passes straight through.
     */
    override fun getTitle(): String? {
        return titleAgama

    }
}
