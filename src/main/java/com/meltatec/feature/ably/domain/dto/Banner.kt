/*
 * Describes a banner with an image, optional link targets and an optional campaign, and makes it
 * parcelable. writeToParcel and the private Parcel constructor walk the fields in the same order,
 * and CREATOR is the entry point for rebuilding.
 */
package com.meltatec.feature.ably.domain.dto

import android.os.Parcel
import android.os.Parcelable

data class Banner(
    val sno: Long = 0L,
    val image: String = "",
    val url: String? = null,
    val deeplink: String? = null,
    val campaignSno: Long? = null,
    val campaignName: String = "",
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(sno)
        dest.writeString(image)
        // url and deeplink are written as possibly-null strings and read back without !!, so a
        // null value survives the round trip.
        dest.writeString(url)
        dest.writeString(deeplink)
        // A leading 0/1 marks whether the nullable campaign number is present
        if (campaignSno == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(campaignSno)
        }
        dest.writeString(campaignName)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        @Suppress("unused")
        val CREATOR = object : Parcelable.Creator<Banner> {
            override fun createFromParcel(parcel: Parcel): Banner = Banner(parcel)
            override fun newArray(size: Int): Array<Banner?> = arrayOfNulls(size)
        }
    }

    /**
     * When the marker is 0, no long is read, so campaignName is read next. When the marker is 1,
     * the long is consumed first, keeping the two sides aligned.
     */
    private constructor(`in`: Parcel) : this(
        sno = `in`.readLong(),
        image = `in`.readString()!!,
        url = `in`.readString(),
        deeplink = `in`.readString(),
        campaignSno = if (`in`.readInt() == 0) null else `in`.readLong(),
        campaignName = `in`.readString()!!,
    )
}
