package goodsdetail.ui

import affiliate.viewmodel.AffiliateFloatingUi
import analytics.AnalyticsEvent
import com.meltatec.feature.ably.domain.dto.affiliate.AffiliateGoodsDetail
import kotlinx.coroutines.flow.update

fun AffiliateFloatingUi.clickFloatingButton() {
    val goodsDetail: AffiliateGoodsDetail? = affiliateGoods.flow.value
    // The extra params are empty when the goods detail has not loaded yet.
    host.tracker.sendEvent(
        AnalyticsEvent.CLICK_FLOATING_BUTTON,
        extraParams = goodsDetail?.logging.orEmpty()
    )

    // After logging, clears the clicked flag and collapses the button.
    floatingState.update { it.copy(isClicked = false) }
    updateExpanded(false)
}
