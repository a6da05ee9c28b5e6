/*
 * Holds one location record in a mutable, Java-serializable data class; every property is a
 * nullable String defaulting to null.
 */
package id.co.fenbetec.absenku.data.model.local

import java.io.Serializable

/**
 * Flags such as isTrue and isSesuai are strings too, so callers must compare their text.
 */
data class OfficeLocationDto(
    var name: String? = null,
    var distance: String? = null,
    var lat: String? = null,
    var lon: String? = null,
    var kantorId: String? = null,
    var isTrue: String? = null,
    var message: String? = null,
    var size: String? = null,
    var height: String? = null,
    var width: String? = null,
    var isSesuai: String? = null,
    var sizeMin: String? = null,
    var sizeMax: String? = null,
) : Serializable
