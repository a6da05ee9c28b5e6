package id.co.fenbetec.absenku.data.model.local

/*
 * The SPPD models under the names the Kotlin SPPD code reads and builds them by.
 */

/** A location's id (SppdLocationDto's own getter; the picker's getID gives it as a Long). */
val SppdLocationDto.id: Int
    get() = getId()
