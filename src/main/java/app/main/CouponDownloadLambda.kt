/*
 * Downloads one coupon through the view model's use case, then records its sno, logs completion
 * analytics and marks its list row as downloaded. The analytics depend on which context the view
 * model carries: a goods coupon param, a market coupon param, both or neither. Each context that
 * is present yields two COMPLETE_DOWNLOAD_COUPON events, one with coupon, issuer and
 * applicable-type fields and one built from toCouponParams. The row update happens last, and only
 * when the row is still in the list.
 */
package app.main

import com.meltatec.feature.ably.domain.dto.DownloadableCoupon
import com.meltatec.feature.ably.domain.dto.coupon.CouponApplicableType
import com.meltatec.feature.ably.domain.dto.coupon.CouponIssuerType
import app.analytics7.toCouponParams
import app.analytics7.mergeAnalyticsParams
import analytics.AnalyticsEvent
import analytics.AnalyticsParam
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

internal class CouponDownloadLambda(
    private val viewModel: DownloadCouponViewModel,
    private val coupon: DownloadableCoupon,
    private val item: DownloadCouponViewModel.ListItem.DownloadableItem,
) {
    suspend operator fun invoke(coroutineScope: CoroutineScope) {
        // 쿠폰 다운로드
        val syncJob = coroutineScope.async {
            viewModel.downloadCouponUseCase.downloadCoupon(coupon.sno)
        }
        // 다운로드 완료
        syncJob.await()
        viewModel.downloadedSnos += coupon.sno

        // isCartEmpty() is called while each event is built, so the goods and market events each
        // read it separately.
        val couponRepository = viewModel.couponRepository

        // A null goods param skips both goods events; APPLICABLE_TYPE is sent as null whenever
        // CouponApplicableType.fromValue returns null.
        viewModel.goodsCouponParam?.let {
            // 상품 쿠폰 다운로드 완료 이벤트
            viewModel.screenContext.tracker.logEvent(
                AnalyticsEvent.COMPLETE_DOWNLOAD_COUPON,
                44,
                it.analyticsParams.mergeAnalyticsParams() +
                    mapOf(
                        AnalyticsParam.COUPON_SNO.pair(coupon.sno.toString()),
                        AnalyticsParam.COUPON_NAME.pair(coupon.name),
                        AnalyticsParam.ISSUER_TYPE.pair(CouponIssuerType.fromValue(coupon.issuerType).name),
                        AnalyticsParam.APPLICABLE_TYPE.pair(CouponApplicableType.fromValue(coupon.applicableType)?.name),
                        AnalyticsParam.ENABLE_STACKABLE_COUPON.pair(couponRepository.isCartEmpty()),
                        AnalyticsParam.IS_DOWNLOAD_ALL.pair(false),
                        AnalyticsParam.POSITION.pair("BOTTOM_SHEET"),
                    ),
            )
            // 쿠폰 다운로드 완료 이벤트 (쿠폰 관련 파라미터)
            viewModel.screenContext.tracker.logEvent(
                AnalyticsEvent.COMPLETE_DOWNLOAD_COUPON,
                64,
                toCouponParams(coupon) +
                    mapOf(
                        AnalyticsParam.IS_DOWNLOAD_ALL.pair(false),
                    ),
            )
        }

        // Unlike the goods event, the first event here adds the market's sno, name and type
        // instead of merging the param's analyticsParams.
        viewModel.marketCouponParam?.let {
            // 마켓 쿠폰 다운로드 완료 이벤트
            viewModel.screenContext.tracker.logEvent(
                AnalyticsEvent.COMPLETE_DOWNLOAD_COUPON,
                47,
                mapOf(
                    AnalyticsParam.COUPON_SNO.pair(coupon.sno.toString()),
                    AnalyticsParam.COUPON_NAME.pair(coupon.name),
                    AnalyticsParam.ISSUER_TYPE.pair(CouponIssuerType.fromValue(coupon.issuerType).name),
                    AnalyticsParam.APPLICABLE_TYPE.pair(CouponApplicableType.fromValue(coupon.applicableType)?.name),
                    AnalyticsParam.ENABLE_STACKABLE_COUPON.pair(couponRepository.isCartEmpty()),
                    AnalyticsParam.MARKET_SNO.pair(it.marketSno.toString()),
                    AnalyticsParam.MARKET_NAME.pair(it.marketName),
                    AnalyticsParam.MARKET_TYPE.pair(it.marketType),
                    AnalyticsParam.IS_DOWNLOAD_ALL.pair(false),
                ),
            )
            // 마켓 쿠폰 다운로드 완료 이벤트 (쿠폰 관련 파라미터)
            viewModel.screenContext.tracker.logEvent(
                AnalyticsEvent.COMPLETE_DOWNLOAD_COUPON,
                64,
                toCouponParams(coupon) +
                    mapOf(
                        AnalyticsParam.MARKET_SNO.pair(it.marketSno.toString()),
                        AnalyticsParam.MARKET_NAME.pair(it.marketName),
                        AnalyticsParam.MARKET_TYPE.pair(it.marketType),
                        AnalyticsParam.IS_DOWNLOAD_ALL.pair(false),
                    ),
            )
        }

        viewModel.items.let {
            // indexOf compares with equals, so when no row equals the captured item the index is
            // -1 and the list, publish and download button are left untouched.
            val index = it.items.indexOf(item)
            if (index >= 0) {
                // 쿠폰 아이템 업데이트
                it[index] = item.copy(downloaded = true)
                // Called after the assignment, so the published list already holds the row with
                // downloaded = true.
                it.publish()

                viewModel.updateDownloadButton()
            }
        }
    }
}
