/*
 * Backs an empty-state description. It exposes the description as EmptyStateContract's item and,
 * on click, tracks the button's click event if there is one, then navigates to the button's
 * deeplink.
 */
package app.coupon.state2

import app.navigation.NavigationRequest
import com.meltatec.feature.ably.domain.entity.empty.EmptyDescription
import screen.ScreenContext

class EmptyDescriptionItem(
    val emptyDescription: EmptyDescription,
    val screenContext: ScreenContext,
) : EmptyStateContract{

    override val item: EmptyDescription
        get() = emptyDescription

    override fun onItemClick() {
        // Without a button the click is ignored entirely, with no tracking and no navigation.
        val btn = emptyDescription.button ?: return

        // A missing click event name skips only the tracking step; the deeplink is still emitted.
        btn.clickEventName?.let {
            screenContext.retainedState.trackEventWithDefaults(
                event = it,
                params = btn.logging?.analytics,
                ablyOnlyLog = btn.logging?.ablyOnlyLog,
            )
        }
        screenContext.emit(NavigationRequest.DeeplinkFactory.create(btn.deeplink))
    }
}
