/*
 * Gathers the fields of a dashboard request as mutable nullable strings that serialize through
 * java.io.Serializable.
 */
package id.co.fenbetec.absenku.data.model.api.request

import java.io.Serializable

/**
 * Every field defaults to an empty string except deviceManufacture, which defaults to null.
 */
data class DashboardRequest(
    var organisasi: String? = "",
    var idPegawai: String? = "",
    var deviceId: String? = "",
    var deviceType: String? = "",
    var deviceVersion: String? = "",
    var deviceManufacture: String? = null,
    var appVersion: String? = ""
) : Serializable
