package app.coupon.progress2

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow

class CouponFlowHolder {
    val mutableIsExpanded = MutableStateFlow(false)
    val isExpanded = mutableIsExpanded.asStateFlow()
    val mutableIsFirstExposure = MutableStateFlow(false)
    val isFirstExposure = mutableIsFirstExposure.asStateFlow()
    val mutableIsProgressBarHidden = MutableStateFlow(false)
    val isProgressBarHidden = mutableIsProgressBarHidden.asStateFlow()
    val mutableIsLoading = MutableStateFlow(false)
    val isLoading = mutableIsLoading.asStateFlow()
    /** True while the today screen is between resume and pause. */
    val screenActive = MutableStateFlow(false)
    /**
     * Holds one pending event, and a newer one drops the older. tryEmit therefore never fails.
     * With replay 0, events emitted with no collector are lost.
     */
    val eventChannel = MutableSharedFlow<ScrollDirection>(extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    val events: SharedFlow<ScrollDirection> = eventChannel.asSharedFlow()

    /** Reports the today list's scroll direction to the progress bar. */
    fun scrolled(direction: ScrollDirection) {
        eventChannel.tryEmit(direction)
    }
    /**
     * Stays null until a first state is stored.
     */
    val mutableLastState = MutableStateFlow<CouponProgressState?>(null)
    val lastState = mutableLastState.asStateFlow()
    val mutablePreviousState = MutableStateFlow<PreviousState?>(null)
    val previousState = mutablePreviousState.asStateFlow()
    /**
     * The coupon progress banner's settled top in the window (px), null while no banner is placed;
     * the home tab raises its coupon badges above it.
     */
    val mutableProgressRaiseOffset = MutableStateFlow<Float?>(null)
    val progressRaiseOffset = mutableProgressRaiseOffset.asStateFlow()
}
