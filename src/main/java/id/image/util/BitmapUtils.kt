package id.image.util

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import java.io.File

/**
 * Picture decoding for uploads (the business-trip screens shrink a picked photo before sending it).
 */
object BitmapUtils {

    /**
     * The picture in file, decoded at the largest power-of-two reduction that still covers
     * width x height, so a big camera photo is never loaded whole.
     */
    @JvmStatic
    fun decodeScaledBitmap(file: File, width: Int, height: Int): Bitmap {
        val options = BitmapFactory.Options()
        options.inJustDecodeBounds = true
        // Bounds only: no pixels are decoded, just outWidth and outHeight are filled.
        BitmapFactory.decodeFile(file.absolutePath, options)
        var sampleSize = 1
        // Halves while both sides stay at least the requested size: 4000x3000 asked for 1000x750
        // gives 4, decoding 1000x750.
        while (options.outWidth / (sampleSize * 2) >= width && options.outHeight / (sampleSize * 2) >= height) {
            sampleSize *= 2
        }
        options.inJustDecodeBounds = false
        options.inSampleSize = sampleSize
        return BitmapFactory.decodeFile(file.absolutePath, options)
            ?: throw IllegalArgumentException("Not a picture: " + file.name)
    }
}
