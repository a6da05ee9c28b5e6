/*
 * Holds one message record as a mutable, Java-serializable value with nullable fields.
 */
package id.co.fenbetec.absenku.data.model.local

import java.io.Serializable

/**
 * All fields default to null except isHtml, which starts at 2.
 */
data class MessageDto(
    var tglMulai: String? = null,
    var tglSelesai: String? = null,
    var header: String? = null,
    var pesan: String? = null,
    var idPesan: String? = null,
    var insertDate: String? = null,
    var warna: String? = null,
    var tampilkan: String? = null,
    var html: String? = null,
    var isHtml: Int? = 2
) : Serializable
