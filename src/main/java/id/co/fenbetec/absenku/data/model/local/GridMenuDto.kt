/*
 * Describes one grid menu cell's display data; every field is nullable, and stateNew defaults to
 * 1.
 */
package id.co.fenbetec.absenku.data.model.local

import android.graphics.drawable.Drawable

data class GridMenuDto(
        var image: Int? = null,
        var background: Int? = null,
        var title: String? = null,
        var notifSum: String? = null,
        var icon: Drawable? = null,
        var stateNew : Int? = 1
)
