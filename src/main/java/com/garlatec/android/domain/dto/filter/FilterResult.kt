/*
 * Carries a set of filter data (a count, two optional categories, lists of options and color
 * options, height and price ranges with optional selected bounds) and lets Android pass it between
 * components as a Parcel. writeToParcel writes every field in constructor parameter order, and
 * CREATOR.createFromParcel reads them back in that same order as positional constructor arguments.
 * The two methods share one byte layout, so a field added, removed or reordered in one must be
 * changed identically in the other and in the constructor.
 */
package com.garlatec.android.domain.dto.filter

import android.os.Parcel
import android.os.Parcelable
import com.garlatec.android.domain.dto.filter.category.FilterCategory

/**
 * Every field has a default, so FilterResult() is valid. totalCount then defaults to -1, the four
 * range bounds to 0, and every nullable field to null.
 */
data class FilterResult(
    val totalCount: Int = -1,
    val mainCategory: FilterCategory? = null,
    val subCategory: FilterCategory? = null,
    val printTags: List<FilterColorOption>? = null,
    val textureTags: List<FilterColorOption>? = null,
    val colors: List<FilterColorOption>? = null,
    val ages: List<FilterOption>? = null,
    val fits: List<FilterOption>? = null,
    val lengths: List<FilterOption>? = null,
    val minHeight: Int = 0,
    val maxHeight: Int = 0,
    val minSelectedHeight: Int? = null,
    val maxSelectedHeight: Int? = null,
    val minPrice: Int = 0,
    val maxPrice: Int = 0,
    val minSelectedPrice: Int? = null,
    val maxSelectedPrice: Int? = null,
    val looks: List<FilterOption>? = null,
    val shapes: List<FilterOption>? = null,
    val details: List<FilterOption>? = null,
    val shoes: List<FilterOption>? = null,
    val items: List<FilterOption>? = null
) : Parcelable {
    /**
     * Returns 0, meaning no special objects such as file descriptors are in the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    // Each nullable value is preceded by a presence flag (0 = null, 1 = present).
    override fun writeToParcel(out: Parcel, flags: Int) {
        // totalCount is non-null, so it is written bare, with no presence flag in front of it.
        out.writeInt(totalCount)
        if (mainCategory == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // The category writes its own fields inline here, so its layout becomes part of this
            // parcel's layout.
            mainCategory.writeToParcel(out, flags)
        }
        if (subCategory == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            subCategory.writeToParcel(out, flags)
        }
        if (printTags == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // A present list is written as flag 1, then its size, then each element in order. For
            // example, colors = [a, b] gives 1, 2, a's fields, b's fields. An empty list gives 1,
            // 0 and reads back as an empty list, not null.
            out.writeInt(printTags.size)
            printTags.forEach { it.writeToParcel(out, flags) }
        }
        if (textureTags == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(textureTags.size)
            textureTags.forEach { it.writeToParcel(out, flags) }
        }
        if (colors == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(colors.size)
            colors.forEach { it.writeToParcel(out, flags) }
        }
        if (ages == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(ages.size)
            ages.forEach { it.writeToParcel(out, flags) }
        }
        if (fits == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(fits.size)
            fits.forEach { it.writeToParcel(out, flags) }
        }
        if (lengths == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(lengths.size)
            lengths.forEach { it.writeToParcel(out, flags) }
        }
        // The four non-null range bounds (heights here, prices below) are written bare, each with
        // no flag.
        out.writeInt(minHeight)
        out.writeInt(maxHeight)
        if (minSelectedHeight == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // Only the flag separates null from a real value, so a selected bound of 0 survives
            // the round trip as 0 rather than becoming null.
            out.writeInt(minSelectedHeight)
        }
        if (maxSelectedHeight == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(maxSelectedHeight)
        }
        out.writeInt(minPrice)
        out.writeInt(maxPrice)
        if (minSelectedPrice == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(minSelectedPrice)
        }
        if (maxSelectedPrice == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(maxSelectedPrice)
        }
        if (looks == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(looks.size)
            looks.forEach { it.writeToParcel(out, flags) }
        }
        if (shapes == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(shapes.size)
            shapes.forEach { it.writeToParcel(out, flags) }
        }
        if (details == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(details.size)
            details.forEach { it.writeToParcel(out, flags) }
        }
        if (shoes == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(shoes.size)
            shoes.forEach { it.writeToParcel(out, flags) }
        }
        // items is the last field written, so createFromParcel must read it last.
        if (items == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(items.size)
            items.forEach { it.writeToParcel(out, flags) }
        }
    }

    /**
     * Named CREATOR so that the Android Parcelable lookup finds it as the static CREATOR field.
     */
    companion object CREATOR : Parcelable.Creator<FilterResult> {
        override fun createFromParcel(parcel: Parcel): FilterResult {
            // Arguments are evaluated left to right, which is what keeps each readInt aligned with
            // the write order. The reader treats any flag other than 0 as present.
            return FilterResult(
                parcel.readInt(),
                if (parcel.readInt() == 0) null else FilterCategory.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else FilterCategory.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else List(parcel.readInt()) {
                    FilterColorOption.CREATOR.createFromParcel(parcel)
                },
                if (parcel.readInt() == 0) null else List(parcel.readInt()) {
                    FilterColorOption.CREATOR.createFromParcel(parcel)
                },
                if (parcel.readInt() == 0) null else List(parcel.readInt()) {
                    FilterColorOption.CREATOR.createFromParcel(parcel)
                },
                if (parcel.readInt() == 0) null else List(parcel.readInt()) {
                    FilterOption.CREATOR.createFromParcel(parcel)
                },
                if (parcel.readInt() == 0) null else List(parcel.readInt()) {
                    FilterOption.CREATOR.createFromParcel(parcel)
                },
                if (parcel.readInt() == 0) null else List(parcel.readInt()) {
                    FilterOption.CREATOR.createFromParcel(parcel)
                },
                parcel.readInt(),
                parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else List(parcel.readInt()) {
                    FilterOption.CREATOR.createFromParcel(parcel)
                },
                if (parcel.readInt() == 0) null else List(parcel.readInt()) {
                    FilterOption.CREATOR.createFromParcel(parcel)
                },
                if (parcel.readInt() == 0) null else List(parcel.readInt()) {
                    FilterOption.CREATOR.createFromParcel(parcel)
                },
                if (parcel.readInt() == 0) null else List(parcel.readInt()) {
                    FilterOption.CREATOR.createFromParcel(parcel)
                },
                if (parcel.readInt() == 0) null else List(parcel.readInt()) {
                    FilterOption.CREATOR.createFromParcel(parcel)
                }
            )
        }

        /**
         * Used by Android to allocate typed arrays when unparceling; the slots start as null.
         */
        override fun newArray(size: Int): Array<FilterResult?> {
            return arrayOfNulls(size)
        }
    }
}
