package app.relatedevent

import app.coupon.state2.ClickableItem

/**
 * Suspend callback that dispatches to the provided
 * [ClickableItem]'s onDisplay function.
 */
class InvokeHandlerLambda(
    private val handler: ClickableItem
) : suspend () -> Unit {
    /**
     * Calls the handler's onDisplay each time this callback is invoked.
     */
    override suspend fun invoke() {
        handler.onDisplay()
    }
}
