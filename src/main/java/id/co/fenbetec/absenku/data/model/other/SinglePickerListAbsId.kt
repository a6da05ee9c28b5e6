package id.co.fenbetec.absenku.data.model.other

/**
 * The item's id under the name Kotlin callers read it by (`item.ID`); Kotlin itself names the
 * getter getID() `id`.
 */
val SinglePickerListAbs.ID: Long?
    get() = getID()
