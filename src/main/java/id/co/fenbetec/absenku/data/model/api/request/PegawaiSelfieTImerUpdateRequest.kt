/*
 * Wraps one nullable Int, timer, which stays null unless the caller sets it.
 */
package id.co.fenbetec.absenku.data.model.api.request

import java.io.Serializable

data class PegawaiSelfieTImerUpdateRequest(
    var timer: Int? = null
): Serializable
