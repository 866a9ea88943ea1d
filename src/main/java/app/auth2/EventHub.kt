package app.auth2

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/**
 * Tells the coupon screens which coupon numbers were just downloaded.
 */
class EventHub {
    /**
     * One extra buffer slot lets a single emit pass while a subscriber lags.
     */
    private val eventFlow: MutableSharedFlow<Set<Long>> = MutableSharedFlow(extraBufferCapacity = 1)

    val eventStream: SharedFlow<Set<Long>> = eventFlow.asSharedFlow()

    fun publish(couponSnos: Set<Long>) {
        eventFlow.tryEmit(couponSnos)
    }
}
