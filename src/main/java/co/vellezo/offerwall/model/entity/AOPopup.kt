/*
 * Models popup content as a sealed family of two variants, an image popup and an ad card, that
 * share an id, a landing URL and a priority. Each variant writes itself into an Android Parcel by
 * hand and is rebuilt through its CREATOR, so the write and read sides must keep the same field
 * order.
 */
package co.vellezo.offerwall.model.entity

import android.os.Parcel
import android.os.Parcelable

sealed class AOPopup : Parcelable {
    abstract val id: Int
    abstract val landingUrl: String
    abstract val priority: Float

    data class Image(
        override val id: Int,
        override val landingUrl: String,
        override val priority: Float,
        val popupImage: String,
        val popupImageAlt: String
    ) : AOPopup() {
        override fun describeContents(): Int = 0
        /**
         * Writes the three shared fields first, then the image strings. createFromParcel reads
         * them back in exactly this order, so reordering either side shifts every later value.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
            writeInt(id)
            writeString(landingUrl)
            writeFloat(priority)
            writeString(popupImage)
            writeString(popupImageAlt)
        }

        companion object CREATOR : Parcelable.Creator<Image> {
            override fun createFromParcel(parcel: Parcel) = parcel.run {
                // Each readString is forced non-null with !!, to match the non-null properties, so
                // a null string in the parcel throws here.
                Image(readInt(), readString()!!, readFloat(), readString()!!, readString()!!)
            }

            override fun newArray(size: Int): Array<Image?> = arrayOfNulls(size)
        }
    }

    data class Ad(
        override val id: Int,
        override val landingUrl: String,
        override val priority: Float,
        val buttonText: String,
        val title: String,
        val subtitle: String,
        val thumbImage: String
    ) : AOPopup() {
        override fun describeContents(): Int = 0
        /**
         * Writes the same shared prefix as Image, followed by four strings that createFromParcel
         * reads back in this order.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
            writeInt(id)
            writeString(landingUrl)
            writeFloat(priority)
            writeString(buttonText)
            writeString(title)
            writeString(subtitle)
            writeString(thumbImage)
        }

        companion object CREATOR : Parcelable.Creator<Ad> {
            override fun createFromParcel(parcel: Parcel) = parcel.run {
                Ad(
                    readInt(), readString()!!, readFloat(),
                    readString()!!, readString()!!, readString()!!, readString()!!
                )
            }

            override fun newArray(size: Int): Array<Ad?> = arrayOfNulls(size)
        }
    }
}
