/*
 * Serializable holder of six nullable strings.
 */
package id.co.fenbetec.absenku.data.model.api.request

import java.io.Serializable

/**
 * kodeShift, organisasi, shiftKe and tglAktif default to empty strings, while limit and pageIn
 * default to null.
 */
data class JadwalKerjaRequest(
        var kodeShift: String? = "",

        var organisasi: String? = "",

        var shiftKe: String? = "",

        var tglAktif: String? = "",

        var limit: String? = null,

        var pageIn : String? = null

) : Serializable
