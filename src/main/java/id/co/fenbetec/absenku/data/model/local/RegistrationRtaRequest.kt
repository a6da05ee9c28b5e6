/*
 * Holds request data with coordinates kept as strings rather than numbers, every field nullable
 * and defaulting to null, and implements Serializable.
 */
package id.co.fenbetec.absenku.data.model.local

import java.io.Serializable

data class RegistrationRtaRequest (
    var idDaftar: Int? = null,
    var tanggal: String? = null,
    var idKantor: String? = null,
    var latitude: String? = null,
    var longitude: String? = null,
    var contact: String? = null,
    var keluhan: String? = null,
    var tipe: Int? = null,
    ): Serializable
