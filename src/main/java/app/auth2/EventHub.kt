package app.auth2

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

class EventHub {
    /**
     * One extra buffer slot lets a single emit pass while a subscriber lags.
     */
    private val eventFlow: MutableSharedFlow<Any> = MutableSharedFlow(extraBufferCapacity = 1)

    val eventStream: SharedFlow<Any> = eventFlow.asSharedFlow()
}
