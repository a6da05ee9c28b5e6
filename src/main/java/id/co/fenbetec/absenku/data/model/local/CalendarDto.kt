/*
 * Mutable record of one calendar day held as separate text parts, with isEvent defaulting to
 * false.
 */
package id.co.fenbetec.absenku.data.model.local

data class CalendarDto(
    var month: String? = null,
    var day: String? = null,
    var date: String? = null,
    var fullDate: String? = null,
    var isEvent: Boolean? = false
)
