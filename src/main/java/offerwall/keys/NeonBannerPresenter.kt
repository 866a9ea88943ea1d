/*
 * Handles a neon banner by logging when it is displayed and opening its deeplink on click. It
 * keeps no state and writes no preferences. Both events use the same positional 35, analytics and
 * extras.
 */
package offerwall.keys

import analytics.AnalyticsEvent
import app.navigation.NavigationRequest
import com.meltatec.feature.ably.domain.entity.promotion.NeonBanner
import com.meltatec.util.entity.logging.Logging
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import screen.ScreenContext

class NeonBannerPresenter @AssistedInject constructor(
    @Assisted override val item: NeonBanner,
    @Assisted private val logging: Logging,
    private val screenContext: ScreenContext,
) : NeonBannerItem {
    @AssistedFactory
    interface NeonBannerPresenterFactory {
        fun create(item: NeonBanner, logging: Logging): NeonBannerPresenter
    }

    /**
     * Sends the display event on every call, so each call logs again.
     */
    override fun logDisplay() {
        screenContext.retainedState.trackEventObject(
            AnalyticsEvent.DISPLAY_NEON_SIGN_BOARD,
            35,
            logging.analytics,
            logging.ablyOnlyLog,
        )
    }

    /**
     * With a null deeplink, or a null request, nothing happens: no navigation and no click event.
     * The click event is sent only after navigate, unlike the other presenters.
     */
    override fun onClick() {
        item.deeplink
            ?.let { NavigationRequest.DeeplinkFactory.create(it) }
            ?.let { request: NavigationRequest ->
                screenContext.navigate(request)
                screenContext.retainedState.trackEventObject(
                    AnalyticsEvent.CLICK_NEON_SIGN_BOARD,
                    35,
                    logging.analytics,
                    logging.ablyOnlyLog,
                )
            }
    }
}
