/*
 * Describes one file by name, path, size and type as read through Gson; each field may be null and
 * defaults to null.
 */
package id.co.fenbetec.absenku.data.model.local

import java.io.Serializable
import com.google.gson.annotations.SerializedName

data class SppdLoadFile (

    @SerializedName("filename")
    val filename: String? = null,
    @SerializedName("path")
    val path: String? = null,
    @SerializedName("size")
    val size: String? = null,
    @SerializedName("type")
    val type: String? = null

) : Serializable
