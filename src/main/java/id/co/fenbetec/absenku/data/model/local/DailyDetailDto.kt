/*
 * A plain value holder for one person's daily record, where every value, including coordinates,
 * accuracy and distance, is kept as text that callers must parse themselves.
 */
package id.co.fenbetec.absenku.data.model.local

import java.io.Serializable

/**
 * Every parameter defaults to null, so the class can be built empty and filled later through its
 * var setters. The data class equals and hashCode compare all fields. Because every field is a
 * String, the class satisfies Java serialization without extra code.
 */
data class DailyDetailDto(
        var nama : String? = null,
        var jabatan : String? = null,
        var bidang : String? = null,
        var nik : String? = null,
        var email : String? = null,
        var foto : String? = null,
        var absensiStatus : String? = null,
        var jadwalMasuk : String? = null,
        var jadwalKeluar : String? = null,
        var jamMasuk : String? = null,
        var jamKeluar : String? = null,
        var lama : String? = null,
        var akurasiMasuk : String? = null,
        var akurasiKeluar : String? = null,
        var namaKantorMasuk : String? = null,
        var idKantorMasuk : String? = null,
        var jarak : String? = null,
        var idKantorKeluar : String? = null,
        var latitudeMasuk : String? = null,
        var longitudeMasuk : String? = null,
        var latituteKeluar : String? = null,
        var longitudeKeluar : String? = null,
        var fotoMasuk : String? = null,
        var fotoKeluar : String? = null,
        var noTelp : String? = null,
        var idPeg: String? = null,
        var idPegAtasan: String? = null
) : Serializable
