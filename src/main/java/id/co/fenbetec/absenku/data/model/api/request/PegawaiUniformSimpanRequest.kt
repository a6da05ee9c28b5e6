/*
 * Holds eleven nullable String fields that default to null, so a caller can fill any subset; as a
 * data class it gets equals and copy, and Serializable lets it be serialized.
 */
package id.co.fenbetec.absenku.data.model.api.request

import java.io.Serializable

data class PegawaiUniformSimpanRequest(
    var organisasi:String? = null,
    var idPegawai:String? = null,
    var firstSize:String? = null,
    var firstType:String? = null,
    var hijab:String? = null,
    var secondSize:String? = null,
    var secondType:String? = null,
    var sportSize: String? = null,
    var sportType: String? = null,
    var type: String? = null,
    var unix: String? = null
): Serializable
