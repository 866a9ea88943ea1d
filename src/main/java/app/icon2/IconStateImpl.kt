/*
 * Builds an icon's state from an Icon, its logging data and a banner type, with the screen context
 * injected. The constructor fixes a tag string. onDisplayed sends one analytics event. onClicked
 * picks a click event from the banner type, then asks the screen to follow the icon's deeplink.
 */
package app.icon2

import analytics.AnalyticsEvent
import android.net.Uri
import app.assembly.BannerType
import app.navigation.NavigationRequest
import com.meltatec.feature.ably.domain.dto.component.item.Icon
import com.meltatec.util.entity.logging.Logging
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import screen.ScreenContext
import timber.log.Timber

class IconStateImpl @AssistedInject constructor(
    @Assisted override val item: Icon,
    @Assisted private val logging: Logging,
    @Assisted private val viewType: BannerType,
    private val screenContext: ScreenContext,
) : IconState {
    /**
     * The path is the icon name with spaces removed and no escaping. LIST_ID and LIST_INDEX are
     * appended only when present. For example, "New Arrivals" with LIST_ID 12 gives
     * "shortcut/NewArrivals/?LIST_ID=12".
     */
    override val tag = Uri.Builder()
        .encodedPath("shortcut/${item.name.replace(" ", "")}/").apply {
            logging.analytics?.get("LIST_ID")?.let {
                appendQueryParameter("LIST_ID", it.toString())
            }
            logging.analytics?.get("LIST_INDEX")?.let {
                appendQueryParameter("LIST_INDEX", it.toString())
            }
        }
        .build().toString()

    override fun onDisplayed() {
        screenContext.retainedState.trackEventObjectWithDefaults(
            AnalyticsEvent.DISPLAY_SCROLLABLE_ICON,
            params = logging.analytics,
            ablyOnlyLog = logging.ablyOnlyLog,
        )
    }

    /**
     * Any banner type other than the three listed logs an error and returns early, so no event is
     * tracked and no navigation is emitted.
     */
    override fun onClicked() {
        screenContext.retainedState.trackEventObjectWithDefaults(
            when (viewType) {
                BannerType.IMAGE_SCROLLABLE_ICON_LIST -> AnalyticsEvent.CLICK_SCROLLABLE_ICON_LIST
                BannerType.IMAGE_FOUR_ICON_LIST -> AnalyticsEvent.CLICK_FOUR_COL_ICON_LIST
                BannerType.IMAGE_FIVE_ICON_LIST -> AnalyticsEvent.CLICK_FIVE_COL_ICON_LIST
                else -> {
                    Timber.e(IllegalStateException("컴포넌트 타입 에러: $viewType"))
                    return
                }
            },
            params = logging.analytics,
            ablyOnlyLog = logging.ablyOnlyLog,
        )
        // Runs only after the click event has been tracked.
        screenContext.emit(NavigationRequest.DeeplinkFactory.create(item.deeplink))
    }

    @AssistedFactory
    interface StateImplFactory {
        fun create(item: Icon, logging: Logging, viewType: BannerType): IconStateImpl
    }
}
