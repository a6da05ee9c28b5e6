/*
 * Groups optional office and employee string fields; each defaults to null, so callers fill in
 * only the ones they need.
 */
package id.co.fenbetec.absenku.data.model.api.request

import java.io.Serializable

data class OfficeRequest (
    var idKantor: String? = null,
    var idPegawai: String? = null,
    var nama: String? = null,
    var tipe: String? = null,
    var unix: String? = null,
    var organisasi: String?=null
    ) : Serializable
