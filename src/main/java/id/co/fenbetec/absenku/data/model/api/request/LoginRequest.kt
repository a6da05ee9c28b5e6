/*
 * Four mutable, nullable strings defaulting to null; unlike JadwalKerjaRequest, it is not
 * Serializable.
 */
package id.co.fenbetec.absenku.data.model.api.request

data class LoginRequest(

        var email: String? = null,

        var password: String? = null,

        var type: String? = null,

        var fcmKey: String? = null

)
