/*
 * Holds one team entry as mutable nullable properties, each with a default, so any subset can be
 * filled in. Being Serializable, instances can go through Java serialization, and equality, copy
 * and toString cover every constructor property.
 */
package id.co.fenbetec.absenku.data.model.local

import java.io.Serializable

data class TeamsDto @JvmOverloads constructor(
    var Id_Pegawai: String? = null,
    var Nama: String? = null,
    var Url_Foto: String? = null,
    var Jabatan: String? = null,
    var WFH_WFO: String? = null,
    var Jam_Masuk: String? = null,
    var Jam_Keluar: String? = null,
    var Lama_Kerja: String? = null,
    var Keterangan: String? = null,

    var tanggal: String? = null,
    var inOut: String? = null,
    var latitude: String? = null,
    var longitude: String? = null,
    var isCheck: Boolean? = false,
    var h_1: String? = null,
    var h_2: String? = null,
    var h: String? = null,
    var h1: String? = null,
    var h2: String? = null,
    var Bidang: String? = null,
    var id: Long? = null,
    var totalPage: String? = null,
    var isLastPage: String? = null,
    var modifiedDate: String? = null,
    var page: Int? = null,

    var checkInLong: Long? = null,
    var checkOutLong: Long? = null,

    var present: String? = null,
) : Serializable
