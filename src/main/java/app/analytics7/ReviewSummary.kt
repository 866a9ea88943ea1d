/*
 * Reports a product's review count and positive review rate as analytics fields and carries both
 * Ints through a Parcel. Both values come from GoodsStandard unchanged, so reviewRating holds
 * whatever positiveReviewRate holds.
 */
package app.analytics7

import android.os.Parcel
import android.os.Parcelable
import com.meltatec.feature.commerce.domain.entity.goods.GoodsStandard
import analytics.AnalyticsParam as TrackingParam
class ReviewSummary(
    val reviewCount: Int,
    val reviewRating: Int,
) : AnalyticsProvider {
    constructor(goods: GoodsStandard) : this(
        goods.totalReviewCount,
        goods.positiveReviewRate,
    )

    override fun toAnalyticsMap(): Map<String, Any?> = mapOf(
        TrackingParam.REVIEW_COUNT.toPair(reviewCount),
        TrackingParam.REVIEW_RATING.toPair(reviewRating),
    )

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ReviewSummary> =
            object : Parcelable.Creator<ReviewSummary> {
                override fun createFromParcel(parcel: Parcel) = ReviewSummary(
                    reviewCount = parcel.readInt(),
                    reviewRating = parcel.readInt(),
                )

                override fun newArray(size: Int): Array<ReviewSummary?> = arrayOfNulls(size)
            }
    }

    override fun describeContents(): Int = 0

    /**
     * The write order must match createFromParcel: count first, then rating. Since both fields are
     * Ints, a mismatch would silently swap the two values instead of failing.
     */
    override fun writeToParcel(dest: Parcel, flags: Int): Unit = with(dest) {
        writeInt(reviewCount)
        writeInt(reviewRating)
    }
}
