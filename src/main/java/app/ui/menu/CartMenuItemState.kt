/*
 * Cart button of the navigation bar. Each click logs CLICK_CART, then opens the item's deeplink
 * or, when there is none, the cart web intent tagged "CARTICON". MenuState creates instances
 * through CartMenuItemStateFactory for CART items.
 */
package app.ui.menu

import analytics.AnalyticsEvent
import app.coroutine.cartWebIntent
import app.navigation.NavigationRequest
import com.meltatec.feature.ably.domain.dto.component.meta.NavigationBarItem
import kotlinx.coroutines.launch
import screen.ScreenContext

class CartMenuItemState(
    private val item: NavigationBarItem,
    private val screenContext: ScreenContext
) : CartMenu {

    override fun onClick() {
        // Logging happens before navigation on every click, whether or not a deeplink exists.
        screenContext.retainedState.trackEventObjectWithDefaults(AnalyticsEvent.CLICK_CART)

        val deeplink = item.deeplink
        if (deeplink != null) {
            val intent = NavigationRequest.create(deeplink)
            screenContext.dispatchAim(intent)
        } else {
            // 딥링크가 없는 경우 기본 장바구니 인텐트로 이동
            screenContext.launch {
                screenContext.dispatchAim(NavigationRequest.cartWebIntent("CARTICON"))
            }
        }
    }

    interface CartMenuItemStateFactory {
        fun create(item: NavigationBarItem): CartMenuItemState
    }
}
