/*
 * Bundles twelve nullable string fields into a Serializable data class whose equals, hashCode,
 * copy and toString compare and print every field.
 */
package id.co.fenbetec.absenku.data.model.api.request

import java.io.Serializable

/**
 * Each field defaults to an empty string rather than null, and every property is a var that can be
 * set after construction.
 */
data class CheckKantorRequest(
    var idPegawai: String? = "",
    var radiusPegawai: String? = "",
    var latitudeIn: String? = "",
    var longitudeIn: String? = "",
    var organisasi: String? = "",
    var waktu: String? = "",
    var inOut: String? = "",
    var wfhWfo: String? = "",
    var kantorId: String? = "",
    var keterangan: String? = "",
    var zona: String? = "",
    var deviceType: String? = "",
) : Serializable
