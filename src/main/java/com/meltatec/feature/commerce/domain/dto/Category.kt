/*
 * A parcelable category keyed by sno. The default sno, ALL_CATEGORY_SNO (-1), is a sentinel that
 * snoWithoutAll turns into null.
 */
package com.meltatec.feature.commerce.domain.dto

import android.os.Parcel
import android.os.Parcelable

const val ALL_CATEGORY_SNO: Long = -1L

data class Category(
    val sno: Long = ALL_CATEGORY_SNO,
    val name: String? = null,
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Category> = object : Parcelable.Creator<Category> {

            override fun createFromParcel(source: Parcel): Category {
                // Fields are read in the order writeToParcel writes them: the long first, then the
                // nullable string.
                return Category(source.readLong(), source.readString())
            }

            override fun newArray(size: Int): Array<Category?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * For example, Category() gives null and Category(5) gives 5, so callers can leave out the
     * filter for the sentinel.
     */
    val snoWithoutAll: Long? get() = sno.takeIf { it != ALL_CATEGORY_SNO }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(sno)
        dest.writeString(name)
    }
}
