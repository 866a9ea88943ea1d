/*
 * Captures a product's selling market for analytics: its number and name, plus the market type's
 * name and number, all taken from the market attached to a GoodsStandard. toAnalyticsMap sends the
 * numeric ids as strings. The Parcel methods write and read the four fields in the same order, so
 * an instance comes back intact after passing through a Parcel.
 */
package app.analytics7

import android.os.Parcel
import android.os.Parcelable
import com.meltatec.feature.commerce.domain.entity.goods.GoodsStandard
import analytics.AnalyticsParam as TrackingParam
class MarketInfo(
    val marketSno: Long,
    val marketName: String?,
    val marketType: String?,
    val marketTypeSno: Long?,
) : AnalyticsProvider {
    /**
     * goods.market is dereferenced without a null check, so only the market type may be absent. A
     * missing type leaves both marketType and marketTypeSno null.
     */
    constructor(goods: GoodsStandard) : this(
        goods.market.sno,
        goods.market.name,
        goods.market.marketType?.name,
        goods.market.marketType?.sno,
    )

    override fun toAnalyticsMap(): Map<String, Any?> = mapOf(
        TrackingParam.MARKET_SNO.toPair(marketSno.toString()),
        TrackingParam.MARKET_NAME.toPair(marketName),
        TrackingParam.MARKET_TYPE.toPair(marketType),
        TrackingParam.MARKET_TYPE_SNO.toPair(marketTypeSno?.toString()),
    )

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MarketInfo> =
            object : Parcelable.Creator<MarketInfo> {
                override fun createFromParcel(parcel: Parcel) = MarketInfo(
                    marketSno = parcel.readLong(),
                    marketName = parcel.readString(),
                    marketType = parcel.readString(),
                    marketTypeSno = if (parcel.readInt() == 0) null else parcel.readLong(),
                )

                override fun newArray(size: Int): Array<MarketInfo?> = arrayOfNulls(size)
            }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int): Unit = with(dest) {
        writeLong(marketSno)
        writeString(marketName)
        writeString(marketType)
        if (marketTypeSno == null) writeInt(0) else writeInt(1).also { writeLong(marketTypeSno) }
    }
}
