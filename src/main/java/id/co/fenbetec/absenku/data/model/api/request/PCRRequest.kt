/*
 * Carries five mutable nullable string fields, all defaulting to null, and is Serializable for
 * Java serialization.
 */
package id.co.fenbetec.absenku.data.model.api.request

import java.io.Serializable

data class PCRRequest(

        var keluhan : String? = null,
        var lokasi : String? = null,
        var tanggal : String? = null,
        var unix : String? = null,
        var url : String? = null

):Serializable
