/*
 * Internal click callback that sends the timer header's screen to a navigation request built from
 * the header item's deeplink.
 */
package app.ui.actions2

import app.headertoggle.OverlineTimerHeader
import app.navigation.NavigationRequest

internal class OpenDeeplink(val navigator: OverlineTimerHeader) : () -> Unit {
    override fun invoke() {
        navigator.screenContext.navigate(
            NavigationRequest.DeeplinkFactory.create(navigator.item.deeplink)
        )
    }
}
