package banner

import app.counter.MarketItemViewModel

/**
 * Suspending wrapper that forwards each call to the view model's refresh (its display logging).
 */
class CarouselCallbackDispatcher(val callback: MarketItemViewModel) {
    suspend operator fun invoke() {
        callback.refresh()
    }
}
