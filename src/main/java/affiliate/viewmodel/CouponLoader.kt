package affiliate.viewmodel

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
}
