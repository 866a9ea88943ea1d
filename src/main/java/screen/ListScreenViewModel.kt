/*
 * Base view model for paged list screens; it keeps the loaded items, a paging state holder and the
 * job that runs the current source. startSource remembers the source and its context, so reset can
 * clear the state and run the same source again. Error states become dialog events once
 * observeListState is called, and analytics tracking is forwarded to the state holder.
 */
package screen

import app.channel2.AnalyticsTracker
import app.coroutine.launchWithHandler
import app.coroutine.ErrorLogAction
import app.navigation.UiEvent
import app.paging.PagingState
import app.util.observable.ObservableList
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import state2.ObservableState
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

abstract class ListScreenViewModel<T, R : Any>(screenContext: ScreenContext) :
    ScreenViewModel(screenContext), AnalyticsTracker<R>
{

    var source: (suspend (R?) -> Boolean)? = null

    var loadJob: Job? = null

    val listState = ObservableState<R>()

    val items = ObservableList<T>(emptyList())

    val itemsState = items.flow

    /**
     * Starts eagerly in the screen's scope and reads false until the item list first arrives.
     */
    val isEmptyState =
        EmptyListFlow(itemsState).stateIn(screenContext, SharingStarted.Eagerly, false)

    var context: CoroutineContext = EmptyCoroutineContext

    /**
     * Each call starts another collector in the screen scope, and each one turns every error state
     * into an error dialog with the given message.
     */
    fun observeListState(messageResId: Int) {
        FilteringFlow(listState.stateFlow).onEach {
            emit(UiEvent.ErrorDialogEvent((it as PagingState.ErrorState).throwable, messageResId))
        }.launchIn(screenContext)
    }

    fun startSource(
        coroutineScope: ScreenContext = screenContext,
        coroutineContext: CoroutineContext = EmptyCoroutineContext,
        source: suspend (R?) -> Boolean
    ) {
        this.source = source
        context = coroutineContext
        // Cancels the previous load so that only one source runs at a time.
        loadJob?.cancel()
        val sourceFlow = listState.sourceFlow(source)
        loadJob = coroutineScope.launchWithHandler(coroutineContext, { sourceFlow.collect() }, ErrorLogAction())
    }

    override fun track(vararg events: Pair<String, Any>) {
        listState.track(*events)
    }

    override fun getEvents(): StateFlow<PagingState> = listState.stateFlow

    open fun reset() {
        loadJob?.cancel()
        listState.value = null
        listState.loaded = false
        listState.track()
        // Restarts in the screen context with the saved coroutine context, even if the first call
        // used another scope.
        source?.let { startSource(coroutineContext = context, source = it) }
    }

    fun ObservableList<T>.setItems(source: List<T>) {
        // The list is cleared only during the initial load, so later pages append. For example, a
        // first page of 20 replaces the list, and a second page of 20 brings it to 40.
        if (listState.stateFlow.value == PagingState.InitialLoadingState) {
            clear()
        }
        addAll(source)
    }

    fun checkEmpty() {
        // Tracks with no events once loading has gone idle and no items are held.
        if (listState.stateFlow.value is PagingState.IdleState && itemsState.value.isEmpty()) {
            track()
        }
    }
}
