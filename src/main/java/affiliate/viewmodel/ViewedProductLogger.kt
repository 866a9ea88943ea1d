/*
 * Records the viewed-product events for a goods detail screen. run builds the shared parameter map
 * through GoodsDetailLogFactory and adds the caller's Logging analytics. It installs that map as
 * the tracker's default params, then sends a screen view and two commerce events through the
 * factory's screen context. Along the way it calls the factory's recent-views API with the goods
 * number and first cover image. All steps run in order inside one suspend call, so the default
 * params are set before the screen view is tracked.
 */
package affiliate.viewmodel

import analytics.AnalyticsParam
import com.meltatec.feature.ably.domain.dto.goods.GoodsDetail
import com.meltatec.feature.ably.domain.dto.goods.GoodsDetailCoupon
import com.meltatec.feature.ably.domain.dto.goods.GoodsDetailReviewSummary
import com.meltatec.feature.commerce.domain.entity.goods.GoodsBasic
import com.meltatec.util.entity.logging.Logging
import com.meltatec.util.entity.logging.plus
import java.util.Currency
import java.util.Locale

/**
 * Each instance carries one goods snapshot; summary may be null and is passed to buildParams
 * unchanged.
 */
class ViewedProductLogger(
    private val factory: GoodsDetailLogFactory,
    private val basic: GoodsBasic,
    private val detail: GoodsDetail,
    private val coupon: GoodsDetailCoupon,
    private val summary: GoodsDetailReviewSummary?,
    private val logging: Logging,
) {
    suspend fun run() {
        // The caller's analytics are appended after the factory map; when they are null, an empty
        // map is added instead.
        val params = factory.buildParams(basic, detail, coupon, summary) + (logging.analytics ?: emptyMap())
        // The goods' own logging is merged with the detail's, falling back to the detail's alone
        val goodsLogging = basic.goods.logging?.plus(detail.logging) ?: detail.logging

        // Nothing is fetched when the goods has no cover image, and the fetch result is not used.
        basic.goods.coverImages.firstOrNull()?.let {
            // The goods number comes from detail, while the image comes from basic.
            factory.recentViews.fetchText(detail.goods.sno, it)
        }

        // Identity fields for the screen view. Numbers are sent as strings, and the category
        // number and name are null when there is no display category.
        val goodsParams = mapOf(
            AnalyticsParam.GOODS_SNO to basic.goods.sno.toString(),
            AnalyticsParam.GOODS_NAME to basic.goods.name,
            AnalyticsParam.STANDARD_CATEGORY_SNO to basic.goods.standardCategory.sno.toString(),
            AnalyticsParam.STANDARD_CATEGORY_NAME to basic.goods.standardCategory.name,
            AnalyticsParam.CATEGORY_SNO to basic.goods.displayCategory?.sno?.toString(),
            AnalyticsParam.CATEGORY_NAME to basic.goods.displayCategory?.name,
            AnalyticsParam.MARKET_SNO to basic.goods.market.sno.toString(),
            AnalyticsParam.MARKET_NAME to basic.goods.market.name,
        )

        // The merged detail params become the tracker defaults before the screen view below, along
        // with the flag from the caller's Logging.
        factory.screen.tracker.setDefaultParams(params, logging.ablyOnlyLog)
        // The screen name falls back to an empty string when unset. The event map adds
        // goodsLogging's analytics, or nothing when goodsLogging is null; in that case the flag
        // passed is null too.
        factory.screen.tracker.tracker.trackScreenView(
            factory.screen.tracker.tracker.analyticsContext.screenName.orEmpty(),
            47,
            goodsParams + (goodsLogging?.analytics ?: emptyMap()),
            goodsLogging?.ablyOnlyLog,
        )

        // Product-viewed commerce event: the value and the single product's price are both the
        // thumbnail price, the currency is fixed to KRW, and the full detail params are appended
        // to this map.
        factory.screen.retainedState.trackEvent(
            "airbridge.ecommerce.product.viewed",
            64,
            mapOf(
                "airbridge.action" to basic.goods.market.marketVerticalType,
                "airbridge.label" to basic.goods.displayCategory?.name,
                "airbridge.value" to basic.goods.priceInfo.thumbnailPrice,
                "products" to listOf(
                    mapOf(
                        "productID" to basic.goods.sno.toString(),
                        "name" to basic.goods.name,
                        "currency" to "KRW",
                        "price" to basic.goods.priceInfo.thumbnailPrice,
                        "brandID" to basic.goods.market.sno.toString(),
                        "brandName" to basic.goods.market.name,
                    )
                ),
                "currency" to "KRW",
            ) + params,
        )

        // Content-view event: the content id is an array-shaped string holding the goods number,
        // so sno 123 gives ["123"]. The currency entry is the java.util.Currency object for
        // Locale.KOREA, and the detail params are not added here.
        factory.screen.retainedState.trackEvent(
            "fb_mobile_content_view",
            2,
            mapOf(
                "fb_content_type" to "product",
                "fb_content_id" to "[\"${basic.goods.sno}\"]",
                "fb_currency" to Currency.getInstance(Locale.KOREA),
                "_valueToSum" to basic.goods.priceInfo.thumbnailPrice,
            )
        )
    }
}
