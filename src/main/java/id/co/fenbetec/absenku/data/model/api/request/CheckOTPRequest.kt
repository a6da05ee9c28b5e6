/*
 * Groups six nullable string fields in a Serializable data class; unlike its sibling requests,
 * each field defaults to null rather than an empty string.
 */
package id.co.fenbetec.absenku.data.model.api.request

import java.io.Serializable

data class CheckOTPRequest(
    var usernameBy: String? = null,
    var phone: String? = null,
    var deviceId: String? = null,
    var deviceType: String? = null,
    var deviceVersion: String? = null,
    var appVersion: String? = null
) : Serializable
