package app.main

import com.meltatec.feature.ably.domain.dto.DownloadableCoupon
import com.meltatec.feature.ably.domain.dto.coupon.CouponApplicableType
import com.meltatec.feature.ably.domain.dto.coupon.CouponIssuerType
import app.analytics7.CouponAnalyticsParams
import app.analytics7.mergeAnalyticsParams
import analytics.AnalyticsEvent
import analytics.AnalyticsParam
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

/**
 * Downloads one coupon from the bottom sheet and logs the completion events. It then marks the
 * matching list item as downloaded.
 */
internal class CouponDownloadLambda(
    private val viewModel: DownloadCouponViewModel,
    private val coupon: DownloadableCoupon,
    private val item: DownloadCouponViewModel.ListItem.DownloadableItem,
) {
    suspend operator fun invoke(coroutineScope: CoroutineScope) {
        // 쿠폰 다운로드
        val syncJob = coroutineScope.async {
            viewModel.couponRepository.downloadCoupon(coupon.sno)
        }
        // 다운로드 완료
        syncJob.await()
        // If downloadCoupon throws, await rethrows it. The sno is then not recorded, and no event
        // or list update follows.
        viewModel.downloadedSnos += coupon.sno

        val downloadCouponUseCase = viewModel.downloadCouponUseCase

        // The goods and market params are checked independently. When both are set, four events
        // are logged, two per branch.
        viewModel.goodsCouponParam?.let {
            // 상품 쿠폰 다운로드 완료 이벤트
            viewModel.screenContext.eventLogger.logEvent(
                AnalyticsEvent.COMPLETE_DOWNLOAD_COUPON,
                44,
                mergeAnalyticsParams(it.trackingParams) +
                    mapOf(
                        AnalyticsParam.COUPON_SNO.param(coupon.sno.toString()),
                        AnalyticsParam.COUPON_NAME.param(coupon.name),
                        AnalyticsParam.ISSUER_TYPE.param(CouponIssuerType.fromValue(coupon.issuerType).name),
                        AnalyticsParam.APPLICABLE_TYPE.param(CouponApplicableType.fromValue(coupon.applicableType)?.name),
                        AnalyticsParam.ENABLE_STACKABLE_COUPON.param(downloadCouponUseCase.isCartEmpty()),
                        AnalyticsParam.IS_DOWNLOAD_ALL.param(false),
                        AnalyticsParam.POSITION.param("BOTTOM_SHEET"),
                    ),
            )
            // 쿠폰 다운로드 완료 이벤트 (쿠폰 관련 파라미터)
            viewModel.screenContext.eventLogger.logEvent(
                AnalyticsEvent.COMPLETE_DOWNLOAD_COUPON,
                64,
                CouponAnalyticsParams.toCouponParams(coupon) +
                    mapOf(
                        AnalyticsParam.IS_DOWNLOAD_ALL.param(false),
                    ),
            )
        }

        viewModel.marketCouponParam?.let {
            // 마켓 쿠폰 다운로드 완료 이벤트
            viewModel.screenContext.eventLogger.logEvent(
                AnalyticsEvent.COMPLETE_DOWNLOAD_COUPON,
                47,
                mapOf(
                    AnalyticsParam.COUPON_SNO.param(coupon.sno.toString()),
                    AnalyticsParam.COUPON_NAME.param(coupon.name),
                    AnalyticsParam.ISSUER_TYPE.param(CouponIssuerType.fromValue(coupon.issuerType).name),
                    AnalyticsParam.APPLICABLE_TYPE.param(CouponApplicableType.fromValue(coupon.applicableType)?.name),
                    AnalyticsParam.ENABLE_STACKABLE_COUPON.param(downloadCouponUseCase.isCartEmpty()),
                    AnalyticsParam.MARKET_SNO.param(it.marketSno.toString()),
                    AnalyticsParam.MARKET_NAME.param(it.marketName),
                    AnalyticsParam.MARKET_TYPE.param(it.marketType),
                    AnalyticsParam.IS_DOWNLOAD_ALL.param(false),
                ),
            )
            // 마켓 쿠폰 다운로드 완료 이벤트 (쿠폰 관련 파라미터)
            viewModel.screenContext.eventLogger.logEvent(
                AnalyticsEvent.COMPLETE_DOWNLOAD_COUPON,
                64,
                CouponAnalyticsParams.toCouponParams(coupon) +
                    mapOf(
                        AnalyticsParam.MARKET_SNO.param(it.marketSno.toString()),
                        AnalyticsParam.MARKET_NAME.param(it.marketName),
                        AnalyticsParam.MARKET_TYPE.param(it.marketType),
                        AnalyticsParam.IS_DOWNLOAD_ALL.param(false),
                    ),
            )
        }

        // indexOf matches by equality against the item captured when this lambda was built. If the
        // list no longer holds an equal item, the index is -1 and both the list and the button
        // stay unchanged.
        viewModel.downloadableItems.let {
            val index = it.items.indexOf(item)
            if (index >= 0) {
                // 쿠폰 아이템 업데이트
                it[index] = item.copy(downloaded = true)
                // The item is replaced by a copy at the same index, and then the list is
                // published. The download button is recalculated only when an item actually
                // changed.
                it.publish()

                viewModel.updateDownloadButton()
            }
        }
    }
}
