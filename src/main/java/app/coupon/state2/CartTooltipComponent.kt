/*
 * Handles clicks on the cart tooltip and its close action. A click first closes the tooltip, then
 * logs the click event and navigates to the cart web page. Saving the close time and navigating
 * both run in coroutines in the screen context's scope.
 */
package app.coupon.state2

import analytics.AnalyticsEvent as ClickEventName
import app.coroutine.cartWebIntent
import app.navigation.NavigationRequest
import com.meltatec.feature.ably.domain.dto.cart.CartTooltipMeta
import com.meltatec.util.entity.logging.Logging
import kotlinx.coroutines.launch
import screen.ScreenContext
import storage.datastore.DataStorePreferences as PreferenceProvider

class CartTooltipComponent(
    override val item: CartTooltipMeta,
    private val logging: Logging,
    private val preferenceProvider: PreferenceProvider,
    private val screenContext: ScreenContext,
) : CartTooltipItem {

    override fun onClick() {
        // Because of this call, a click also records the close time, the same as dismissing the
        // tooltip.
        onClose()

        screenContext.retainedState.trackEventObjectWithDefaults(
            event = ClickEventName.CLICK_CART_TOOLTIP,
            params = logging.analytics,
            ablyOnlyLog = logging.ablyOnlyLog,
        )

        screenContext.launch {
            screenContext.navigate(NavigationRequest.cartWebIntent("CART_TOOLTIP"))
        }
    }

    override fun onClose() {
        screenContext.launch {
            preferenceProvider.edit {
                putLong(
                    System.currentTimeMillis(),
                    "TODAY_CART_TOOLTIP_LAST_CLOSED_TIME"
                )
            }
        }
    }
}
