/*
 * Holds ten nullable String fields that default to null, so a caller sets only the ones it needs;
 * Serializable lets an instance be serialized whole.
 */
package id.co.fenbetec.absenku.data.model.api.request

import java.io.Serializable

data class PegawaiFamilySimpanRequest(
    var birthDate:String? = null,
    var familyType:String? = null,
    var idPegawai:String? = null,
    var marriedDate:String? = null,
    var nama:String? = null,
    var organisasi:String? = null,
    var type:String? = null,
    var unix: String? = null,
    var urlFile: String? = null,
    var noKartuPeserta: String?  = null
) :Serializable
