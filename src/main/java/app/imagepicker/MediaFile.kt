/*
 * Pairs a content Uri with its File so that both can be passed through a Parcel between Android
 * components.
 */
package app.imagepicker

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import java.io.File

data class MediaFile(val uri: Uri, val file: File) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(uri, flags)
        parcel.writeSerializable(file)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MediaFile> {
        override fun createFromParcel(parcel: Parcel): MediaFile {
            // Values are read back in the order they were written, Uri first and then File. A null
            // Uri throws on the non-null assertion.
            return MediaFile(
                parcel.readParcelable(Uri::class.java.classLoader)!!,
                parcel.readSerializable() as File
            )
        }

        override fun newArray(size: Int): Array<MediaFile?> {
            return arrayOfNulls(size)
        }
    }
}
