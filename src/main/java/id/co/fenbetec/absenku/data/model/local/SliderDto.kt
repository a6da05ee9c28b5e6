/*
 * Immutable Serializable item holding a name, description and Int image.
 */
package id.co.fenbetec.absenku.data.model.local

import id.co.fenbetec.absenku.data.model.other.SinglePickerListAbs
import java.io.Serializable

data class SliderDto(
    val name: String?=null,
    val desc: String?=null,
    val image: Int?=null
): SinglePickerListAbs(), Serializable {

    /**
     * The picker title is the name, so it is null when no name was given.
     */
    override fun getTitle() = name

}
