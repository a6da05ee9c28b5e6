/*
 * Holds this request's fields, latitude and longitude among them, as mutable nullable strings that
 * Java serialization can write out.
 */
package id.co.fenbetec.absenku.data.model.api.request

import java.io.Serializable

/**
 * Every field defaults to an empty string rather than null.
 */
data class PresensiRequest(
    var idPegawai: String? = "",
    var radiusPegawai: String? = "",
    var latitude: String? = "",
    var longitude: String? = "",
    var organisasi: String? = "",
    var waktu: String? = "",
    var inOut: String? = "",
    var wfhWfo: String? = "",
    var kantorId: String? = "",
    var keterangan: String? = "",
    var zona: String? = "",
) : Serializable
