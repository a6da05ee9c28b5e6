/*
 * Address record made entirely of nullable strings, and usable as a SinglePickerListAbs entry.
 */
package id.co.fenbetec.absenku.data.model.local

import id.co.fenbetec.absenku.data.model.other.SinglePickerListAbs

data class AddressDto(
    var school: String? = null,
    var road: String? = null,
    var city_district: String? = null,
    var village: String? = null,
    var building: String? = null,
    var county: String? = null,
    var state_district: String? = null,
    var city: String? = null,
    var postcode: String? = null,
    var state: String? = null,
    var country: String? = null

) : SinglePickerListAbs() {
    /**
     * The title comes from the village field only, so it is null whenever village is unset,
     * whatever the other fields hold.
     */
    override fun getTitle(): String? {
        return village

    }
}
