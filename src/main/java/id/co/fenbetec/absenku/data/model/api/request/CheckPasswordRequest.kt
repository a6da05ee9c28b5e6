/*
 * Holds eight nullable string fields in a Serializable data class, each defaulting to an empty
 * string rather than null.
 */
package id.co.fenbetec.absenku.data.model.api.request

import java.io.Serializable

/**
 * Every property is a var, so copy or direct assignment can change any field after construction.
 */
data class CheckPasswordRequest(
    var username: String? = "",
    var usernameBy: String? = "",
    var email: String? = "",
    var name: String? = "",
    var deviceId: String? = "",
    var deviceType: String? = "",
    var deviceVersion: String? = "",
    var appVersion: String? = ""
) : Serializable
