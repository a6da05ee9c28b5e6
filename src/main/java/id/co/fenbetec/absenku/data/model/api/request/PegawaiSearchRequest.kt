/*
 * Holds five nullable String fields that default to null; even limit and pageIn are typed String,
 * not Int.
 */
package id.co.fenbetec.absenku.data.model.api.request

import java.io.Serializable

data class PegawaiSearchRequest(
    var idPegawai:String? = null,
    var limit:String? = null,
    var pageIn:String? = null,
    var organisasi:String? = null,
    var search:String? = null
):Serializable
