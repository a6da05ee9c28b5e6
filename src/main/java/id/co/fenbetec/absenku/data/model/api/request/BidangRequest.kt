/*
 * Carries four nullable string fields, each null by default, serializable through java.io.
 */
package id.co.fenbetec.absenku.data.model.api.request

import java.io.Serializable

data class BidangRequest (

    var lvl: String?=null,
    var limit: String?=null,
    var pageIn: String?=null,
    var search: String?=null,

    ): Serializable
