/*
 * Groups an Int code, status and message text, pdf_bin text and an optional list of CutiDetailDto
 * entries.
 */
package id.co.fenbetec.absenku.data.model.local

import java.io.Serializable

/**
 * Serializing works because ArrayList and CutiDetailDto are both Serializable; a null quota is
 * distinct from an empty list.
 */
data class CutiDto(
    var code: Int? = null,
    var status: String? = null,
    var message: String? = null,
    var quota: ArrayList<CutiDetailDto>? = null,
    var pdf_bin: String? = null
): Serializable
