package id.co.fenbetec.absenku.data.model.local

import id.co.fenbetec.absenku.data.model.other.SinglePickerListAbs
import java.io.Serializable

data class IjazahDto (
        var idIjazah : Long? = null,
        var titleIjazah : String? = null
): SinglePickerListAbs(), Serializable {

    /**
     * An option known by its title only (the personal-data screen's list); its id stays null.
     */
    constructor(titleIjazah: String?) : this(null, titleIjazah)

    /**
     * The level's id (3 = SMA up to 10 = S3 in the education screen's list); null for an option
     * built from its title only.
     */
    override fun getID(): Long? {
        return idIjazah
    }

    /**
     * Supplies titleIjazah as the title SinglePickerListAbs asks for; may return null.
     */
    override fun getTitle(): String? {
        return titleIjazah
    }

}
