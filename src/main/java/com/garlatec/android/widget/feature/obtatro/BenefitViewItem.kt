/*
 * Holds one benefit for the widget to show, and can travel either through kotlinx serialization or
 * through an Android Parcel. writeToParcel writes the six fields in a fixed order and CREATOR
 * reads them back in that same order. equals, hashCode and toString all cover every field, so two
 * items with the same values compare equal.
 */
package com.garlatec.android.widget.feature.obtatro

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
class BenefitViewItem(
    val sno: Long,
    val code: String,
    val title: String,
    val description: String,
    val iconAbsolutePath: String?,
    val deeplink: String,
) : Parcelable {
    override fun describeContents(): Int = 0

    /**
     * The write order here must match the read order in createFromParcel; swapping two strings
     * would put values into the wrong fields without any error.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(sno)
        dest.writeString(code)
        dest.writeString(title)
        dest.writeString(description)
        // Only the icon path may be null; the reader below reads it without a null check for the
        // same reason.
        dest.writeString(iconAbsolutePath)
        dest.writeString(deeplink)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BenefitViewItem) return false
        if (sno != other.sno) return false
        if (code != other.code) return false
        if (title != other.title) return false
        if (description != other.description) return false
        if (iconAbsolutePath != other.iconAbsolutePath) return false
        if (deeplink != other.deeplink) return false
        return true
    }

    override fun hashCode(): Int {
        var result = sno.hashCode()
        result = 31 * result + code.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + description.hashCode()
        // A null icon path adds 0, which matches equals treating two null paths as equal.
        result = 31 * result + (iconAbsolutePath?.hashCode() ?: 0)
        result = 31 * result + deeplink.hashCode()
        return result
    }

    override fun toString(): String =
        "BenefitViewItem(" +
            "sno=$sno, " +
            "code=$code, " +
            "title=$title, " +
            "description=$description, " +
            "iconAbsolutePath=$iconAbsolutePath, " +
            "deeplink=$deeplink" +
            ")"

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<BenefitViewItem> {
            override fun createFromParcel(parcel: Parcel): BenefitViewItem {
                return BenefitViewItem(
                    sno = parcel.readLong(),
                    code = parcel.readString()!!,
                    title = parcel.readString()!!,
                    description = parcel.readString()!!,
                    iconAbsolutePath = parcel.readString(),
                    deeplink = parcel.readString()!!,
                )
            }

            override fun newArray(size: Int): Array<BenefitViewItem?> = arrayOfNulls(size)
        }
    }
}
