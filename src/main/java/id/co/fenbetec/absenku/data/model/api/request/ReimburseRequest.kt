/*
 * Holds the fields of a reimbursement submission as nullable String properties that default to
 * null, so an empty instance can be created and filled field by field.
 */
package id.co.fenbetec.absenku.data.model.api.request

import java.io.Serializable

/**
 * Implements Serializable, so instances can go through Java object serialization; all eleven
 * fields are Strings, which are themselves serializable.
 */
data class ReimburseRequest(var biaya: String? = null,
                            var diagnosa: String? = null,
                            var idPegawai: String? = null,
                            var nama: String? = null,
                            var noKartu: String? = null,
                            var organisasi: String? = null,
                            var tanggal: String? = null,
                            var urlFile: String? = null,
                            var idPemberitahuan: String? = null,
                            var detail: String? = null,
                            var noKartuPesertaKeluarga: String? = null

) : Serializable
