/*
 * Holds one record as mutable nullable fields, every one defaulting to null, so an instance can be
 * built empty and filled field by field; Serializable lets it travel whole through Java
 * serialization.
 */
package id.co.fenbetec.absenku.data.model.local

import java.io.Serializable

data class VdpDto(
    var id: Int? = null,
    var jenis: String? = null,
    var title: String? = null,
    var startDate: String? = null,
    var endDate: String? = null,
    var plnValue: String? = null,
    var iconValue: String? = null,
    var speaker: String? = null,
    var note: String? = null,
    var clue: String? = null,
    var isActive: Int? = null,
    var createdDate: String? = null,
    var modifiedDate: String? = null,
    var createdBy: String? = null,
    var modifiedBy: String? = null,
    var idPegawai: String? = null,
    var absen: String? = null,
    var message: String? = null
) : Serializable
