/*
 * Holds request fields that all default to null and are Serializable, so the object can be stored
 * or passed whole.
 */
package id.co.fenbetec.absenku.data.model.local

import java.io.Serializable

data class RegistrationMandiriRtaRequest(
    var lokasi: String? = null,
    var tanggal: String? = null,
    var jenis: String? = null,
    var hasil: String? = null,
    var unixRequest: Int? = null,
    var url: String? = null,

    ): Serializable
