/*
 * Mutable Serializable record with a type, title, name, dates, ordinal number and card-number
 * fields, all nullable.
 */
package id.co.fenbetec.absenku.data.model.local

import java.io.Serializable

/**
 * isShowCardNumber and isCardNumberExist are nullable Ints, not Booleans.
 */
data class SpouseDto (
    var type: String? = null,
    var title: String? = null,
    var name: String? = null,
    var birthDate: String? = null,
    var since: String? = null,
    var ordinalNumber : Int?= null,
    var unix: String? = null,
    var noKartuPeserta: String?= null,
    var isShowCardNumber: Int? = null,
    var isCardNumberExist: Int? = null,
    var colorMessage: String? = null
): Serializable
