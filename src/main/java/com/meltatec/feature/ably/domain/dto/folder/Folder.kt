/*
 * Holds a folder's identifier, preview image list and display texts, and makes it Parcelable.
 * Fields are written and read in the same fixed order, so writeToParcel and CREATOR must change
 * together.
 */
package com.meltatec.feature.ably.domain.dto.folder

import android.os.Parcel
import android.os.Parcelable

data class Folder(
    val sno: Long,
    val goodsImages: List<String>,
    val title: String?,
    val countText: String?,
    val coverImage: String?,
) : Parcelable {
    companion object {
        /**
         * Identifier given to the placeholder folder that default() returns.
         */
        private const val DEFAULT_FOLDER = 0L

        fun default(): Folder {
            return Folder(DEFAULT_FOLDER, emptyList(), null, null, null)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<Folder> =
            object : Parcelable.Creator<Folder> {
                override fun createFromParcel(parcel: Parcel) = Folder(
                    sno = parcel.readLong(),
                    goodsImages = parcel.createStringArrayList().orEmpty(),
                    title = parcel.readString(),
                    countText = parcel.readString(),
                    coverImage = parcel.readString(),
                )

                override fun newArray(size: Int): Array<Folder?> {
                    return arrayOfNulls(size)
                }
            }
    }

    /**
     * Evaluated on every read. Only null is checked, so an empty string still counts as a cover
     * image.
     */
    val existCoverImage: Boolean
        get() = coverImage != null

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(sno)
        // Pairs with createStringArrayList on the read side.
        dest.writeStringList(goodsImages)
        dest.writeString(title)
        dest.writeString(countText)
        dest.writeString(coverImage)
    }
}
