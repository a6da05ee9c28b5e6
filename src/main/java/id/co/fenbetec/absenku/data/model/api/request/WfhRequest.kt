/*
 * Mutable, Java-serializable holder of twelve nullable String fields; bulan, daftarWFH, idPegawai
 * and lvl default to empty strings, the other eight to null.
 */
package id.co.fenbetec.absenku.data.model.api.request

import java.io.Serializable

data class WfhRequest(
	var bulan: String? = "",
	var daftarWFH: String? = "",
	var idPegawai: String? = "",
	var lvl: String? = "",
	var organisasi: String? = null,
	var tahun: String? = null,
	var submit: String? = null,
	var idPegawaiApprover: String? = null,
	var idPemberitahuan: String? = null,
	var limit: String? = null,
	var pageIn: String? = null,
	var unix: String? = null
) : Serializable
