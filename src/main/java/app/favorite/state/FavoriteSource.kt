package app.favorite.state

import kotlinx.coroutines.flow.StateFlow

/**
 * Exposes one favorite tied to a market number, refreshed on request.
 */
interface FavoriteSource {
    val marketSno: Long
    val favorite: StateFlow
    /**
     * Both maps are untyped and nullable, so callers may pass null.
     */
    fun setHeaders(headers: Map<*, *>?)
    fun setQuery(query: Map<*, *>?)
    fun refresh()
}
