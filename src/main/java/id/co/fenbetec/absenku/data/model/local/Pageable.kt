/*
 * Gson model of paging metadata; every field defaults to zero or false, and a key missing from the
 * JSON keeps that value.
 */
package id.co.fenbetec.absenku.data.model.local

import com.google.gson.annotations.SerializedName

data class Pageable(
    @SerializedName("offset")
    val offset: Int = 0,
    @SerializedName("pageNumber")
    val pageNumber: Int = 0,
    @SerializedName("pageSize")
    val pageSize: Int = 0,
    @SerializedName("paged")
    val paged: Boolean = false,
    @SerializedName("unpaged")
    val unpaged: Boolean = false
)
