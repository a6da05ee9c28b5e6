/*
 * Holds one image in up to four forms (drawable, byte array, bitmap or photo URL), each optional
 * and null by default.
 */
package id.co.fenbetec.absenku.data.model.local

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import java.io.Serializable

data class ImageDto(

        var ImageDrawable: Drawable? = null,

        var imageArray: ByteArray? = null,

        var bitmap: Bitmap? = null,

        var urlFoto: String? = null

) : Serializable
