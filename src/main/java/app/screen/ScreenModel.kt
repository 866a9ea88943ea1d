package app.screen

import android.os.Bundle
import app.activity.StateUpdater
import androidx.fragment.app.Fragment
import app.reactnative.bridge.toWritableMap
import app.util2.toMap
import com.garlatec.android.react.ReactNativeBridge
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import screen.ScreenContext
import screen.ScreenViewModel

class ScreenModel(screenContext: ScreenContext) : ScreenViewModel(screenContext) {
    /**
     * No replay or buffer: a request emitted while nothing collects is dropped, and emit waits for
     * every active collector.
     */
    val refreshRequests = MutableSharedFlow<Unit>()

    val refreshes = refreshRequests.asSharedFlow()

    val reloadRequests = MutableSharedFlow<Unit>()

    val reloads = reloadRequests.asSharedFlow()

    val visibilityEvents = MutableSharedFlow<Boolean>()

    private val visibleState = MutableStateFlow(false)

    val visible: StateFlow<Boolean> = visibleState.asStateFlow()

    /**
     * Callbacks run in insertion order; putting an existing key replaces its callback but keeps
     * its place.
     */
    val callbacks = LinkedHashMap<Any, () -> Unit>()

    private val loadingState = MutableStateFlow(false)

    init {
        // Mirror the latest visibility event into the observable state.
        screenContext.launch {
            visibilityEvents.collectLatest {
                visibleState.value = it
            }
        }
    }

    fun requestRefresh() {
        screenContext.launch {
            refreshRequests.emit(Unit)
        }
    }

    fun setLoading(new: Boolean) {
        StateUpdater.update(new, loadingState, null)
    }

    /**
     * Suspends until the init collector takes the value, since this flow has no buffer.
     */
    suspend fun emitVisibility(visibility: Boolean) {
        visibilityEvents.emit(visibility)
    }

    /** Same as [emitVisibility]; the screens' visibility collectors pass their values here. */
    suspend fun setVisibility(visibility: Boolean) = emitVisibility(visibility)

    private val scrolledFromTopState = MutableStateFlow(false)

    /** Whether the screen's content is scrolled away from its top (a React Native page reports it). */
    val scrolledFromTop: StateFlow<Boolean> = scrolledFromTopState.asStateFlow()

    suspend fun updateScrolledFromTop(isScrolledFromTop: Boolean) {
        scrolledFromTopState.emit(isScrolledFromTop)
    }

    /**
     * Deep links handed to this screen as fragment results (request key = the link type's name).
     * One result is buffered; a newer one replaces it while nothing collects.
     */
    private val deepLinkResultEvents = MutableSharedFlow<Pair<String, Bundle>>(
        extraBufferCapacity = 1,
        onBufferOverflow = kotlinx.coroutines.channels.BufferOverflow.DROP_OLDEST,
    )

    val deepLinkResults: SharedFlow<Pair<String, Bundle>> = deepLinkResultEvents.asSharedFlow()

    fun onDeepLinkResult(requestKey: String, result: Bundle) {
        deepLinkResultEvents.tryEmit(requestKey to result)
    }

    /**
     * Until cancelled, each reload request asks the React Native page of [fragment] (a
     * ReactScreenFragment, whose launch options name the page) to send its view event again and
     * reload its ads — the requests the page gets after its effects are bound.
     */
    suspend fun collectRefresh(fragment: Fragment) {
        reloads.collect {
            val launchOptions = fragment.arguments?.getBundle("arg_launch_options")?.toMap() ?: emptyMap()
            ReactNativeBridge.sendEvent("requestViewEvent", launchOptions.toWritableMap())
            ReactNativeBridge.sendEvent("requestAdReload", launchOptions.toWritableMap())
        }
    }
}
