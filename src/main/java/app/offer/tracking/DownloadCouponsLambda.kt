/*
 * Downloads a batch of coupons in one bulk call and reports the outcome. The coupons' sno values
 * go to the use case first. Only after it returns does the code send one completion analytics
 * event per coupon and emit a success toast. A ResponseKnownException skips both and emits a
 * failure toast instead; other exceptions propagate.
 */
package app.offer.tracking

import analytics.AnalyticsEvent
import com.meltatec.util.entity.logging.LoggableItem
import com.garlatec.android.util.exception.ResponseKnownException
import com.meltatec.feature.ably.domain.dto.option.OptionCouponInfo
import com.garlatec.android.R
import app.navigation.DialogRoute

class DownloadCouponsLambda(
    private val viewModel: CouponDownloadViewModel,
    private val coupons: List<LoggableItem<OptionCouponInfo>>,
) {
    suspend operator fun invoke() {
        try {
            // Turning the sno values into a set drops duplicates, so the bulk call receives each
            // coupon number once.
            viewModel.downloadCouponBulkUseCase.downloadCoupons(coupons.map { it.item.sno }
                .toSet())
            coupons.forEach {
                viewModel.screenContext.logger.sendEvent(
                    AnalyticsEvent.COMPLETE_DOWNLOAD_COUPON,
                    47,
                    it.logging.analytics,
                    it.logging.ablyOnlyLog,
                )
            }
            DialogRoute.ToastEvent(messageResId = R.string.downloaded_coupon).run {
                viewModel.screenContext.emit(this)
            }
        } catch (e: ResponseKnownException) {
            DialogRoute.ToastEvent(
                message = e.detail?.message,
                messageResId = R.string.fail_to_get_coupon,
            ).run {
                viewModel.screenContext.emit(this)
            }
        }
    }
}
