/*
 * Holds nullable string parameters for notifications, such as employee, organisation, search and
 * status; even limit and pageIn are strings, not numbers.
 */
package id.co.fenbetec.absenku.data.model.api.request

import java.io.Serializable

data class NotificationRequest(
	var idPegawai: String? = null,
	var limit: String? = null,
	var pageIn: String? = null,
	var search: String? = null,
	var organisasi: String? = null,
	var nama: String? = null,
	var tipe: String? = null,
	var id : String? = null,
	var status: String? = null
) : Serializable
