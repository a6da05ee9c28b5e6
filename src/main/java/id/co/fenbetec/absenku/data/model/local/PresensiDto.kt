/*
 * Carries an employee ID, coordinates, time, in/out and WFH/WFO values, an office ID and related
 * fields, and lets a single-choice picker list it.
 */
package id.co.fenbetec.absenku.data.model.local

import id.co.fenbetec.absenku.data.model.other.SinglePickerListAbs

data class PresensiDto(
    var idPegawai: Long ?= null,
    var radiusPegawai: String ?= null,
    var latitude: String ?= null,
    var longitude: String ?= null,
    var organisasi: String ?= null,
    var waktu: String ?= null,
    var inOut: String ?= null,
    var wfhWfo: String ?= null,
    var kantorId: String ?= null,
    var keterangan: String ?= null,
    var zona: String ?= null,
    var isSync: Boolean ?= false,
    var tanggal: String ?= null,
    var size: String ?= null,
    var height: String ?= null,
    var width: String ?= null
) : SinglePickerListAbs() {
    /**
     * The item ID is the employee ID, so records for the same employee share an ID.
     */
    override fun getID(): Long? {
        return idPegawai
    }

    /**
     * The title is the raw office ID, which is null when it was never set.
     */
    override fun getTitle(): String? {
        return kantorId
    }

}
