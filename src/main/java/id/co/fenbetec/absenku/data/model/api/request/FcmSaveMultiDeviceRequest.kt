/*
 * Groups seven mutable, nullable string fields, each defaulting to null, so callers can set only
 * the values they have.
 */
package id.co.fenbetec.absenku.data.model.api.request

data class FcmSaveMultiDeviceRequest(

    var bearer: String? = null,

    var deviceId: String? = null,

    var deviceType: String? = null,

    var deviceVersion: String? = null,

    var fcmToken: String? = null,

    var idPegawai: String? = null,

    var login: String? = null
)
