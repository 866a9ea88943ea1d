/*
 * A delivery badge with three optional image slots, each holding a url and a width and height.
 * Slots are written to a Parcel by hand. An int flag comes before each nullable slot or number: 0
 * for null, 1 when the value follows. The slots stay private. The public getters expose a slot
 * only as a validated Image, and return null when any of its fields is unusable.
 */
package com.meltatec.feature.commerce.domain.dto

import android.os.Parcel
import android.os.Parcelable

data class DeliveryBadge(
    private val textCompact: Slot?,
    private val small: Slot?,
    private val smallFill: Slot?,
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DeliveryBadge> = object : Parcelable.Creator<DeliveryBadge> {
            override fun createFromParcel(source: Parcel): DeliveryBadge {
                // The reader checks each flag before reading a slot. The three slots must stay in
                // the same order as in writeToParcel (textCompact, small, smallFill), or later
                // fields are read from the wrong place.
                return DeliveryBadge(
                    if (source.readInt() == 0) {
                        null
                    } else {
                        Slot.CREATOR.createFromParcel(source)
                    },
                    if (source.readInt() == 0) {
                        null
                    } else {
                        Slot.CREATOR.createFromParcel(source)
                    },
                    if (source.readInt() == 0) {
                        null
                    } else {
                        Slot.CREATOR.createFromParcel(source)
                    },
                )
            }

            override fun newArray(size: Int): Array<DeliveryBadge?> {
                return arrayOfNulls(size)
            }
        }
    }

    data class Slot(
        val imageUrl: String?,
        val imageWidth: Double?,
        val imageHeight: Double?,
    ) : Parcelable {
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Slot> = object : Parcelable.Creator<Slot> {
                // The url is read directly because writeString and readString carry null on their
                // own. Each dimension is read as a flag followed by a double only when the flag is
                // non-zero.
                override fun createFromParcel(source: Parcel): Slot {
                    return Slot(
                        source.readString(),
                        if (source.readInt() == 0) {
                            null
                        } else {
                            source.readDouble()
                        },
                        if (source.readInt() == 0) {
                            null
                        } else {
                            source.readDouble()
                        },
                    )
                }

                override fun newArray(size: Int): Array<Slot?> {
                    return arrayOfNulls(size)
                }
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(imageUrl)
            // No double is written after a 0 flag, so the reader must test the flag before calling
            // readDouble.
            if (imageWidth == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeDouble(imageWidth)
            }
            if (imageHeight == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeDouble(imageHeight)
            }
        }

        /**
         * Returns null for an empty url or a width or height that is zero or negative. For
         * example, Slot("u", 24.0, 0.0) gives null, while Slot("u", 24.0, 12.0) gives an Image of
         * 24.0 by 12.0.
         */
        fun toImage(): Image? {
            val url = imageUrl?.takeIf { it.isNotEmpty() } ?: return null
            val width = imageWidth?.takeIf { it > 0.0 } ?: return null
            val height = imageHeight?.takeIf { it > 0.0 } ?: return null
            return Image(url = url, width = width, height = height)
        }
    }

    fun getTextCompactImage(): Image? = textCompact?.toImage()
    fun getSmallImage(): Image? = small?.toImage()
    fun getSmallFillImage(): Image? = smallFill?.toImage()

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The order here mirrors CREATOR.createFromParcel. Each slot writes its own flags and values
     * after its presence flag.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (textCompact == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            textCompact.writeToParcel(dest, flags)
        }
        if (small == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            small.writeToParcel(dest, flags)
        }
        if (smallFill == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            smallFill.writeToParcel(dest, flags)
        }
    }

    /**
     * When built by toImage, url is non-empty and width and height are both positive.
     */
    data class Image(
        val url: String,
        val width: Double,
        val height: Double,
    )
}
