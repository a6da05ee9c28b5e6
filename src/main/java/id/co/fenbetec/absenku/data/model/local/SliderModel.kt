/*
 * Mutable Serializable slider entry that gives its name to picker code as the title.
 */
package id.co.fenbetec.absenku.data.model.local

import id.co.fenbetec.absenku.data.model.other.SinglePickerListAbs
import java.io.Serializable

/**
 * isNews defaults to false and isHtml defaults to 2; every other field defaults to null.
 */
data class SliderModel(
    var id: Int? = null,
    var isNews: Boolean? = false,
    var name: String? = null,
    var content: String? = null,
    var warna: String? = null,
    var createdBy: String? = null,
    var date: String? = null,
    var url: String? = null,
    var html: String? = null,
    var isHtml: Int? = 2
) : SinglePickerListAbs(), Serializable {
    override fun getTitle() = name
}
