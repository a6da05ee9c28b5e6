/*
 * Holds one calendar month entry for a single-item picker, returning its fields through
 * SinglePickerListAbs overrides; Serializable, so it can be written as one object.
 */
package id.co.fenbetec.absenku.data.model.local

import id.co.fenbetec.absenku.data.model.other.SinglePickerListAbs
import java.io.Serializable

data class GridCalendarDto(
        var id: Long? = null,
        var year: Int? = null,
        var month: String? = "",
        var monthName: String? = null,
        var monthNumber: String? = null
): SinglePickerListAbs(), Serializable {
    override fun getID(): Long? {
        return id
    }
    /**
     * The title is month, the same value getMonthCal returns, not monthName.
     */
    override fun getTitle(): String? {
        return month
    }
    override fun getYearCal(): Int? {
        return year
    }
    override fun getMonthCal(): String? {
        return month
    }
    override fun getMonthNumberCal(): String? {
        return monthNumber
    }
    override fun getMonthCalName(): String? {
        return monthName
    }
}
