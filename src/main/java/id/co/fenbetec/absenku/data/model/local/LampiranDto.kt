/*
 * Describes one attachment with fields that default to null, except isTenant, which is non-null
 * and starts as false; Serializable lets it travel whole.
 */
package id.co.fenbetec.absenku.data.model.local

import java.io.Serializable

data class LampiranDto(
    var attachment_id: Int? = null,
    var attachment_name: String? = null,
    var attachment_type: String? = null,
    var attachment_size: String? = null,
    var deskripsi: String? = null,
    var attachment_url: String? = null,
    var attachment_name_file: String? = null,
    var isTenant: Boolean = false,
): Serializable {
}
