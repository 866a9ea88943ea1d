/*
 * Clears the show flag in _dismissedState, logs a short-banner click, then navigates by deeplink
 * to a webview without a title bar that loads the AI content draft page for this goods number.
 */
package goodsdetail.ui

import affiliate.viewmodel.AffiliateAiDraftEntry
import analytics.AnalyticsEvent
import analytics.AnalyticsParam
import kotlinx.coroutines.flow.update
import app.navigation.NavigationRequest

fun AffiliateAiDraftEntry.aiContentDraft() {
    val screen = screenContext
    val id = goodsDetailDom.targetParams.goodsSno

    _dismissedState.update { it.copy(show = false) }

    screen.tracker.sendEvent(
        AnalyticsEvent.CLICK_SHORT_BANNER,
        params = mapOf(AnalyticsParam.BANNER_NAME.withValue("AI로 콘텐츠 초안 만들기"))
    )
    screen.navigate(
        NavigationRequest.fromDeeplink(
            "exampleapp://webview?title_bar=false&url=/affiliate/ai-content-draft/goods/$id/loading"
        )
    )
}
