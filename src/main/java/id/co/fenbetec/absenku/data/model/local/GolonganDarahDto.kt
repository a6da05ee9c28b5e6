/*
 * A picker row whose title comes from titleAgama, the only member it overrides; it is also
 * Serializable.
 */
package id.co.fenbetec.absenku.data.model.local

import id.co.fenbetec.absenku.data.model.other.SinglePickerListAbs
import java.io.Serializable

data class GolonganDarahDto(var titleAgama: String? = null) : SinglePickerListAbs(), Serializable {

    override fun getTitle(): String? = titleAgama
}
