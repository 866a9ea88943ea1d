/*
 * Tracker contract: records key-value event pairs and exposes paging state.
 */
package app.channel2

import kotlinx.coroutines.flow.StateFlow
import app.paging.PagingState

interface AnalyticsTracker<T : Any> {
    fun track(vararg events: Pair<String, Any>)
    fun getEvents(): StateFlow<PagingState>
}
