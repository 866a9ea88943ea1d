/*
 * Builds the flat analytics parameter map for a goods detail view. One suspend method reads a
 * stored toggle flag. It then chains the like-count, market, goods and review-count maps, a map of
 * coupon, delivery, review-summary, price and ranking fields, and finally the DOM's tracking and
 * delivery-lead-time params. The preferences, recent-views API and screen context are public so
 * ViewedProductLogger can reach them through this factory; buildParams itself uses only dom and
 * preferences.
 */
package affiliate.viewmodel

import analytics.AnalyticsParam
import com.meltatec.feature.ably.domain.dto.goods.GoodsDetail
import com.meltatec.feature.ably.domain.dto.goods.GoodsDetailCoupon
import com.meltatec.feature.ably.domain.dto.goods.GoodsDetailReviewSummary
import com.meltatec.feature.ably.domain.dto.review.SampleReview
import com.meltatec.feature.ably.viewmodel.state.goodsdetail.dom.GoodsDetailDom
import com.meltatec.feature.commerce.domain.entity.goods.GoodsBasic
import com.meltatec.util.entity.logging.plus
import app.analytics7.toBasicGoodsParams
import app.analytics7.toBasicMarketParams
import app.analytics7.toEvalLabel
import app.analytics7.toLikeCountParams
import app.analytics7.toReviewCountParams
import kotlinx.coroutines.flow.first
import app.repository.TextQueryApi
import screen.ScreenContext
import storage.datastore.DataStorePreferences

class GoodsDetailLogFactory(
    val dom: GoodsDetailDom,
    val preferences: DataStorePreferences,
    val recentViews: TextQueryApi,
    val screen: ScreenContext,
) {
    /**
     * Suspends until the data store gives its first value, so it must be called from a coroutine.
     * Several values can be null: the trophy title when the market has no trophies, and the
     * summary fields when the summary or its list is null. The original price is null when the
     * consumer price is zero or below, and the nudging label is null when priceDescription is
     * null.
     */
    suspend fun buildParams(
        basic: GoodsBasic,
        detail: GoodsDetail,
        coupon: GoodsDetailCoupon,
        summary: GoodsDetailReviewSummary?,
    ): Map<String, Any?> {
        // The discount toggle counts as opened while no value is stored
        val isDiscountToggleOpened =
            preferences.getBoolean("IS_EXPANDED_MAX_DISCOUNT_IN_GOODS_DETAIL").first() ?: true
        // Worked examples: tabs that include tabType "size" give IS_EXIST_SIZE_TAB true. A null
        // categoryRanking gives HAS_CATEGORY_RANK false and GOODS_RANK null.
        // IS_EXIST_DOWNLOADABLE_COUPONS is true whenever coupon.coupon is non-null. The nudging
        // label is a fixed string whatever the description's text. IS_TODAY_FINISHED_COUPON uses a
        // literal key, not an AnalyticsParam constant.
        return toLikeCountParams(detail.goods)
            .plus(toBasicMarketParams(basic.goods))
            .plus(toBasicGoodsParams(basic.goods))
            .plus(toReviewCountParams(detail.goods))
            .plus(
                mapOf(
                    AnalyticsParam.IS_EXIST_USABLE_COUPONS to coupon.isExistUsableCoupons,
                    AnalyticsParam.IS_EXIST_DOWNLOADABLE_COUPONS to (coupon.coupon != null),
                    AnalyticsParam.TROPHY to detail.goods.market.trophies?.takeIf(List<*>::isNotEmpty)?.get(0)?.title,
                    AnalyticsParam.EXPECTED_DELIVERY_DATE_PROBABILITY to detail.goods.sendExpectationInfo?.percentage,
                    AnalyticsParam.SALE_TYPE to basic.goods.saleType,
                    AnalyticsParam.IS_EXIST_SIZE_TAB to detail.tabs.any { tab ->
                        tab.tabType == "size"
                    },
                    AnalyticsParam.IS_SELLER_DELIVERY_LEADTIME to (detail.goods.sendExpectationInfo?.isMarketProvided == true),
                    AnalyticsParam.IS_EXIST_DELAY_CONTENTS to basic.goods.isDelayed,
                    AnalyticsParam.REVIEW_SUMMARY_SNOS to summary?.reviewSummary?.map(SampleReview::sno),
                    AnalyticsParam.FIRST_REVIEW_SUMMARY_EVALUATION to summary?.reviewSummary?.firstOrNull()?.toEvalLabel(),
                    AnalyticsParam.ORIGINAL_PRICE to basic.goods.priceInfo.consumer.takeIf { price -> price > 0L },
                    AnalyticsParam.NUDGING_DESCRIPTION to basic.goods.priceDescription?.let { "쿠폰적용가" },
                    AnalyticsParam.IS_OPENED_DISCOUNTED_TOGGLE to isDiscountToggleOpened,
                    "IS_TODAY_FINISHED_COUPON" to (coupon.couponCtaInfo?.ctaDescription != null),
                    AnalyticsParam.HAS_CATEGORY_RANK to (detail.categoryRanking != null),
                    AnalyticsParam.GOODS_RANK to detail.categoryRanking?.rank
                )
            )
            .plus(dom.trackingParams)
            .plus(dom.getDeliveryLeadTimeParams())
    }
}
