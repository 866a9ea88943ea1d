/*
 * Declares suspending calls keyed by a Long view id, each returning an untyped, nullable result
 * that callers must cast; some also take flags, an event type, a raw goods list or a
 * CoroutineScope.
 */
package app.repository

import kotlinx.coroutines.CoroutineScope

interface ViewRepository {

    /**
     * since is nullable here and in loadViews.
     */
    suspend fun countViews(viewId: Long, since: Long?): Any?

    suspend fun recordView(
        viewId: Long,
        createIfMissing: Boolean,
        eventType: String
    ): Any?

    suspend fun uploadView(viewId: Long): Any?

    suspend fun loadViews(viewId: Long, since: Long?): Any?

    suspend fun viewCount(viewId: Long): Any?

    suspend fun refreshViews(viewId: Long): Any?

    suspend fun resetViews(viewId: Long): Any?

    suspend fun toggleView(
        viewId: Long,
        enabled: Boolean
    ): Any?

    suspend fun mergeViews(
        viewId: Long,
        goods: ArrayList<*>
    ): Any?

    suspend fun sendViews(viewId: Long, snapshot: CoroutineScope): Any?

    suspend fun clearViews(viewId: Long): Any?
}
