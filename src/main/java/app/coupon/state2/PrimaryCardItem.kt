/*
 * Drives a primary card. At construction, when the card has a video, it fetches the shared
 * VideoChildParent state and prefetches the video URL. On display it tracks the display event and,
 * when the analytics map holds a numeric AD_ID, schedules an ad refresh in the background. On
 * click it tracks the click and follows the card's link if there is one.
 */
package app.coupon.state2

import app.ads.AdLoader2
import app.navigation.NavigationRequest
import app.playback.VideoChildParent
import com.meltatec.feature.commerce.domain.dto.component.item.PrimaryCard
import com.meltatec.util.entity.logging.LoggableItem
import kotlinx.coroutines.launch
import screen.ScreenContext
import analytics.AnalyticsEvent
class PrimaryCardItem constructor(
    val loggableItem: LoggableItem<PrimaryCard>,
    val calbeTorRepository: AdLoader2,
    val screenContext: ScreenContext,
    prefetchVideo: (String) -> Unit,
) : PrimaryCardActionListener {
    var displayed: Boolean = false
    var clicked: Boolean = false
    /**
     * The player is looked up only for cards with a video; otherwise it is null, so callers must
     * handle a missing player.
     */
    val videoPlayer: VideoChildParent? = if (getPrimaryCard().video != null) {
        screenContext.screenStateHolder
            .getState(VideoChildParent::class)
    } else {
        null
    }

    /**
     * Runs after the property initializers, so the prefetch callback is called once per item with
     * the video's URL.
     */
    init {
        getPrimaryCard().video?.let { prefetchVideo(it.url) }
    }

    fun getPrimaryCard(): PrimaryCard = loggableItem.item

    override fun logDisplay() {
        screenContext.retainedState.trackEventObjectWithDefaults(
            event = AnalyticsEvent.DISPLAY_PRIMARY_CARD,
            params = loggableItem.logging.analytics,
            ablyOnlyLog = loggableItem.logging.ablyOnlyLog
        )

        val analytics = loggableItem.logging.analytics
        if (analytics != null) {
            // A cast with as? Number accepts any numeric type, so 12.0 becomes 12L. A missing or
            // non-numeric AD_ID yields null, and then no refresh is scheduled.
            val adId = analytics["AD_ID"] as? Number
            if (adId != null) {
                val adIdValue = adId.toLong()
                // CREATIVE_ID is optional; a missing or non-numeric value is passed on as null.
                val creativeId = (analytics["CREATIVE_ID"] as? Number)?.toLong()
                // Launched on the screen's coroutine scope, so logDisplay returns without waiting
                // for the refresh.
                screenContext.launch {
                    // Failures of the ad report are ignored.
                    runCatching { calbeTorRepository.scheduleRefresh(adIdValue, creativeId) }
                }
            }
        }
    }

    override fun onClick() {
        screenContext.retainedState.trackEventObjectWithDefaults(
            event = AnalyticsEvent.CLICK_PRIMARY_CARD,
            params = loggableItem.logging.analytics,
            ablyOnlyLog = loggableItem.logging.ablyOnlyLog
        )

        // A card without a link still records the click but emits no navigation.
        val link = getPrimaryCard().link ?: return
        screenContext.emit(NavigationRequest.DeeplinkFactory.create(link))
    }
}
