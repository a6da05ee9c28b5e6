package id.co.fenbetec.absenku.data.model.local

import id.co.fenbetec.absenku.data.model.other.SinglePickerListAbs
import java.io.Serializable

data class IjazahDto (
        var titleIjazah : String? = null
): SinglePickerListAbs(), Serializable {

    /**
     * Supplies titleIjazah as the title SinglePickerListAbs asks for; may return null.
     */
    override fun getTitle(): String? {
        return titleIjazah
    }

}
