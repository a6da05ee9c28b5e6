/*
 * Describes a family entry shown as a row in a single-choice picker. The name is the title,
 * cardNumber is the subtitle and colorMessage is the color.
 */
package id.co.fenbetec.absenku.data.model.local

import id.co.fenbetec.absenku.data.model.other.SinglePickerListAbs

data class FamilyDto(
    var type: String? = null,
    var name: String? = null,
    var birthDate: String? = null,
    var since: String? = null,
    var ordinalNumber: Int? = null,
    var unix: String? = null,
    var isShowCardNumber: Int? = null,
    var isCardNumberExist: Int? = null,
    var cardNumber: String? = null,
    var colorMessage: String? = null
) : SinglePickerListAbs() {

    override fun getTitle(): String? = name

    /**
     * Returns null whenever cardNumber is unset, because every field defaults to null.
     */
    override fun getSubtitle(): String? = cardNumber

    override fun getColor(): String? = colorMessage
}
