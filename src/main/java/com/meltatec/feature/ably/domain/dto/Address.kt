/*
 * Defines an address that can be passed through an Android Parcel. writeToParcel writes the fields
 * in a fixed order, and the private Parcel constructor, reached through CREATOR, reads them back
 * in that same order. Both sides must change together, or values land in the wrong fields.
 */
package com.meltatec.feature.ably.domain.dto

import android.os.Parcel
import android.os.Parcelable

data class Address(
    val sno: Long = 0L,
    val name: String = "",
    val zipcode: String = "",
    val address: String = "",
    val addressDetail: String = "",
    val mobile: String = "",
    val isDefaultAddress: Boolean? = null,
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(sno)
        dest.writeString(name)
        dest.writeString(zipcode)
        dest.writeString(address)
        dest.writeString(addressDetail)
        dest.writeString(mobile)
        // A leading 0/1 marks whether the nullable flag is present
        if (isDefaultAddress == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (isDefaultAddress) 1 else 0)
        }
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        @Suppress("unused")
        val CREATOR = object : Parcelable.Creator<Address> {
            override fun createFromParcel(parcel: Parcel) = Address(parcel)
            override fun newArray(size: Int) = arrayOfNulls<Address>(size)
        }
    }

    /**
     * Reads in write order. The !! on each string throws if a null string was written. For the
     * flag, a marker of 0 gives null, while 1 followed by 1 gives true.
     */
    private constructor(`in`: Parcel) : this(
        `in`.readLong(),
        `in`.readString()!!,
        `in`.readString()!!,
        `in`.readString()!!,
        `in`.readString()!!,
        `in`.readString()!!,
        if (`in`.readInt() == 0) null else `in`.readInt() != 0,
    )
}
