/*
 * Drives a rolling banner carousel: it tracks which banner's top bar the screen should show and
 * reports banner clicks and displays. updateTopBar dispatches a ScreenTopBarAim only when the
 * resolved top bar changes, so repeated page or resume callbacks do not dispatch again. The click
 * and display handlers add a click or display event name to the banner's own logging before
 * tracking. Banner clicks then navigate to the banner's deeplink.
 */
package app.coupon.state2

import analytics.AnalyticsEvent
import app.assembly.BannerType
import app.navigation.NavigationRequest
import com.meltatec.feature.ably.domain.dto.component.body.BannerBody
import com.meltatec.feature.ably.domain.dto.component.item.RollingBanner
import com.meltatec.feature.ably.domain.dto.component.item.ScreenTopBar
import com.meltatec.feature.ably.domain.dto.section.logging.InhouseLoggingAction as AblyOnlyLoggingAction
import com.meltatec.util.entity.logging.LoggableItem
import com.meltatec.util.entity.logging.plus
import uistate.StateFactory
import screen.ScreenContext

class RollingBannerController(
    val banners: List<LoggableItem<RollingBanner>>,
    val bannerBody: BannerBody?,
    private val screenContext: ScreenContext
) {
    /**
     * Remembers the last dispatched top bar so that unchanged values are skipped; only
     * updateTopBar changes it.
     */
    var selectedTopBar: ScreenTopBar? = null
        private set

    val visibilityState = StateFactory.create(false)
    val focusState = StateFactory.create(false)

    // The top bar of the shown banner applies only while isResumed is true
    fun updateTopBar(page: Int, isResumed: Boolean) {
        // A page outside the list, a banner without a top bar, or a paused screen each resolve to
        // null. Null clears the top bar once and is then skipped on later calls.
        val newTopBar = banners.getOrNull(page)?.item?.topBar?.takeIf { isResumed }
        if (selectedTopBar == newTopBar) return
        selectedTopBar = newTopBar
        screenContext.dispatchAim(ScreenTopBarAim(newTopBar))
    }

    fun onBannerClick(type: BannerType, banner: LoggableItem<RollingBanner>) {
        // Banner and Sub have their own events. Every other type, TodayRollingBanner included,
        // logs as a rolling banner list click, and only TodayRollingBanner gets different flags.
        val event = when (type) {
            BannerType.Banner -> AnalyticsEvent.CLICK_BANNER
            BannerType.Sub -> AnalyticsEvent.CLICK_SUB_BANNER
            else -> AnalyticsEvent.CLICK_ROLLING_BANNER_LIST
        }
        screenContext.tracker.trackEventObject(
            event = event,
            flags = if (type == BannerType.TodayRollingBanner) 47 else 39,
            params = banner.logging.analytics,
            ablyOnlyLog = banner.logging.ablyOnlyLog + AblyOnlyLoggingAction.Click.eventName
        )
        screenContext.navigate(NavigationRequest.fromDeeplink(banner.item.deeplink))
    }

    fun onBannerAllClick(deeplink: String?) {
        screenContext.tracker.trackEventObject(AnalyticsEvent.CLICK_BANNER_ALL)
        // The "all" click is always tracked, even when no deeplink is given to navigate to.
        deeplink?.let { screenContext.navigate(NavigationRequest.fromDeeplink(it)) }
    }

    fun onBannerDisplay(banner: LoggableItem<RollingBanner>) {
        screenContext.tracker.trackEventObject(
            event = AnalyticsEvent.VIEW_BANNER,
            params = banner.logging.analytics,
            ablyOnlyLog = banner.logging.ablyOnlyLog + AblyOnlyLoggingAction.Display.eventName
        )
    }
}
