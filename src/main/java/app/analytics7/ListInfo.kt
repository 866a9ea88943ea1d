/*
 * Holds where a product sits in a list (list id, position and extra params) for analytics
 * reporting and Parcel transport, built from a GoodsStandard entity.
 */
package app.analytics7

import android.os.Parcel
import android.os.Parcelable
import com.meltatec.feature.commerce.domain.entity.goods.GoodsStandard
import analytics.AnalyticsParam as TrackingParam
class ListInfo(
    val listId: String?,
    val listIndex: Int?,
    val listParams: String?,
) : AnalyticsProvider {
    /**
     * listIndex arrives as text and is parsed leniently: "3" becomes 3, while a null, blank or
     * non-numeric value such as "top" becomes null instead of throwing.
     */
    constructor(goods: GoodsStandard) : this(
        goods.listId,
        goods.listIndex?.toIntOrNull(),
        goods.listParams,
    )

    override fun toAnalyticsMap(): Map<String, Any?> = mapOf(
        TrackingParam.LIST_ID.toPair(listId),
        TrackingParam.LIST_INDEX.toPair(listIndex),
        TrackingParam.LIST_PARAMS.toPair(listParams),
    )

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ListInfo> =
            object : Parcelable.Creator<ListInfo> {
                override fun createFromParcel(parcel: Parcel) = ListInfo(
                    listId = parcel.readString(),
                    listIndex = if (parcel.readInt() == 0) null else parcel.readInt(),
                    listParams = parcel.readString(),
                )

                override fun newArray(size: Int): Array<ListInfo?> = arrayOfNulls(size)
            }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int): Unit = with(dest) {
        writeString(listId)
        // The 0/1 flag before the index lets createFromParcel tell a missing index apart from
        // index 0.
        if (listIndex == null) writeInt(0) else writeInt(1).also { writeInt(listIndex) }
        writeString(listParams)
    }
}
