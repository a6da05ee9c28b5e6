/*
 * Wraps a single nullable event string in a Serializable data class.
 */
package id.co.fenbetec.absenku.data.model.local

import java.io.Serializable

data class ReportEventDto(
    var event: String? = null
) : Serializable
