/*
 * A Parcelable filter choice whose identity is its name and value. Count travels with it through
 * parcels but plays no part in equality or hashing.
 */
package com.garlatec.android.domain.dto.filter

import android.os.Parcel
import android.os.Parcelable

data class FilterOption(
    val value: String?,
    val name: String,
    val count: Int
) : Parcelable {

    /**
     * Count is ignored, so FilterOption("S","Small",3) equals FilterOption("S","Small",7), and a
     * HashSet keeps only one of them.
     */
    override fun equals(other: Any?): Boolean {
        return other is FilterOption && (other.name == this.name) && (other.value == this.value)
    }

    // Hashes by value when present, otherwise by name
    override fun hashCode(): Int {
        var hashing: String? = this.value
        // An empty value also falls back to name. Equal options share both name and value, so they
        // always get the same hash.
        if (hashing == null || hashing.isEmpty()) {
            hashing = this.name
        }
        return hashing.hashCode()
    }


    override fun toString(): String = "FilterOption(value=$value, name=$name, count=$count)"

    override fun describeContents(): Int = 0

    /**
     * The field order value, name, count must match the read order in createFromParcel.
     */
    override fun writeToParcel(out: Parcel, i: Int) {
        out.writeString(value)
        out.writeString(name)
        out.writeInt(count)
    }

    companion object CREATOR : Parcelable.Creator<FilterOption> {
        override fun createFromParcel(parcel: Parcel): FilterOption {
            // Reads in the order written above. Value may come back null, while name is asserted
            // non-null.
            return FilterOption(parcel.readString(), parcel.readString()!!, parcel.readInt())
        }

        override fun newArray(size: Int): Array<FilterOption?> {
            return arrayOfNulls(size)
        }
    }
}
