@file:OptIn(kotlinx.coroutines.ExperimentalCoroutinesApi::class)

package state2

import app.channel2.AnalyticsTracker
import app.paging.PagingState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class ObservableState<T : Any>() : AnalyticsTracker<T> {

    /**
     * ResourceLoader sets this after a successful load, and StateUpdateLambda uses it to choose
     * PaginatingState over InitialLoadingState.
     */
    var loaded = false

    private val events = MutableSharedFlow<Unit>(replay = 1)

    val state = MutableStateFlow<PagingState>(PagingState.IdleState)

    val stateFlow: StateFlow<PagingState> = state.asStateFlow()

    override fun getEvents(): StateFlow<PagingState> = stateFlow

    /**
     * Each track() call asks for a load: StateUpdateLambda decides whether it is an initial load or
     * the next page (and drops it while one is running), then ResourceLoader runs [action] with the
     * current value and emits whether the end was reached.
     */
    @Suppress("UNCHECKED_CAST")
    fun sourceFlow(action: suspend (T?) -> Boolean): Flow<Boolean> =
        events.flatMapConcat { StateUpdateLambda(this as ObservableState<Any>).build() }
            .flatMapConcat { ResourceLoader(this as ObservableState<Any>, action as suspend (Any?) -> Boolean).load(it) }

    var value: T? = null

    override fun track(vararg params: Pair<String, Any>) {
        // The params are ignored. With replay 1, tryEmit does not suspend.
        events.tryEmit(Unit)

    }


}
