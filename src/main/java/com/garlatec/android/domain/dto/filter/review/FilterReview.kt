/*
 * Holds the selected review filters and moves them through Android Parcels. writeToParcel writes
 * each of the three optional filters as a 0/1 presence flag, followed by the value's own data when
 * present. It then writes the option count and each Long key with its option. The private
 * constructor reads them back in the same order, and equals compares all four properties.
 */
package com.garlatec.android.domain.dto.filter.review

import android.os.Parcel
import android.os.Parcelable
import com.garlatec.android.domain.dto.review.OptionAttributeForReviewFilter
import com.garlatec.android.domain.dto.review.ReviewFilterType

data class FilterReview(
    val selectedSatisfaction: ReviewFilterType? = null,
    val selectedHeight: ReviewFilterType? = null,
    val selectedWeight: ReviewFilterType? = null,
    val selectedOptions: Map<Long, OptionAttributeForReviewFilter> = mapOf(),
) : Parcelable {

    private constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) {
            null
        } else {
            ReviewFilterType.CREATOR.createFromParcel(parcel)
        },
        if (parcel.readInt() == 0) {
            null
        } else {
            ReviewFilterType.CREATOR.createFromParcel(parcel)
        },
        if (parcel.readInt() == 0) {
            null
        } else {
            ReviewFilterType.CREATOR.createFromParcel(parcel)
        },
        (0 until parcel.readInt()).associate {
            Pair(parcel.readLong(), OptionAttributeForReviewFilter.CREATOR.createFromParcel(parcel))
        },
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Writes 0 for absent, or 1 followed by the value, which is the layout the constructor
        // expects.
        selectedSatisfaction.run {
            if (this == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                this.writeToParcel(parcel, flags)
            }
        }
        selectedHeight.run {
            if (this == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                this.writeToParcel(parcel, flags)
            }
        }
        selectedWeight.run {
            if (this == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                this.writeToParcel(parcel, flags)
            }
        }
        // The size goes first so the reader knows how many key/option pairs follow.
        parcel.writeInt(selectedOptions.size)
        selectedOptions.forEach {
            parcel.writeLong(it.key)
            it.value.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FilterReview> {
        override fun createFromParcel(parcel: Parcel): FilterReview {
            return FilterReview(parcel)
        }

        override fun newArray(size: Int): Array<FilterReview?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Identity short-circuits, then each of the four properties is compared in turn; hashCode
     * stays the generated one over the same properties.
     */
    override fun equals(other: Any?): Boolean {
        return when {
            this === other -> true
            other !is FilterReview -> false
            selectedSatisfaction != other.selectedSatisfaction -> false
            selectedHeight != other.selectedHeight -> false
            selectedWeight != other.selectedWeight -> false
            selectedOptions != other.selectedOptions -> false
            else -> true
        }
    }
}
