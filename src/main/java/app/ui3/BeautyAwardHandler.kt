/*
 * Handles a tap on a goods award: logs the beauty-awards click, emits a navigation request built
 * from the award's deeplink, then emits a ResultEvent with null.
 */
package app.ui3

import com.meltatec.feature.ably.domain.entity.GoodsAward
import app.main.GoodsAwardsViewModel
import app.navigation.NavigationRequest
import app.navigation.ResultEvent
import analytics.AnalyticsEvent
class BeautyAwardHandler(private val receiver: GoodsAwardsViewModel) : (GoodsAward) -> Unit {
    override fun invoke(award: GoodsAward) {
        with(receiver) {
            screenContext.tracker.trackEventObjectWithDefaults(AnalyticsEvent.CLICK_BEAUTY_AWARDS)

            emit(NavigationRequest.fromDeeplink(award.deeplink))
            emit(ResultEvent(null))
        }
    }
}
