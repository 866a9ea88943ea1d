package state2

import app.channel2.AnalyticsTracker
import app.paging.PagingState
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class ObservableState<T>() : AnalyticsTracker<T> {

    /**
     * ResourceLoader sets this after a successful load, and StateUpdateLambda uses it to choose
     * PaginatingState over InitialLoadingState.
     */
    var loaded = false

    private val events = MutableSharedFlow<Unit>(replay = 1)

    val state = MutableStateFlow<PagingState>(PagingState.IdleState)

    override val listStateFlow: StateFlow<PagingState> = state.asStateFlow()

    var value: T? = null

    override fun track(vararg params: Pair<String, Any>) {
        // The params are ignored. With replay 1, tryEmit does not suspend.
        events.tryEmit(Unit)

    }


}
