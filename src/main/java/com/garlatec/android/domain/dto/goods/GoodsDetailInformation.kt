/*
 * Groups a goods detail with its optional coupon, review info and sample reviews into one
 * immutable value.
 */
package com.garlatec.android.domain.dto.goods

import com.garlatec.android.domain.dto.DownloadableCoupon
import com.garlatec.android.domain.dto.ExpectedDeliveryDate
import com.garlatec.android.domain.dto.ExpectedDeliveryNearDate
import com.garlatec.android.domain.dto.GoodsDetail
import com.garlatec.android.domain.dto.GoodsReviewInfo
import com.garlatec.android.domain.dto.review.SampleReview

/**
 * Callers must pass goods, coupon, review, recommendMarketFavorite and reviewSummary; the other
 * fields have defaults, such as no expected date, an empty near-date list and false flags.
 */
data class GoodsDetailInformation(
    val goods : GoodsDetail,
    val coupon: DownloadableCoupon?,
    val review: GoodsReviewInfo?,
    val webviewUrl: String = "",
    val recommendMarketFavorite: Boolean,
    val reviewSummary: List<SampleReview>?,
    val sendExpectedDate: ExpectedDeliveryDate? = null,
    val sendExpectedNearDate: List<ExpectedDeliveryNearDate> = emptyList(),
    val isExistUsableCoupons: Boolean = false,
    val isExistSimilarGoods: Boolean = false
)
