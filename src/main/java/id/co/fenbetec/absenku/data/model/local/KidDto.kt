/*
 * Holds a record of nullable, mutable fields that all default to null, so an empty instance can be
 * built and filled in later; being Serializable lets it travel whole through Java serialization.
 */
package id.co.fenbetec.absenku.data.model.local

import java.io.Serializable

data class KidDto (
    var type: String? = null,
    var title: String? = null,
    var name: String? = null,
    var birthDate: String? = null,
    var since: String? = null,
    var ordinalNumber: Int? = null,
    var unix: String? = null,
    var noKartuPeserta: String? = null,
    var isShowCardNumber: Int? = null,
    var isCardNumberExist: Int? = null,
    var cardNumber: String? = null,
    var colorMessage: String? = null,
): Serializable
