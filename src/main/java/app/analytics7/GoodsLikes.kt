/*
 * Carries a product's like count so it can be sent as an analytics field and passed through a
 * Parcel. The secondary constructor reads the count from the goods detail score.
 */
package app.analytics7

import android.os.Parcel
import android.os.Parcelable
import com.meltatec.feature.ably.domain.dto.goods.GoodsDetail
import analytics.AnalyticsParam as TrackingParam
class GoodsLikes(
    val likesCount: Int,
) : AnalyticsProvider {
    constructor(goodsDetail: GoodsDetail.Goods) : this(
        goodsDetail.score.likesCount,
    )

    override fun toAnalyticsMap(): Map<String, Any?> = mapOf(
        TrackingParam.LIKE_COUNT.toPair(likesCount),
    )

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GoodsLikes> =
            object : Parcelable.Creator<GoodsLikes> {
                override fun createFromParcel(parcel: Parcel) = GoodsLikes(
                    likesCount = parcel.readInt()
                )

                override fun newArray(size: Int): Array<GoodsLikes?> = arrayOfNulls(size)
            }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int): Unit = with(dest) {
        // This single writeInt pairs with the single readInt in createFromParcel, so any new field
        // must be added to both in the same order.
        writeInt(likesCount)
    }
}
