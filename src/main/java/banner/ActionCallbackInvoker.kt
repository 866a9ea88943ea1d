/*
 * Suspending callback that forwards each call to the receiver's logCarouselDisplay.
 */
package banner

import app.counter.MarketItemList

class ActionCallbackInvoker(private val receiver: MarketItemList) {
    suspend operator fun invoke() {
        receiver.logCarouselDisplay()
    }
}
