/*
 * Holds two nullable ids, both null by default, and is Serializable.
 */
package id.co.fenbetec.absenku.data.model.api.request

import java.io.Serializable

data class LampiranRequest (
    var idSurat: String? = null,

    var idLampiran: String? = null

): Serializable
