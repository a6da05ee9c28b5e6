/*
 * Holds one record of nullable string fields, nomor_surat through pdf_encode, all defaulting to
 * null, plus a nullable isTenant flag.
 */
package id.co.fenbetec.absenku.data.model.local

import java.io.Serializable

/**
 * Implements Serializable, so every field must stay a serializable type for the object to be
 * written whole.
 */
data class IBCDto(

        var nomor_surat: String? = null,
        var tanggal_surat: String? = null,
        var sifat_surat: String? = null,
        var lampiran: String? =  null,
        var perihal: String? = null,
        var jenis_surat: String? = null,
        var isi_surat: String? = null,
        var kepada: String? = null,
        var tembusan: String? = null,
        var jabatan: String? = null,
        var dari: String? = null,
        var status: String? = null,
        var nip: String? = null,
        var html_encode: String? = null,
        var pdf_encode: String? = null,
        var isTenant: Boolean? = null
): Serializable
