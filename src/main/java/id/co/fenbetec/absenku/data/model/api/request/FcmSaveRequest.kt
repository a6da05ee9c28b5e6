/*
 * Seven nullable string properties defaulting to null, with data-class equals, hashCode, copy and
 * toString based on all of them.
 */
package id.co.fenbetec.absenku.data.model.api.request

data class FcmSaveRequest(

    var fcmToken: String? = null,

    var idPegawai: String? = null,

    var keterangan: String? = null,

    var organisasi: String? = null,

    var tipe: String? = null,

    var token: String? = null,

    var username: String? = null
)
