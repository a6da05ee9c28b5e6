/*
 * Holds one employee profile as a mutable, Serializable value. It covers identity and contact
 * data, attendance averages and counters, work-pattern and GPS settings, uniform sizes, and tax,
 * insurance and bank numbers, plus lists of office, spouse, kid and vaccine records. Every scalar
 * is a nullable String, so numeric-looking values such as radius or intervalGps must be parsed by
 * readers. Java serialization writes all fields, body properties included.
 */
package id.co.fenbetec.absenku.data.model.local

import java.io.Serializable

/**
 * Since every parameter has a default, Kotlin also emits a no-argument constructor. No
 * serialVersionUID is declared, so adding, removing or retyping a field changes the computed one
 * and older serialized copies fail to load. The list elements must themselves be Serializable, or
 * writing a non-empty list throws NotSerializableException. Mutating a constructor property
 * changes hashCode, so don't alter an instance used as a hash key.
 */
data class ProfileDto (

    var id : String? = null,
    var email : String? = null,
    var organisasi : String? = null,
    var nama : String? = null,
    var lvl : String? = null,
    var nik : String? = null,
    var namaPanggilan : String? = null,
    var jabatan : String? = null,
    var bidang : String? = null,
    var alamat : String? = null,
    var avgCheckin : String? = null,
    var avgCheckout : String? = null,
    var avgWorkingHours : String? = null,
    var days: String? = null,
    var work: String? = null,
    var wfo: String? = null,
    var wfh: String? = null,
    var ins: String? = null,
    var holiday: String? = null,
    var service: String? = null,
    var leave: String? = null,
    var sick: String? = null,
    var permit: String? = null,
    var byLetter: String? = null,
    var truant: String? = null,
    var checkIn: String? = null,
    var checkOut: String? = null,
    var workingHours: String? = null,
    var dateProfile: String? = null,
    var username: String? = null,
    var usernameProfile: String? = null,
    var isWajibGPS: String? = null,
    var radius: String? = null,
    var photo: String? = null,
    var polaAbsensi: String? = null,
    var kodePolaAbsensi: String? = null,
    var tanggalAktif: String? = null,
    var shiftAktif: String? = null,
    var token: String? = null,
    var notification: String? = null,
    var intervalGps: String? = null,
    var phone: String? = null,
    var nationality: String? = null,
    var idKantor: String? = null,
    var namaKantor: String? = null,
    var alamatKantor: String? = null,
    var kelamin: String? = null,
    var whatsapp: String? = null,

    var kantorDto : ArrayList<OfficeDto>? = null,
    var familyDto : ArrayList<SpouseDto>? = null,
    var kidDto : ArrayList<KidDto>? = null,
    var vaksinDto : ArrayList<VaksinDto>? = null,

    // untuk hasilnya uniform
    var firstUniformSize: String? = null,
    var firstUniformType: String? = null,
    var secondUniformSize: String? = null,
    var secondUniformType: String? = null,
    var firstSportShirtSize: String? = null,
    var firstSportShirtType: String? = null,
    var unixUniform: String? = null,
    var isHijab: String? = null,
    var martialStatus: String? = null,
    var TanggalLahir: String? = null,
    var TempatLahir: String? = null,
    var idPegawaiAtasan: String? = null,
    var approval: String? = null,

    var catatanPegawai: String? = null,
    var catatanAtasan: String? = null,
    var unix: String? = null,

    var namaPerusahaan: String? = null,
    var npwp: String? = null,
    var ktp: String? = null,
    var bpjsKesehatan: String? = null,
    var bpjsKetenagakerjaan: String? = null,
    var noRekDPLK: String? = null,
    var bankDPLK: String? = null,
    var noRekPayroll: String? = null,
    var bankPayroll: String? = null,
    var noAdmedika: String? = null,

    var alamatDomisili: String? = null,
    var agama: String? = null,
    var golonganDarah: String? = null,
    var ijazah: String? = null,
    var pjtk: String? = null
): Serializable {

    // Education (the edit-education screen): school, university, major and IPK per level, and the
    // stored diploma file of each level. They stand in the body, not the constructor, so the Java
    // callers' all-argument constructor stays as it is; equals, hashCode and copy() leave them out.
    var sma: String? = null
    // University names run per level from D1 to S3; the senior high school name is kept alone in
    // sma.
    var namaUniversitasD1: String? = null
    var namaUniversitasD2: String? = null
    var namaUniversitasD3: String? = null
    var namaUniversitasD4: String? = null
    var namaUniversitasS1: String? = null
    var namaUniversitasS2: String? = null
    var namaUniversitasS3: String? = null
    // Majors cover SMA plus the seven levels D1 to S3, eight fields in all.
    var jurusanSMA: String? = null
    var jurusanD1: String? = null
    var jurusanD2: String? = null
    var jurusanD3: String? = null
    var jurusanD4: String? = null
    var jurusanS1: String? = null
    var jurusanS2: String? = null
    var jurusanS3: String? = null
    // Grade point fields exist only for D1 to S3, with no SMA counterpart, unlike the name, major
    // and diploma groups.
    var ipkD1: String? = null
    var ipkD2: String? = null
    var ipkD3: String? = null
    var ipkD4: String? = null
    var ipkS1: String? = null
    var ipkS2: String? = null
    var ipkS3: String? = null
    // These per-level diploma fields are separate from the constructor's ijazah property, so
    // writing one leaves the other unchanged.
    var ijazahSMA: String? = null
    var ijazahD1: String? = null
    var ijazahD2: String? = null
    var ijazahD3: String? = null
    var ijazahD4: String? = null
    var ijazahS1: String? = null
    var ijazahS2: String? = null
    var ijazahS3: String? = null
}
