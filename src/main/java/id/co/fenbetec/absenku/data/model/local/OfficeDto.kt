/*
 * Holds one office record in a mutable, Java-serializable data class whose properties all default
 * to null, so an empty instance can be filled field by field.
 */
package id.co.fenbetec.absenku.data.model.local

import java.io.Serializable

/**
 * Coordinates, radius and unix are strings that callers must parse; ordinalNumber is the only
 * numeric field.
 */
data class OfficeDto(
    var title: String? = null,
    var idPegawai: String? = null,
    var idKantor: String? = null,
    var organisasi: String? = null,
    var location: String? = null,
    var address: String? = null,
    var district: String? = null,
    var subDistrict: String? = null,
    var province: String? = null,
    var city: String? = null,
    var zipCode: String? = null,
    var country: String? = null,
    var zona: String? = null,
    var latitude: String? = null,
    var longitude: String? = null,
    var urlFoto: String? = null,
    var radius: String? = null,
    var unix: String? = null,
    var ordinalNumber: Int? = null,
) : Serializable
