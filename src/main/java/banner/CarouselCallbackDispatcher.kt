package banner

import app.counter.MarketItemViewModel

/**
 * Suspending wrapper that forwards each call to the view model's logDisplay.
 */
class CarouselCallbackDispatcher(val callback: MarketItemViewModel) {
    suspend operator fun invoke() {
        callback.logDisplay()
    }
}
