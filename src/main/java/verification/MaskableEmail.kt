/*
 * Holds an email address with an optional verified phone and a masking flag, and parcels all three
 * in declaration order. It splits the address into localPart and domain once, at construction.
 */
package verification

import android.os.Parcel
import android.os.Parcelable

data class MaskableEmail(
    val value: String,
    val verifiedPhone: String? = null,
    val isMasked: Boolean = true,
) : Parcelable {
    class MaskableEmailCreator : Parcelable.Creator<MaskableEmail> {
        override fun createFromParcel(parcel: Parcel) =
            with(parcel) {
                MaskableEmail(
                    value = readString()!!,
                    verifiedPhone = readString(),
                    isMasked = readInt() != 0,
                )
            }

        override fun newArray(size: Int): Array<MaskableEmail?> = arrayOfNulls(size)
    }

    val localPart: String
    val domain: String

    init {
        // Splits at the first "@" only, so "a@b@c" gives localPart "a" and domain "b@c". With no
        // "@" the list has one element, and it[1] throws during construction, parcel reads
        // included.
        value.split("@", limit = 2).let {
            localPart = it[0]
            domain = it[1]
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(value)
            writeString(verifiedPhone)
            writeInt(if (isMasked) 1 else 0)
        }
    }

    companion object {
        @JvmField
        val CREATOR = MaskableEmailCreator()
    }
}
