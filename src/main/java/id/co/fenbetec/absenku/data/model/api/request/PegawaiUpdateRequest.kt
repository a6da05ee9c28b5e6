package id.co.fenbetec.absenku.data.model.api.request

import java.io.Serializable

/**
 * Every field is nullable and defaults to null, so a caller may fill only the fields it changes.
 * Being a data class, equality and copy() cover all fields. Implementing java.io.Serializable lets
 * an instance travel through Java serialization, e.g. an Intent extra.
 */
data class PegawaiUpdateRequest (
        var alamat: String? = null,
        var idPegawai: String? = null,
        var kelamin: String? = null,
        var martialStatus: String? = null,
        var organisasi: String? = null,
        var phoneNumber: String? = null,
        var tanggalLahir: String? = null,
        var tempatLahir: String? = null,
        var urlFoto: String? = null,
        var whatsapp: String? = null,
        var namaPanggilan: String? = null,
        var alamatDomisili: String? = null,
        var agama: String? = null,
        var golonganDarah: String? = null,
        var ijazah: String? = null,
        var noKtp: String? = null,
        var noNpwp: String? = null,
        var noBjpsKesehatan: String? = null,
        var noBjpsKetenagaKerjaan: String? = null,
        var rekDplk: String? = null,
        var bankDplk: String? = null,
        var rekGaji: String? = null,
        var bankGaji: String? = null,
        var noAdmedika: String? = null,
        var pjtk: String? = null
): Serializable
