/*
 * Carries a category tree node across Android Parcels, with equality and hashing based only on pk,
 * so nodes that differ in name, count or children still compare equal. writeToParcel writes the
 * scalar fields, then a child count, then each child recursively. The private constructor, reached
 * through CREATOR, reads them back in exactly that order, so both sides must change together.
 */
package com.garlatec.android.domain.dto.filter.category

import android.os.Parcel
import android.os.Parcelable

data class FilterCategory(
    val pk: Long,
    val parentPk: Int,
    val name: String,
    val count: Int,
    val subCategoryList: List<FilterCategory>,
) : Parcelable {
    // Categories are identified by pk alone
    override fun equals(other: Any?): Boolean {
        return other is FilterCategory && this.pk == other.pk
    }

    /**
     * Hashes pk alone so equal categories land in the same bucket, matching equals.
     */
    override fun hashCode(): Int {
        return pk.hashCode()
    }

    private constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readInt(),
        mutableListOf<FilterCategory>().apply {
            // The child count written first says how many nested reads follow; zero gives an empty
            // list.
            repeat(parcel.readInt()) {
                add(CREATOR.createFromParcel(parcel))
            }
        },
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(pk)
        parcel.writeInt(parentPk)
        parcel.writeString(name)
        parcel.writeInt(count)
        parcel.writeInt(subCategoryList.size)
        subCategoryList.forEach { it.writeToParcel(parcel, flags) }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FilterCategory> {
        override fun createFromParcel(parcel: Parcel): FilterCategory {
            return FilterCategory(parcel)
        }

        override fun newArray(size: Int): Array<FilterCategory?> {
            return arrayOfNulls(size)
        }
    }
}
