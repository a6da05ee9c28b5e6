/*
 * Carries the parameters of a DetailAbsensi request as mutable nullable strings.
 */
package id.co.fenbetec.absenku.data.model.api.request

import java.io.Serializable

/**
 * The first eight fields default to empty strings, while inOut, url, limit and pageIn default to
 * null.
 */
data class DetailAbsensiRequest(
    var polaAbsensi: String? = "",
    var kodePolaAbsensi: String? = "",
    var tglAktif: String? = "",
    var shiftAktif: String? = "",
    var organisasi: String? = "",
    var idPegawai: String? = "",
    var bulan: String? = "",
    var tahun: String? = "",
    var inOut: String? = null,
    var url: String? = null,
    var limit: String? = null,
    var pageIn: String? = null,
) : Serializable
