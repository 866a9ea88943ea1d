/*
 * Describes a registered member with one or more channels and an optional latestOrderSno, and
 * makes it Parcelable. Init rejects an empty channel list for every construction path,
 * unparcelling included. writeToParcel and createFromParcel must keep the same field order.
 */
package com.meltatec.feature.auth.domain.dto

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class RegisteredMember(
    val sno: Long,
    val email: String,
    val channels: List<String>,
    val latestOrderSno: Long?
) : Parcelable {

    /**
     * Returns the first channel, which cannot fail because init guarantees at least one.
     */
    @Deprecated(message = "Use channels instead", ReplaceWith("channels"))
    val channel: String
        get() = channels.first()

    /**
     * Wraps a single channel in a one-element list, so channel "web" gives channels ["web"].
     */
    constructor(
        sno: Long,
        email: String,
        channel: String,
        latestOrderSno: Long?
    ) : this(
        sno = sno,
        email = email,
        channels = listOf(channel),
        latestOrderSno = latestOrderSno
    )

    init {
        require(channels.isNotEmpty()) { "channels must not be empty" }
    }

    override fun writeToParcel(dest: Parcel, flag: Int) {
        dest.run {
            writeLong(sno)
            writeString(email)
            writeStringList(channels)
            // A 0 or 1 marker comes before the nullable value so the reader knows whether a long
            // follows.
            if (latestOrderSno == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeLong(latestOrderSno)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RegisteredMember> {
        override fun createFromParcel(parcel: Parcel): RegisteredMember {
            parcel.run {
                return RegisteredMember(
                    sno = readLong(),
                    email = readString()!!,
                    channels = createStringArrayList()!!,
                    latestOrderSno = if (readInt() == 0) null else readLong()
                )
            }
        }

        override fun newArray(size: Int): Array<RegisteredMember?> {
            return arrayOfNulls(size)
        }
    }
}
