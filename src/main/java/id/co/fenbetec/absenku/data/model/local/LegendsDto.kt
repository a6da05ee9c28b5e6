/*
 * Maps a legend's own fields onto the four SinglePickerListAbs getters, so it can be used anywhere
 * that abstract type is expected.
 */
package id.co.fenbetec.absenku.data.model.local

import id.co.fenbetec.absenku.data.model.other.SinglePickerListAbs
import java.io.Serializable

data class LegendsDto (
    var titleLegends: String? = null,
    var colorLegends: Int? = null,
    var isCheckLegends:Boolean? = false,
    var isCrossLegends:Boolean? = false
): SinglePickerListAbs(), Serializable {

    override fun getTitle(): String? {
        return titleLegends
    }

    /**
     * Exposes the legend's Int colour value as the resource, which may be null.
     */
    override fun getResources(): Int? {
        return colorLegends
    }

    /**
     * Both flags default to false but stay nullable, so callers can still receive null.
     */
    override fun getIsCheck(): Boolean? {
        return isCheckLegends
    }

    override fun getIsCross(): Boolean? {
        return isCrossLegends
    }
}
