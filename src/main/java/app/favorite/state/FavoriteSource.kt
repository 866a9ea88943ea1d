package app.favorite.state

import kotlinx.coroutines.flow.StateFlow

/**
 * Exposes one favorite tied to a market number, refreshed on request.
 */
interface FavoriteSource {
    val marketSno: Long
    val favorite: StateFlow<Boolean>
    /**
     * Both maps are nullable, so callers may pass null.
     */
    fun setHeaders(headers: Map<String, Any>?)
    fun setQuery(query: Map<String, Any>?)
    fun refresh()
}
