/*
 * Carries share data plus a string map of logging values between Android components as a
 * Parcelable. ShareParams.writeToParcel first hands the parcel to Data.writeToParcel for its six
 * fields, then appends the map. Each CREATOR reads fields back in exactly the order they were
 * written, so any field added or reordered must be changed on both the write and read sides
 * together.
 */
package com.meltatec.feature.ably.viewmodel.viewmodel.share

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class ShareParams(
    val data: Data,
    val logging: Map<String, String>
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Data goes first because createFromParcel reads Data before the map from the same parcel
        // position.
        data.writeToParcel(parcel, flags)
        // The map is stored as a count followed by key/value pairs; for example {"a":"1","b":"2"}
        // writes 2, "a", "1", "b", "2".
        parcel.writeInt(logging.size)
        logging.forEach { (key, value) ->
            parcel.writeString(key)
            parcel.writeString(value)
        }
    }

    companion object CREATOR : Parcelable.Creator<ShareParams> {
        override fun createFromParcel(parcel: Parcel): ShareParams {
            val data = Data.createFromParcel(parcel)
            val size = parcel.readInt()
            return ShareParams(
                data,
                LinkedHashMap<String, String>(size).apply {
                    repeat(size) {
                        // Kotlin evaluates arguments left to right, so the key is read before its
                        // value, matching the write order; a null string here throws.
                        put(parcel.readString()!!, parcel.readString()!!)
                    }
                }
            )
        }

        override fun newArray(size: Int): Array<ShareParams?> {
            return arrayOfNulls(size)
        }
    }

    @Keep
    data class Data(
        val type: ShareType,
        val url: String,
        val userName: String,
        val folderTitle: String,
        val instagramStoryImageUrl: String?,
        val userProfileImageUrl: String?
    ) : Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // The enum is stored by constant name, and ShareType.valueOf throws if the name
            // matches no constant.
            parcel.writeString(type.name)
            parcel.writeString(url)
            parcel.writeString(userName)
            parcel.writeString(folderTitle)
            // The two nullable fields are written the same way but read back without !!, so null
            // survives the round trip.
            parcel.writeString(instagramStoryImageUrl)
            parcel.writeString(userProfileImageUrl)
        }

        companion object CREATOR : Parcelable.Creator<Data> {
            override fun createFromParcel(parcel: Parcel): Data {
                return Data(
                    ShareType.valueOf(parcel.readString()!!),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<Data?> {
                return arrayOfNulls(size)
            }
        }
    }

    enum class ShareType {
        FOLDER
    }
}
