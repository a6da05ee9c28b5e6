/*
 * Mutable, all-nullable record of a named asset with coordinates, distance, waiting count and
 * type; being Serializable lets Java serialization write it whole.
 */
package id.co.fenbetec.absenku.data.model.local

import java.io.Serializable

data class AssetsDto(
    var splitterId: String? = null,
    var splitterName: String? = null,
    var position: List<Double>? = null,
    var longitude: Double? = null,
    var latitude: Double? = null,
    var distance: Double? = null,
    var waitingList: Int? = null,
    var type: String? = null,

) : Serializable
