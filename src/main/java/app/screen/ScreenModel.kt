package app.screen

import app.activity.StateUpdater
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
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

    private val visibilityEvents = MutableSharedFlow<Boolean>()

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
}
