/*
 * Has the same fields as TeamsRequest plus search, all nullable strings, in a Serializable data
 * class.
 */
package id.co.fenbetec.absenku.data.model.api.request

import java.io.Serializable

/**
 * lvl defaults to an empty string, and the other five fields, search included, default to null.
 */
data class TeamsV1Request(
    var lvl:String?="",
    var search:String? = null,
    var organisasi:String? = null,
    var limit:String? = null,
    var page_In:String? = null,
    var pageIn:String? = null
): Serializable
