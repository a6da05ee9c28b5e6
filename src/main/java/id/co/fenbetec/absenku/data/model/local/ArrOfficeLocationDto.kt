/*
 * Stores one office-location entry as a Serializable data class whose seven fields are all
 * nullable Strings defaulting to null.
 */
package id.co.fenbetec.absenku.data.model.local

import java.io.Serializable

data class ArrOfficeLocationDto(
    var name: String? = null,

    var distance: String? = null,

    var lat: String? = null,

    var lon: String? = null,

    var kantorId: String? = null,

    var isTrue: String? = null,

    var message: String? = null,
): Serializable
