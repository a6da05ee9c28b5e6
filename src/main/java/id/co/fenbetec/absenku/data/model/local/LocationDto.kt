/*
 * Carries a location's coordinates, display name, address and zona as nullable, mutable,
 * Java-serializable data.
 */
package id.co.fenbetec.absenku.data.model.local

import id.co.fenbetec.absenku.data.model.other.SinglePickerListAbs
import java.io.Serializable

data class LocationDto(
        var lat: Double? = null,
        var lon: Double? = null,
        var display_name: String? = null,
        var address: AddressDto? = null,
        var zona: Long? = null): SinglePickerListAbs(), Serializable {
    /**
     * Supplies the picker's title, which is null when display_name is unset.
     */
    override fun getTitle(): String? {
        return display_name
    }
}
