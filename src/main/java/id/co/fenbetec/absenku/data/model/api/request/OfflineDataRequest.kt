/*
 * Carries nullable employee, organisation, device and module strings; Serializable lets instances
 * be written with Java serialization.
 */
package id.co.fenbetec.absenku.data.model.api.request

import java.io.Serializable

data class OfflineDataRequest(
	var idPegawai: String? = null,
	var organisasi: String? = null,
	var deviceId: String? = null,
	var modul: String? = null
) : Serializable
