/*
 * Logs a floating-button click carrying the affiliate goods detail's logging params, or an empty
 * map while that detail is still null, and hides the floating banner.
 */
package goodsdetail.ui

import affiliate.viewmodel.GoodsShareViewModel
import analytics.AnalyticsEvent
import com.meltatec.feature.ably.domain.dto.affiliate.AffiliateGoodsDetail
import kotlinx.coroutines.flow.update

fun GoodsShareViewModel.clickFloatingButton() {
    val goodsDetail: AffiliateGoodsDetail? = affiliateGoodsDetailFlow.value
    screenContext.tracker.sendEvent(
        AnalyticsEvent.CLICK_FLOATING_BUTTON,
        params = goodsDetail?.logging.orEmpty()
    )

    // After logging, the floating button is put away.
    floatingBannerState.update { it.copy(show = false) }
}
