/*
 * Describes one element of CutiDto.quota as seven nullable Strings; total, used and remaining stay
 * text and are never parsed here.
 */
package id.co.fenbetec.absenku.data.model.local

import java.io.Serializable

data class CutiDetailDto(
    var nip: String? = null,
    var absence_type: String? = null,
    var date_from: String? = null,
    var date_to: String? = null,
    var total: String? = null,
    var used: String? = null,
    var remaining: String? = null
): Serializable
