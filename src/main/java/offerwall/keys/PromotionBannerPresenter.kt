/*
 * Handles a short promotion banner click by logging an event, opening the deeplink, then storing
 * false under a key built from delayMillis. Nothing in this presenter reads that key back. The
 * preference write runs in a launched coroutine after navigation.
 */
package offerwall.keys

import analytics.AnalyticsEvent
import app.navigation.NavigationRequest
import com.meltatec.feature.ably.domain.entity.promotion.PromotionBanner
import com.meltatec.util.entity.logging.Logging
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.launch
import screen.ScreenContext
import storage.datastore.DataStorePreferences

class PromotionBannerPresenter @AssistedInject constructor(
    @Assisted override val item: PromotionBanner,
    @Assisted private val logging: Logging,
    @Assisted private val delayMillis: Long,
    private val preferenceProvider: DataStorePreferences,
    private val screenContext: ScreenContext,
) : PromotionBannerItem {
    @AssistedFactory
    interface PromotionBannerPresenterFactory {
        fun create(item: PromotionBanner, logging: Logging, delayMillis: Long): PromotionBannerPresenter
    }

    override fun onClick() {
        // A null deeplink returns at once, so no event, navigation or write happens.
        val link = item.deeplink ?: return
        screenContext.retainedState.trackEventObject(
            AnalyticsEvent.CLICK_SHORT_BANNER,
            params = logging.analytics,
            extras = logging.ablyOnlyLog,
        )
        screenContext.navigate(NavigationRequest.DeeplinkFactory.create(link))
        screenContext.launch {
            // The key comes from delayMillis rather than an item id; 3000 gives "KEY:3000".
            val key = String.format("KEY:%d", delayMillis)
            preferenceProvider.edit {
                putBoolean(key, false)
            }
        }
    }
}
