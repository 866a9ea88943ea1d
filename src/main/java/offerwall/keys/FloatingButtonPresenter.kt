/*
 * Drives a promotion floating button whose visibility comes from a stored boolean per promotion
 * id. visibilityState reads that flag, treats a missing value as visible, and starts as false
 * until the first stored value arrives, so the button stays hidden while it loads. The flow is
 * shared in the screen context and kept collected for 5 s after the last subscriber leaves.
 * onClick logs, navigates, then stores false under the same key, which makes visibilityState emit
 * false.
 */
package offerwall.keys

import analytics.AnalyticsEvent
import analytics.AnalyticsParam
import app.navigation.NavigationRequest
import com.meltatec.feature.ably.domain.entity.promotion.PromotionFloatingButton
import com.meltatec.util.entity.logging.Logging
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import screen.ScreenContext
import storage.datastore.DataStorePreferences

class FloatingButtonPresenter @AssistedInject constructor(
    @Assisted override val item: PromotionFloatingButton,
    @Assisted private val logging: Logging,
    @Assisted private val promotionId: Long,
    private val preferenceProvider: DataStorePreferences,
    private val screenContext: ScreenContext,
) : PromotionFloatingButtonItem {
    @AssistedFactory
    interface FloatingButtonPresenterFactory {
        fun create(
            item: PromotionFloatingButton,
            logging: Logging,
            promotionId: Long,
        ): FloatingButtonPresenter
    }

    /**
     * For promotionId 42 this is "KEY:42", the same form PromotionBannerPresenter builds from its
     * delayMillis.
     */
    private val preferenceKey by lazy { "KEY:$promotionId" }

    // A missing preference counts as visible.
    override val visibilityState: StateFlow<Boolean> =
        preferenceProvider.getBoolean(preferenceKey)
            .map { it ?: true }
            .stateIn(screenContext, SharingStarted.WhileSubscribed(5_000), false)

    override fun onClick() {
        // On a shared key, entries from logging.analytics replace the index-0 entry, and null
        // analytics adds nothing.
        screenContext.retainedState.trackEventObject(
            AnalyticsEvent.CLICK_FLOATING_BUTTON,
            params = mapOf(AnalyticsParam.BUTTON_INDEX.withValue(0)) +
                (logging.analytics ?: emptyMap()),
            extras = logging.ablyOnlyLog,
        )
        screenContext.navigate(NavigationRequest.DeeplinkFactory.create(item.deeplink))
        // The write is launched, not awaited, so onClick returns before the flag is saved.
        screenContext.launch {
            preferenceProvider.edit {
                putBoolean(preferenceKey, false)
            }
        }
    }
}
