/*
 * Holds the product fields that analytics events report, built from a GoodsStandard entity and
 * carried between components through a Parcel. The secondary constructor flattens the nested
 * category, standard category and linked option data into flat nullable fields, and toAnalyticsMap
 * turns them into key/value pairs. writeToParcel and CREATOR must stay in lockstep: every field is
 * written and read in the same order, and each nullable Long is preceded by a 0/1 presence flag.
 */
package app.analytics7

import android.os.Parcel
import android.os.Parcelable
import com.meltatec.feature.commerce.domain.entity.goods.GoodsStandard
import analytics.AnalyticsParam as TrackingParam
class GoodsSummary(
    val sno: Long,
    val name: String,
    val categorySno: Long?,
    val categoryName: String?,
    val standardCategorySno: Long?,
    val standardCategoryName: String?,
    val isNew: Boolean,
    val isAdvertisement: Boolean,
    val deliveryType: String,
    val discountRate: Int,
    val salesPrice: Long?,
) : AnalyticsProvider {
    constructor(goods: GoodsStandard) : this(
        goods.sno,
        goods.name,
        goods.category?.sno,
        goods.category?.name,
        goods.standardCategory?.sno,
        goods.standardCategory?.name,
        goods.isNew,
        goods.isAdvertisement,
        goods.deliveryType,
        goods.discountRate,
        // A non-positive linked option price is reported as missing
        goods.linkedOption?.price?.takeIf { it > 0L },
    )

    /**
     * Identifier fields are sent as strings. A null category or standard category number stays
     * null rather than becoming text, because ?.toString() short-circuits.
     */
    override fun toAnalyticsMap(): Map<String, Any?> = mapOf(
        TrackingParam.GOODS_SNO.toPair(sno.toString()),
        TrackingParam.GOODS_NAME.toPair(name),
        TrackingParam.CATEGORY_SNO.toPair(categorySno?.toString()),
        TrackingParam.CATEGORY_NAME.toPair(categoryName),
        TrackingParam.STANDARD_CATEGORY_SNO.toPair(standardCategorySno?.toString()),
        TrackingParam.STANDARD_CATEGORY_NAME.toPair(standardCategoryName),
        TrackingParam.IS_NEW.toPair(isNew),
        TrackingParam.IS_AD.toPair(isAdvertisement),
        TrackingParam.DELIVERY_TYPE.toPair(deliveryType),
        TrackingParam.DISCOUNT_RATE.toPair(discountRate),
        TrackingParam.SALES_PRICE.toPair(salesPrice),
    )

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GoodsSummary> =
            object : Parcelable.Creator<GoodsSummary> {
                // Reads fields in exactly the order writeToParcel writes them. name and
                // deliveryType are non-null, so the !! throws if the parcel holds a null string in
                // either slot. For salesPrice, a flag of 0 gives null without reading a Long,
                // while a flag of 1 followed by 15000 gives 15000.
                override fun createFromParcel(parcel: Parcel) = GoodsSummary(
                    sno = parcel.readLong(),
                    name = parcel.readString()!!,
                    categorySno = if (parcel.readInt() == 0) null else parcel.readLong(),
                    categoryName = parcel.readString(),
                    standardCategorySno = if (parcel.readInt() == 0) null else parcel.readLong(),
                    standardCategoryName = parcel.readString(),
                    isNew = parcel.readInt() != 0,
                    isAdvertisement = parcel.readInt() != 0,
                    deliveryType = parcel.readString()!!,
                    discountRate = parcel.readInt(),
                    salesPrice = if (parcel.readInt() == 0) null else parcel.readLong(),
                )

                override fun newArray(size: Int): Array<GoodsSummary?> = arrayOfNulls(size)
            }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int): Unit = with(dest) {
        writeLong(sno)
        writeString(name)
        // The flag-then-value pattern keeps null distinct from 0L, which a bare writeLong could
        // not express.
        if (categorySno == null) writeInt(0) else writeInt(1).also { writeLong(categorySno) }
        writeString(categoryName)
        if (standardCategorySno == null) writeInt(0) else writeInt(1).also { writeLong(standardCategorySno) }
        writeString(standardCategoryName)
        // Booleans are stored as 1 or 0 and decoded with != 0, so any nonzero stored value reads
        // back as true.
        writeInt(if (isNew) 1 else 0)
        writeInt(if (isAdvertisement) 1 else 0)
        writeString(deliveryType)
        writeInt(discountRate)
        if (salesPrice == null) writeInt(0) else writeInt(1).also { writeLong(salesPrice) }
    }
}
