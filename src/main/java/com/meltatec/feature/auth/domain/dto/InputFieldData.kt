/*
 * Records whether each of four profile fields (birthdate, gender, email, phone number) already
 * exists, and makes the record Parcelable so it can travel in Android bundles and intents.
 */
package com.meltatec.feature.auth.domain.dto

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class InputFieldData(
    val isBirthdateExists: Boolean,
    val isGenderExists: Boolean,
    val isEmailExists: Boolean,
    val isPhoneNumberExists: Boolean
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Each flag is written as an int, 1 for true and 0 for false, in a fixed order that
     * createFromParcel must read back in the same order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeInt(if (isBirthdateExists) 1 else 0)
            writeInt(if (isGenderExists) 1 else 0)
            writeInt(if (isEmailExists) 1 else 0)
            writeInt(if (isPhoneNumberExists) 1 else 0)
        }
    }

    companion object CREATOR : Parcelable.Creator<InputFieldData> {
        /**
         * Reads the four ints in write order, and any non-zero value becomes true.
         */
        override fun createFromParcel(parcel: Parcel): InputFieldData {
            return InputFieldData(
                isBirthdateExists = (parcel.readInt() != 0),
                isGenderExists = (parcel.readInt() != 0),
                isEmailExists = (parcel.readInt() != 0),
                isPhoneNumberExists = (parcel.readInt() != 0)
            )
        }

        override fun newArray(size: Int): Array<InputFieldData?> {
            return arrayOfNulls(size)
        }
    }
}
