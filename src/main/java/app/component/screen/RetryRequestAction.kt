package app.component.screen

import app.assembly.ComponentScreenViewModel2

/**
 * Fetches the banner image through the view model.
 */
class RetryRequestAction(
    val receiver: ComponentScreenViewModel2,
) : () -> Unit {
    override fun invoke() {
        // Each call starts another banner fetch; the action keeps no state of its own.
        receiver.fetchBannerImage()
    }
}
