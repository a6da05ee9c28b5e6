/*
 * Holds one day entry's nullable id, status, reason and date strings, plus an isLastMonth flag
 * that defaults to false.
 */
package id.co.fenbetec.absenku.data.model.local

import java.io.Serializable

data class DaysDto(
    var id: Long? = null,
    var today: Int? = null,
    var name: String? = null,
    var isLastMonth: Boolean = false,
    var status: String? = null,
    var reason: String? = null,
    var unix: String? = null,
    var fullDates: String? = null
) : Serializable
