/*
 * Flat record of nullable strings, each defaulting to null so any subset may be set; Serializable
 * permits Java object serialization.
 */
package id.co.fenbetec.absenku.data.model.local

import java.io.Serializable

data class OfflineDto(
    var idPegawai: String? = null,
    var modul: String? = null,
    var logout: String? = null,
    var createdDated: String? = null,
    var modifiedDate: String? = null,
    var createdby: String? = null,
    var modifiedBy: String? = null,
    var unix: String? = null,
) : Serializable
