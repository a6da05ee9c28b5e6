/*
 * Wraps a single nullable string in a serializable data class.
 */
package id.co.fenbetec.absenku.data.model.local

import java.io.Serializable

data class TempDto(
    var data1: String? = null
) : Serializable
