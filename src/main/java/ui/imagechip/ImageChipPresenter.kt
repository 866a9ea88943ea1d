/*
 * Handles an image chip click by first logging an analytics event and then navigating to the
 * chip's deeplink through the screen context. A Factory builds presenters from an item and its
 * logging data.
 */
package ui.imagechip

import analytics.AnalyticsEvent
import analytics.AnalyticsParam
import com.meltatec.feature.ably.domain.dto.component.item.ImageChipItem
import com.meltatec.util.entity.logging.Logging
import com.meltatec.util.entity.logging.plus
import app.navigation.NavigationRequest
import screen.ScreenContext

class ImageChipPresenter(
    override val item: ImageChipItem,
    private val logging: Logging,
    private val screenContext: ScreenContext,
) : ImageChipAction {
    override fun onClick() {
        // The name param is merged with the logging's analytics params through the imported plus.
        screenContext.tracker.trackEventObjectWithDefaults(
            event = AnalyticsEvent.CLICK_SCROLLABLE_ICON_LIST,
            params = mapOf(AnalyticsParam.NAME.withValue(item.name)) + logging.analytics,
            ablyOnlyLog = logging.ablyOnlyLog,
        )
        screenContext.navigate(NavigationRequest.DeeplinkFactory.fromDeeplink(item.deeplink))
    }

    interface Factory {
        fun create(
            item: ImageChipItem,
            logging: Logging,
        ): ImageChipPresenter
    }
}
