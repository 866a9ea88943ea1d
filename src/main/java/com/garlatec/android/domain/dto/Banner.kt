/*
 * Models a banner with an image, an optional url and deeplink, and an optional campaign sno, and
 * makes it Parcelable. writeToParcel and createFromParcel must mirror each other field by field,
 * including the int marker that comes before the optional campaign sno.
 */
package com.garlatec.android.domain.dto

import android.os.Parcel
import android.os.Parcelable

data class Banner(
    val sno: Long = 0,
    val image: String = "",
    val url: String? = null,
    val deeplink: String? = null,
    val campaignSno: Long? = null
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(sno)
        out.writeString(image)
        // url and deeplink may be null; writeString accepts null and readString returns it, so
        // they are read back without !!.
        out.writeString(url)
        out.writeString(deeplink)
        // A leading 0/1 marks whether campaignSno is present
        if (campaignSno == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeLong(campaignSno)
        }
    }

    companion object CREATOR : Parcelable.Creator<Banner> {
        override fun createFromParcel(parcel: Parcel): Banner {
            return Banner(
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readLong()
                }
            )
        }

        override fun newArray(size: Int): Array<Banner?> {
            return arrayOfNulls(size)
        }
    }
}
