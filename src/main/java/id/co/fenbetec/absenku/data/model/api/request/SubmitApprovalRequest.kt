/*
 * A Serializable data class of five nullable string fields for a submit-approval request.
 */
package id.co.fenbetec.absenku.data.model.api.request

import java.io.Serializable

/**
 * Every field defaults to an empty string, not null.
 */
data class SubmitApprovalRequest(
    var idPegawai: String? = "",
    var keteranganSubmit: String? = "",
    var submit: String? = "",
    var unix: String? = "",
    var kodeTidakMasuk: String? = ""
) : Serializable
