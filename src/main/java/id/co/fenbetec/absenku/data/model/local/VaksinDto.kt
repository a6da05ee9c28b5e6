/*
 * Holds one vaccination record as nullable strings: a nik, a vaccine id, and a date and location
 * for two doses and a booster.
 */
package id.co.fenbetec.absenku.data.model.local

import java.io.Serializable

/**
 * Every field defaults to null, so the no-argument constructor builds an empty record.
 */
data class VaksinDto(
    var nik:String? = null,
    var idVaksin:String? = null,
    var tglVaksin1:String? = null,
    var lokasiVaksin1:String? = null,
    var tglVaksin2:String? = null,
    var lokasiVaksin2:String? = null,
    var tglBooster:String? = null,
    var lokasiBooster:String? = null,
): Serializable
