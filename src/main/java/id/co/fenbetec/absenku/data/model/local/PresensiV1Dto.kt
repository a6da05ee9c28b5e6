/*
 * Holds one attendance record in mutable nullable fields: photo bytes with height, width and size
 * as strings, inOut, keterangan, date, time, wfhWfo, zona, coordinates with status and accuracy,
 * month and year; isSync starts false.
 */
package id.co.fenbetec.absenku.data.model.local

import id.co.fenbetec.absenku.data.model.other.SinglePickerListAbs

data class PresensiV1Dto(
    var id: Long? = null,
    var file: ByteArray? = null,
    var height: String? = null,
    var width: String? = null,
    var size: String? = null,
    var inOut: String? = null,
    var keterangan: String? = null,
    var tanggal: String? = null,
    var waktu: String? = null,
    var wfhWfo: String? = null,
    var zona: String? = null,
    var latitude: Double? = null,
    var longitude: Double? = null,
    var statusLocation: Int? = null,
    var accuracyLocation: String? = null,
    var month: String? = null,
    var year: String? = null,
    var isSync: Boolean? = false,
): SinglePickerListAbs() {

    /**
     * Picker entries use keterangan as their title, so a record without keterangan has a null
     * title.
     */
    override fun getTitle(): String? = keterangan


}
