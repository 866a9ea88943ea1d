/*
 * Carries the mission type, ticket counts, an availability flag and a deeplink between screens as
 * an Android Parcelable. writeToParcel and the nested creator share one field order, missionType
 * first, and the two must stay in step. The companion exposes the creator as the static CREATOR
 * field that the platform looks up.
 */
package app.constants3

import android.os.Parcel
import android.os.Parcelable

data class CompleteExploreMissionParams(
    val ticketCount: Int,
    val missionType: String,
    val todayRewardedTicketCount: Int,
    val hasAvailableMissionsToday: Boolean,
    val deeplink: String,
) : Parcelable {
    class CompleteExploreMissionParamsCreator : Parcelable.Creator<CompleteExploreMissionParams> {
        override fun createFromParcel(parcel: Parcel): CompleteExploreMissionParams =
            with(parcel) {
                // Named arguments are evaluated in the order written here, not in constructor
                // order, so the reads follow the write order. A null string read fails on !!.
                CompleteExploreMissionParams(
                    missionType = readString()!!,
                    ticketCount = readInt(),
                    todayRewardedTicketCount = readInt(),
                    hasAvailableMissionsToday = readInt() != 0,
                    deeplink = readString()!!,
                )
            }

        override fun newArray(size: Int): Array<CompleteExploreMissionParams?> {
            return arrayOfNulls(size)
        }
    }

    // missionType comes first here, unlike the constructor order.
    override fun hashCode(): Int {
        var result = missionType.hashCode()
        result = result * 31 + ticketCount
        result = result * 31 + todayRewardedTicketCount
        result = result * 31 + hasAvailableMissionsToday.hashCode()
        result = result * 31 + deeplink.hashCode()
        return result
    }

    override fun toString(): String =
        "CompleteExploreMissionParams(missionType=$missionType, ticketCount=$ticketCount, " +
            "todayRewardedTicketCount=$todayRewardedTicketCount, " +
            "hasAvailableMissionsToday=$hasAvailableMissionsToday, deeplink=$deeplink)"

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(missionType)
            writeInt(ticketCount)
            writeInt(todayRewardedTicketCount)
            // Booleans travel as 1 or 0, and the reader treats any nonzero int as true.
            writeInt(if (hasAvailableMissionsToday) 1 else 0)
            writeString(deeplink)
        }
    }

    companion object {
        @JvmField
        val CREATOR = CompleteExploreMissionParamsCreator()
    }
}
