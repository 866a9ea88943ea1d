package affiliate.viewmodel

import action.ActionStyle
import analytics.AnalyticsEvent
import analytics.AnalyticsParam
import app.analytics7.GoodsLikes
import app.analytics7.GoodsSummary
import app.analytics7.ListInfo
import app.analytics7.MarketInfo
import app.analytics7.ReviewSummary
import app.navigation.DialogEvent
import app.params.GoodsCouponDownloadParams
import com.meltatec.feature.ably.domain.dto.DownloadableCoupon
import com.meltatec.feature.ably.domain.dto.goods.GoodsDetailCoupon
import com.meltatec.feature.ably.viewmodel.state.goodsdetail.dom.GoodsDetailDom
import repository.GoodsDetailRepository
import app.tracing.PerformanceTracer
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import screen.ScreenContext

/**
 * 상품 상세의 쿠폰 정보를 불러와 상태로 보관합니다.
 *
 *  - detailCouponFlow: 상품 상세 페이지 쿠폰 정보
 *  - couponFlow: 다운로드 가능한 쿠폰
 */
class CouponLoader(
    private val goodsDetailDom: GoodsDetailDom,
    private val goodsDetailRepository: GoodsDetailRepository,
    private val screenContext: ScreenContext,
) {
    private val detailCouponFlow = MutableStateFlow<GoodsDetailCoupon?>(null)
    val detailCoupon: StateFlow<GoodsDetailCoupon?> = detailCouponFlow.asStateFlow()

    /**
     * Internal so that CouponUpdater can replace the downloadable coupon outside a load.
     */
    internal val couponFlow = MutableStateFlow<DownloadableCoupon?>(null)
    val coupon: StateFlow<DownloadableCoupon?> = couponFlow.asStateFlow()

    // 쿠폰 정보 로딩
    suspend fun loadCoupon(): GoodsDetailCoupon {
        // If the traced fetch throws, neither flow is updated and the tracker is not finished.
        val coupon = PerformanceTracer.trace("쿠폰", "resource") {
            goodsDetailRepository.getDetailCouponInfo(goodsDetailDom.targetParams.goodsSno)
        }

        // Both flows come from one response, so detailCoupon and coupon agree until CouponUpdater
        // replaces coupon.
        detailCouponFlow.value = coupon
        couponFlow.value = coupon.coupon

        // Finished only after both flows are set, so the tracked time includes publishing the
        // state.
        goodsDetailDom.performanceTracker.finish()

        return coupon
    }

    /**
     * The goods detail's coupon button. Only once both the detail and the standard data are
     * loaded: logs the click (whether usable coupons exist; whether a downloadable coupon is
     * held), then opens the coupon download sheet (ActionStyle.COUPON) for this goods, which reads
     * its parameters under "goods_coupon_download_param". The sheet's result replaces the
     * downloadable coupon (CouponUpdater).
     */
    fun onClickCoupon() {
        val detail = goodsDetailDom.detailFlow.value ?: return
        val standard = goodsDetailDom.standardFlow.value ?: return
        screenContext.tracker.trackEventObjectWithDefaults(
            AnalyticsEvent.CLICK_COUPON_LIST,
            47,
            goodsDetailDom.collectProperties() + mapOf(
                AnalyticsParam.IS_EXIST_USABLE_COUPONS.pairWith(detailCouponFlow.value?.isExistUsableCoupons),
                AnalyticsParam.IS_EXIST_DOWNLOADABLE_COUPONS.pairWith(couponFlow.value != null),
            ),
        )
        // Tracking payloads built from the goods and standard data travel with the download
        // parameters.
        val analytics = setOf(GoodsSummary(standard), ListInfo(standard), MarketInfo(standard), ReviewSummary(standard), GoodsLikes(detail.goods))
        screenContext.navigate(
            DialogEvent.ComponentActionSkinInfo(
                ActionStyle.COUPON,
                mapOf("goods_coupon_download_param" to GoodsCouponDownloadParams(goodsDetailDom.targetParams.goodsSno, analytics, goodsDetailDom.targetParams.couponSno)),
                CouponUpdater(this),
            )
        )
    }
}
