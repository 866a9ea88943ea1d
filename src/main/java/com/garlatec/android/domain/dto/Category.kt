/*
 * Holds a category serial number and an optional name, and lets Android pass it between components
 * through Parcel; the default serial number marks the all-categories choice.
 */
package com.garlatec.android.domain.dto

import android.os.Parcel
import android.os.Parcelable

data class Category(
    val sno: Long = ALL_CATEGORY_SNO,
    val name: String? = null
) : Parcelable {
    /**
     * Null for the all-categories entry, so callers can skip the category filter.
     */
    val snoWithoutAll: Long? get() = if (sno == ALL_CATEGORY_SNO) null else sno

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(sno)
        out.writeString(name)
    }

    companion object CREATOR : Parcelable.Creator<Category> {
        override fun createFromParcel(parcel: Parcel): Category = Category(parcel.readLong(), parcel.readString())

        override fun newArray(size: Int): Array<Category?> = arrayOfNulls(size)
    }
}
