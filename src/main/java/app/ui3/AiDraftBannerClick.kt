/*
 * Handles a tap on the AI share-text banner for the receiver's goods. It logs the click first,
 * then requests navigation to that goods' draft loading webview.
 */
package app.ui3

import com.meltatec.util.entity.logging.plus
import app.main.BannerViewModel
import app.navigation.NavigationRequest
import app.navigation.ResultEvent
import analytics.AnalyticsEvent
import analytics.AnalyticsParam
internal class AiDraftBannerClick(val receiver: BannerViewModel) : () -> Unit {
    override fun invoke() {
        receiver.screenContext.tracker.trackEventObject(
            eventName = AnalyticsEvent.CLICK_SHORT_BANNER,
            params = mapOf(
                AnalyticsParam.BANNER_NAME.pairWith("AI로 공유 문구 작성하기"),
                AnalyticsParam.GOODS_SNO.pairWith(receiver.goodsSno.toString()),
            ) + receiver.logParams
        )
        with(receiver) {
            // The webview URL carries the goods number in its path and turns off the title bar
            // through its query.
            emit(
                NavigationRequest.fromUrl(
                    "shopapp://webview?title_bar=false&url=/affiliate/ai-content-draft/goods/$goodsSno/loading"
                )
            )
            emit(ResultEvent(null))
        }
    }
}
