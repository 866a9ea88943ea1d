/*
 * Drives a coupon card whose coupon the user can download. It logs displays, requests issuance
 * through the download use case, and publishes the issued flag for the view. The flag starts from
 * the coupon's own issued value; within this class it is only set to true after a download
 * completes.
 */
package app.goods.carousel

import analytics.AnalyticsEvent
import app.auth2.CouponDownloadUseCase2
import app.navigation.DialogRoute
import com.meltatec.feature.commerce.domain.entity.goods.GoodsCarouselInformationCard
import com.meltatec.util.entity.logging.Logging
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import screen.ScreenContext

class IssuableCouponCard @AssistedInject constructor(
    @Assisted override val informationCard: GoodsCarouselInformationCard,
    @Assisted val bodyLogging: Logging,
    val downloadCouponUseCase: CouponDownloadUseCase2,
    val screenContext: ScreenContext
) : CouponCardView.IssuableCouponView {

    /**
     * A card without a coupon starts as not issued.
     */
    val issuedMutableState = MutableStateFlow(informationCard.coupon?.isIssued ?: false)
    override val issuedState = issuedMutableState.asStateFlow()

    override fun onDisplay() {
        screenContext.tracker.logEvent(
            AnalyticsEvent.DISPLAY_COUPON,
            35,
            bodyLogging.analytics,
            bodyLogging.ablyOnlyLog
        )
    }

    override fun downloadCoupon() {
        // Without a coupon there is nothing to download, so no coroutine is started.
        val coupon = informationCard.coupon ?: return

        screenContext.launch {
            // These steps run in order, so if the download throws, the completion log, the toast
            // and the issued flag update are all skipped.
            downloadCouponUseCase.downloadCoupon(coupon.couponSno)
            screenContext.tracker.logEvent(
                AnalyticsEvent.COMPLETE_DOWNLOAD_COUPON,
                47,
                bodyLogging.analytics,
                bodyLogging.ablyOnlyLog
            )
            screenContext.navigate(DialogRoute.ToastEvent(message = "쿠폰이 발급되었습니다"))
            issuedMutableState.value = true
        }
    }

    @AssistedFactory
    interface IssuableCouponFactory {
        fun create(
            informationCard: GoodsCarouselInformationCard,
            bodyLogging: Logging
        ): IssuableCouponCard
    }
}
