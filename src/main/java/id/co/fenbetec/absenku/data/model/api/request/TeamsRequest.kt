/*
 * A Serializable data class of nullable string fields for a teams request.
 */
package id.co.fenbetec.absenku.data.model.api.request

import java.io.Serializable

/**
 * lvl defaults to an empty string, and the other four fields default to null.
 */
data class TeamsRequest(
    var lvl:String?="",
    var organisasi:String? = null,
    var limit:String? = null,
    var page_In:String? = null,
    var pageIn:String? = null
): Serializable
