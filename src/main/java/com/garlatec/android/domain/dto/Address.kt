/*
 * Holds an address record with a numeric sno and text fields, and makes it Parcelable so it can be
 * passed through a Parcel. writeToParcel and CREATOR have to handle the fields in the same order.
 */
package com.garlatec.android.domain.dto

import android.os.Parcel
import android.os.Parcelable

data class Address (
    val sno: Long = 0,
    val name: String = "",
    val zipcode: String = "",
    val address: String = "",
    val addressDetail: String = "",
    val mobile: String = ""
) : Parcelable {
    override fun describeContents(): Int = 0

    /**
     * A parcel stores no field names, so this write order must match the reads in createFromParcel
     * exactly, or every later value shifts.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(sno)
        out.writeString(name)
        out.writeString(zipcode)
        out.writeString(address)
        out.writeString(addressDetail)
        out.writeString(mobile)
    }

    companion object CREATOR : Parcelable.Creator<Address> {
        override fun createFromParcel(parcel: Parcel): Address {
            // Every string is written non-null, so each !! expects a value; a null string in the
            // parcel throws here.
            return Address(
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<Address?> {
            return arrayOfNulls(size)
        }
    }
}
